// Stand-in for the host framework.
package kd.ebg.receipt.common.framework.bank.meta;

public interface BankMetaDataCollector {
}
