// Stand-in for the host framework.
package kd.ebg.receipt.common.framework.receipt.constant;

public enum ConfigDataType {
    PASSWORD, TEXT
}
