// Stand-in for the host framework.
package kd.ebg.receipt.common.model.receipt;

import java.time.LocalDate;

public class DownloadListTask {
    private final String accNo;
    private final LocalDate transDate;
    private final String bankVersionId;

    public DownloadListTask(String accNo, LocalDate transDate, String bankVersionId) {
        this.accNo = accNo;
        this.transDate = transDate;
        this.bankVersionId = bankVersionId;
    }

    public String getAccNo() {
        return accNo;
    }

    public LocalDate getTransDate() {
        return transDate;
    }

    public String getBankVersionId() {
        return bankVersionId;
    }
}
