// Stand-in for the host framework.
package kd.ebg.receipt.common.framework.properties;

public class PropertyConfigItem {
}
