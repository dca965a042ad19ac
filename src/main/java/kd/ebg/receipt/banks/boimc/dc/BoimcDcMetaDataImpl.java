/*
 * Registers the BOIMC_DC bank version with the receipt framework. It sets the HTTP and GBK
 * connection defaults, the display names, the extra login fields a user fills in, the handler
 * classes that run receipt tasks and the property config. The framework calls these template
 * hooks. The CUST_NO, OPERATOR and PASSWORD constants are the keys under which the login values
 * are stored.
 */
package kd.ebg.receipt.banks.boimc.dc;

import com.google.common.collect.Lists;

import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.egf.common.framework.bank.api.IBankService;
import kd.ebg.egf.common.framework.conf.BankLoginConfigUtil;
import kd.ebg.egf.common.model.bank.login.BankLoginConfig;
import kd.ebg.receipt.banks.boimc.dc.constants.BOIMC_DC_Constants;
import kd.ebg.receipt.banks.boimc.dc.receipt.BoimcDcFetchListImpl;
import kd.ebg.receipt.banks.boimc.dc.receipt.ReceiptDownloadImpl;
import kd.ebg.receipt.business.receipt.query.FileReceiptImpl;
import kd.ebg.receipt.common.framework.bank.meta.BankMetaDataCollector;
import kd.ebg.receipt.common.framework.bank.meta.template.FBEMetaDataTemplate;
import kd.ebg.receipt.common.framework.properties.BankPropertyConfig;

/**
 * 内蒙古银行银企直连版 元数据。
 */
public class BoimcDcMetaDataImpl extends FBEMetaDataTemplate implements BankMetaDataCollector {
    /**
     * Login-field keys; PASSWORD is also the name that the password item in BoimcDcCommConfig is
     * bound to.
     */
    public static final String CUST_NO = "CUST_NO";
    public static final String OPERATOR = "OPERATOR";
    public static final String PASSWORD = "PASSWORD";

    @Override
    public void baseConfigInit() {
        setExchangeProtocol("HTTP");
        setTimeOut(3);
        setCharSet("GBK");
    }

    @Override
    public void metaDataInit() {
        // All four display values use the same resource key, so the bank name, version name,
        // description and key name show the same localized text.
        setBankName(ResManager.loadKDString("内蒙古银行银企直连版", "BoimcDcMetaDataImpl_0", "ebg-receipt-banks-boimc-dc",
                new Object[0]));
        setBankVersionID(BOIMC_DC_Constants.BANKVERSION);
        setBankShortName(BOIMC_DC_Constants.BANKID);
        setBankVersionName(ResManager.loadKDString("内蒙古银行银企直连版", "BoimcDcMetaDataImpl_0", "ebg-receipt-banks-boimc-dc",
                new Object[0]));
        setDescription(ResManager.loadKDString("内蒙古银行银企直连版", "BoimcDcMetaDataImpl_0",
                "ebg-receipt-banks-boimc-dc", new Object[0]));
        setKeyNames(Lists
                .newArrayList(ResManager.loadKDString("内蒙古银行银企直连版", "BoimcDcMetaDataImpl_0",
                        "ebg-receipt-banks-boimc-dc", new Object[0])));

    }

    /**
     * 银行登录额外扩展字段
     */
    @Override
    public List<BankLoginConfig> getBankLoginExtraConfig() {
        // Three login fields are declared in this order: customer number, operator and password;
        // set2password marks only the last one as a password field.
        return Lists.newArrayList(BankLoginConfigUtil
                        .getBankLoginConfig(CUST_NO, ResManager.loadKDString("客户号（标识企业身份，与网银的客户号一致）",
                                "BoimcDcMetaDataImpl_1", "ebg-receipt-banks-boimc-dc", new Object[0])),
                BankLoginConfigUtil.getBankLoginConfig(OPERATOR, ResManager
                        .loadKDString("企业操作员（在网上银行的各种级别操作员的登录名，转账交易限定为'操作复核员'）",
                                "BoimcDcMetaDataImpl_5", "ebg-receipt-banks-boimc-dc", new Object[0])),
                BankLoginConfigUtil.getBankLoginConfig(PASSWORD,
                        ResManager.loadKDString("操作员网银登录密码", "BoimcDcMetaDataImpl_4",
                                "ebg-receipt-banks-boimc-dc", new Object[0])).set2password());
    }

    /**
     * 实现的类
     */
    @Override
    public List<Class<? extends IBankService>> getBizImplClasses() {

        // The list fetch, the file download and the generic FileReceiptImpl are the handlers run
        // for this bank version's tasks.
        return Lists.newArrayList(BoimcDcFetchListImpl.class, ReceiptDownloadImpl.class,
                FileReceiptImpl.class);

    }
    @Override
    public BankPropertyConfig getPropertyConfig() {

        // A new BankBusinessConfig instance is returned on each call.
        return new BankBusinessConfig();
    }

}
