// Stand-in for the host framework.
package kd.ebg.receipt.common.framework.receipt.bank;

public class BankFtpProperties {
    private String ftpHost;
    private String ftpPort;
    private String ftpUser;
    private String ftpPassword;
    private String ftpPath;

    public String getFtpHost() {
        return ftpHost;
    }

    public String getFtpPort() {
        return ftpPort;
    }

    public String getFtpUser() {
        return ftpUser;
    }

    public String getFtpPassword() {
        return ftpPassword;
    }

    public String getFtpPath() {
        return ftpPath;
    }
}
