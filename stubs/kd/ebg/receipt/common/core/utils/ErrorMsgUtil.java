// Stand-in for the host framework.
package kd.ebg.receipt.common.core.utils;

import kd.bos.dataentity.resource.ResManager;

public class ErrorMsgUtil {

    public static String getSFTPErrorMSG(String fileName, String message) {
        return ResManager.loadKDString("SFTP下载回单文件失败：", "ErrorMsgUtil_0", "ebg-receipt-common", new Object[0])
                + fileName + ", " + message;
    }
}
