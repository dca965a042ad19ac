/*
 * Supplies the BOIMC_DC bank version's property configuration, using only the additional property
 * items inherited from BankPropertyConfig as its complete item list.
 */
package kd.ebg.receipt.banks.boimc.dc;

import java.util.List;

import kd.ebg.receipt.banks.boimc.dc.constants.BOIMC_DC_Constants;
import kd.ebg.receipt.common.framework.properties.BankPropertyConfig;
import kd.ebg.receipt.common.framework.properties.PropertyConfigItem;

public class BankBusinessConfig extends BankPropertyConfig {


    @Override
    public String getBankVersionID() {
        return BOIMC_DC_Constants.BANKVERSION;
    }

    @Override
    public List<PropertyConfigItem> getAllPropertyConfigItems() {
        return this.getBankAddtionalPropertyConfigItems();
    }

}
