// Stand-in for the host framework.
package kd.ebg.receipt.common.framework.bank.meta.template;

import java.util.List;

import kd.ebg.egf.common.framework.bank.api.IBankService;
import kd.ebg.egf.common.model.bank.login.BankLoginConfig;
import kd.ebg.receipt.common.framework.properties.BankPropertyConfig;

public abstract class FBEMetaDataTemplate {
    private String bankName;
    private String bankVersionID;
    private String bankShortName;

    public abstract void baseConfigInit();

    public abstract void metaDataInit();

    public abstract List<BankLoginConfig> getBankLoginExtraConfig();

    public abstract List<Class<? extends IBankService>> getBizImplClasses();

    public abstract BankPropertyConfig getPropertyConfig();

    // Settings that only the host itself reads are not kept.
    public void setExchangeProtocol(String exchangeProtocol) {
    }

    public void setTimeOut(int timeOut) {
    }

    public void setCharSet(String charSet) {
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankVersionID() {
        return bankVersionID;
    }

    public void setBankVersionID(String bankVersionID) {
        this.bankVersionID = bankVersionID;
    }

    public String getBankShortName() {
        return bankShortName;
    }

    public void setBankShortName(String bankShortName) {
        this.bankShortName = bankShortName;
    }

    public void setBankVersionName(String bankVersionName) {
    }

    public void setDescription(String description) {
    }

    public void setKeyNames(List<String> keyNames) {
    }
}
