// Stand-in for the host framework.
package kd.ebg.receipt.business.receipt.atom;

import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.receipt.business.receipt.bank.frontProxy.BankReceiptRequest;
import kd.ebg.receipt.business.receipt.bank.frontProxy.BankReceiptResponseEB;

public interface IBankReceipt {

    String pack(BankReceiptRequest request);

    BankReceiptResponseEB parse(BankReceiptRequest request, String rsp);

    void configFactory(ConnectionFactory factory);

    BankReceiptResponseEB doBiz(BankReceiptRequest request);

    String getDeveloper();

    String getBizCode();

    String getBizDesc();
}
