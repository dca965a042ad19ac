// Stand-in for the host receipt framework.
package kd.ebg.receipt.common.framework.receipt.constant;

public enum ConfigDataType {
    PASSWORD, TEXT
}
