// Stand-in for the host framework.
package kd.ebg.receipt.common.framework.receipt.parse.impl;

import java.time.LocalDate;
import java.util.regex.Pattern;

public abstract class AbstractFileParser {
    private String fileName;

    public abstract String getAccNo();

    public abstract LocalDate getDate();

    public abstract String getReceiptNo();

    public abstract String getFileSplit();

    public abstract String getBankVersion();

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    protected String getParsedString(int index) {
        String split = getFileSplit();
        return split == null ? new String[] {fileName}[index] : fileName.split(Pattern.quote(split))[index];
    }
}
