// Stand-in for the host receipt framework.
package kd.ebg.egf.common.framework.bank.api;

public interface IBankService {
}
