// Stand-in for the host framework: posts the packed text to the factory's URI in GBK, parses the answer.
package kd.ebg.receipt.business.receipt.atom;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.receipt.business.receipt.bank.frontProxy.BankReceiptRequest;
import kd.ebg.receipt.business.receipt.bank.frontProxy.BankReceiptResponseEB;
import kd.ebg.receipt.common.framework.receipt.exception.ReceiptException;

public abstract class AbstractBankReceiptImpl implements IBankReceipt {

    @Override
    public void configFactory(ConnectionFactory factory) {
    }

    @Override
    public BankReceiptResponseEB doBiz(BankReceiptRequest request) {
        String text = pack(request);
        ConnectionFactory factory = new ConnectionFactory();
        configFactory(factory);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(factory.getUri()).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(text.getBytes("GBK"));
            }
            return parse(request, new String(connection.getInputStream().readAllBytes(), "GBK"));
        } catch (IOException e) {
            throw new ReceiptException(e.getMessage(), e);
        }
    }
}
