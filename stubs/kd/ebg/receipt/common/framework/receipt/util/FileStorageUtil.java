// Stand-in for the host framework.
package kd.ebg.receipt.common.framework.receipt.util;

import java.io.File;

public class FileStorageUtil {

    public static String getFileBakPath(String bankVersionId) {
        File folder = new File(System.getProperty("receipt.bak.dir", "receipt-bak"), bankVersionId);
        folder.mkdirs();
        return folder.getPath();
    }
}
