/*
 * Declares the bank-business settings bound to the BOIMC_DC version through EBConfigMark
 * annotations. EBConfigBuilder fills an instance per bank login, and ReceiptDownloadImpl reads the
 * user cipher from it to build the download URL.
 */
package kd.ebg.receipt.banks.boimc.dc.receipt;

import kd.ebg.receipt.banks.boimc.dc.constants.BOIMC_DC_Constants;
import kd.ebg.receipt.common.framework.receipt.constant.ConfigDataType;
import kd.ebg.receipt.common.framework.receipt.constant.ConfigType;
import kd.ebg.receipt.common.framework.receipt.mark.EBConfigMark;
import kd.ebg.receipt.common.framework.receipt.mark.EBConfigMarkType;

@EBConfigMarkType(configType = ConfigType.BANKBUSINESS, bankVersionID = BOIMC_DC_Constants.BANKVERSION)
public class BoimcDcCommConfig {

    /**
     * Bound under the name PASSWORD and required; its value goes into the userPassword parameter
     * of the download URL.
     */
    @EBConfigMark(name = "PASSWORD", configName = "", dataType = ConfigDataType.PASSWORD, desc = "", required = true)
    private String userCipher;

    @EBConfigMark(configName = "", dataType = ConfigDataType.TEXT, defaultValue = "", desc = "")
    private String boimCdScanPath;


    /**
     * A read-only text item; this class gives it no getter or setter.
     */
    @EBConfigMark(configName = "", desc = "", dataType = ConfigDataType.TEXT, readonly = "true", defaultValue = "")
    private String matchCode;

    public String getUserCipher() {
        return userCipher;
    }

    public void setUserCipher(String userCipher) {
        this.userCipher = userCipher;
    }

    public String getBoimCdScanPath() {
        return boimCdScanPath;
    }

    public void setBoimCdScanPath(String boimCdScanPath) {
        this.boimCdScanPath = boimCdScanPath;
    }

}
