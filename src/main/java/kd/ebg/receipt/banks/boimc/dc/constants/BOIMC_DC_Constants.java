/*
 * Holds the bank version and short bank identifiers shared by this bank's metadata, config and
 * parser classes.
 */
package kd.ebg.receipt.banks.boimc.dc.constants;

public class BOIMC_DC_Constants {

    public static final String BANKVERSION = "BOIMC_DC";

    public static final String BANKID = "BOIMC";
}
