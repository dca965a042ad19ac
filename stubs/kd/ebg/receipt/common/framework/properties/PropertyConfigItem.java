// Stand-in for the host receipt framework.
package kd.ebg.receipt.common.framework.properties;

public class PropertyConfigItem {
}
