// Stand-in for the host receipt framework.
package kd.ebg.receipt.common.framework.bank.meta;

public interface BankMetaDataCollector {
}
