/*
 * Asks the bank for the bill files of one account on one date and reads the file names back from
 * the reply. configFactory points the connection at the bank's B2EQueryBill endpoint. It builds
 * that address from the login's IP, port and user cipher, all looked up by the bank login ID of
 * the current context. pack writes a GBK-encoded XML message with a head of transaction code,
 * timestamp and journal number, and a body of account number and date. parse decodes the GBK reply
 * and turns the BillName of each List entry into a success response, in document order.
 */
package kd.ebg.receipt.banks.boimc.dc.receipt.api;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.egf.common.framework.frame.Sequence;
import kd.ebg.receipt.banks.boimc.dc.receipt.BoimcDcCommConfig;
import kd.ebg.receipt.business.receipt.atom.AbstractBankReceiptImpl;
import kd.ebg.receipt.business.receipt.atom.IBankReceipt;
import kd.ebg.receipt.business.receipt.bank.frontProxy.BankReceiptRequest;
import kd.ebg.receipt.business.receipt.bank.frontProxy.BankReceiptResponseEB;
import kd.ebg.receipt.common.framework.receipt.bank.BankLoginProperties;
import kd.ebg.receipt.common.framework.receipt.util.EBConfigBuilder;
import kd.ebg.receipt.common.framework.receipt.util.JDomExtUtils;

import org.jdom2.Document;
import org.jdom2.Element;

public class B2EQueryImpl extends AbstractBankReceiptImpl implements IBankReceipt {

    @Override
    public String pack(BankReceiptRequest bankReceiptRequest) {
        // The order of the addChild calls fixes the element order: Head comes before Body, and
        // each child follows the one added before it.
        Element message = new Element("Message");
        Element head = new Element("Head");
        JDomExtUtils.addChild(message, head);
        JDomExtUtils.addChild(head, "TrsCode", "B2EQueryBill");
        // The timestamp is the local clock at packing time, to the second, with a space between
        // date and time.
        JDomExtUtils.addChild(head, "ERPTrsTimestamp", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        // The string form of Sequence.getInstance() serves as the journal number of this request.
        JDomExtUtils.addChild(head, "ERPJnlNo", Sequence.getInstance() + "");
        Element body = new Element("Body");
        JDomExtUtils.addChild(message, body);
        JDomExtUtils.addChild(body, "AcNo", bankReceiptRequest.getAccNo());
        // The transaction date is written as eight digits (year, month, day) with no separators.
        JDomExtUtils.addChild(body, "QueryDate", bankReceiptRequest.getTransDate().format(DateTimeFormatter.ofPattern("yyyyMMdd")));
        return JDomExtUtils.doc2StrGBK(new Document(message));
    }

    @Override
    public BankReceiptResponseEB parse(BankReceiptRequest bankReceiptRequest, String rsp) {
        // The reply is decoded as GBK, the same charset pack uses for the request.
        Document doc = JDomExtUtils.str2DocGBK(rsp);
        Element root = doc.getRootElement();
        Element head = JDomExtUtils.getChildElement(root, "Head");
        if (head == null) {
            return null;
        }
        // A missing Head, or any return code other than 000000, makes parse return null rather
        // than a failure response.
        String returnCode = JDomExtUtils.getUnNullChildTextTrim(head, "IBSReturnCode");

        if (!"000000".equals(returnCode)) {
            return null;
        }
        Element body = JDomExtUtils.getChildElement(root, "Body");

        Element list = JDomExtUtils.getChildElement(body, "List");
        List<Element> children = list.getChildren();
        List<String> fileNames = new ArrayList<>(16);
        // Each List child adds exactly one name, duplicates included, so an empty List still
        // yields a success with no names.
        for (int i = 0; i < children.size(); i++) {
            Element child = children.get(i);
            fileNames.add(JDomExtUtils.getUnNullChildTextTrim(child, "BillName"));
        }
        return BankReceiptResponseEB.success(fileNames);
    }


    @Override
    public String getDeveloper() {
        return null;
    }

    @Override
    public String getBizCode() {
        return null;
    }

    @Override
    public String getBizDesc() {
        return null;
    }

    @Override
    public void configFactory(ConnectionFactory factory) {
        super.configFactory(factory);

        // The same login ID keys both configuration lookups, so this must run where the context
        // already holds that ID.
        String bankLoginId = EBContext.getContext().getBankLoginID();

        BankLoginProperties bankLoginProperties = EBConfigBuilder.getInstance()
                .buildConfig(BankLoginProperties.class, bankLoginId);

        String url = "http://" + bankLoginProperties.getIp() + ":" + bankLoginProperties.getPort()
                + "/eweb/B2EQueryBill.do?userPassword=" + EBConfigBuilder.getInstance()
                .buildConfig(BoimcDcCommConfig.class, bankLoginId).getUserCipher() + "&SIGDATA=1";
        factory.setUri(url);
    }
}
