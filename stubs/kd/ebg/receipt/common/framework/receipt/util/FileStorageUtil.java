// Stand-in for the host receipt framework: the local folder that downloaded receipts go to.
package kd.ebg.receipt.common.framework.receipt.util;

import java.io.File;

public class FileStorageUtil {

    public static String getFileBakPath(String bankVersionId) {
        File folder = new File(System.getProperty("receipt.bak.dir", "receipt-bak"), bankVersionId);
        folder.mkdirs();
        return folder.getPath();
    }
}
