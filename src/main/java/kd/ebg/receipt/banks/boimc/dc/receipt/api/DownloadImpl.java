/*
 * Passes a download straight through. pack sends an empty request body, and parse wraps the raw
 * response text as a success. configFactory takes the target address from the "url" running
 * parameter of the current context.
 */
package kd.ebg.receipt.banks.boimc.dc.receipt.api;

import java.util.Map;

import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.receipt.business.receipt.atom.AbstractBankReceiptImpl;
import kd.ebg.receipt.business.receipt.atom.IBankReceipt;
import kd.ebg.receipt.business.receipt.bank.frontProxy.BankReceiptRequest;
import kd.ebg.receipt.business.receipt.bank.frontProxy.BankReceiptResponseEB;

public class DownloadImpl extends AbstractBankReceiptImpl implements IBankReceipt {

	public String pack(BankReceiptRequest bankReceiptRequest){
		return "";
	}


	public BankReceiptResponseEB parse(BankReceiptRequest bankReceiptRequest, String rsp){
		return BankReceiptResponseEB.success(rsp);
	}

	public String getDeveloper(){
		return null;
	}

	public String getBizCode(){
		return null;
	}

	public String getBizDesc(){
		return null;
	}

	@Override
	public void configFactory(ConnectionFactory factory) {
		super.configFactory(factory);
		Map<String, String> runningParams = EBContext.getContext().getRunningParams();
		// Map.get returns null when no "url" entry exists, and that null is then passed to setUri.
		String url = runningParams.get("url");
		factory.setUri(url);
	}
}
