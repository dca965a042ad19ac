// Stand-in for the host framework.
package kd.ebg.egf.common.framework.bank.api;

public interface IBankService {
}
