/*
 * Fills in receipt-file details for the base parser, taking the account number from parsed field
 * zero and the bank version from a constant.
 */
package kd.ebg.receipt.banks.boimc.dc.receipt;

import java.time.LocalDate;

import kd.ebg.receipt.banks.boimc.dc.constants.BOIMC_DC_Constants;
import kd.ebg.receipt.common.framework.receipt.parse.impl.AbstractFileParser;

public class BoimcDcFileParser extends AbstractFileParser {

    @Override
    public String getAccNo() {
        return getParsedString(0);
    }

    @Override
    public LocalDate getDate() {
        // The date, receipt number and file split all return null here.
        return null;
    }

    @Override
    public String getReceiptNo() {
        return null;
    }

    @Override
    public String getFileSplit() {
        return null;
    }

    @Override
    public String getBankVersion() {
        return BOIMC_DC_Constants.BANKVERSION;
    }
}
