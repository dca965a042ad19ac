// Stand-in for the host framework.
package kd.ebg.receipt.common.framework.receipt.bank;

public class BankLoginProperties {
    private String ip;
    private String port;

    public String getIp() {
        return ip;
    }

    public String getPort() {
        return port;
    }
}
