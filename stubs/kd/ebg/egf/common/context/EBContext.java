// Stand-in for the host framework.
package kd.ebg.egf.common.context;

import java.util.Map;

public class EBContext {
    private static final EBContext CONTEXT = new EBContext();
    private String bankLoginID;
    private Map<String, String> runningParams;

    public static EBContext getContext() {
        return CONTEXT;
    }

    public String getBankLoginID() {
        return bankLoginID;
    }

    public void setBankLoginID(String bankLoginID) {
        this.bankLoginID = bankLoginID;
    }

    public Map<String, String> getRunningParams() {
        return runningParams;
    }

    public void setRunningParams(Map<String, String> runningParams) {
        this.runningParams = runningParams;
    }
}
