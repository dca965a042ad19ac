// Stand-in for the host framework: SFTP by JSch to the server a bank login's settings name.
package kd.ebg.receipt.common.framework.receipt.util;

import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpException;

import kd.ebg.receipt.common.framework.receipt.bank.BankFtpProperties;
import kd.ebg.receipt.common.framework.receipt.exception.ReceiptException;

public class SFTPUtils {
    private static final SFTPUtils INSTANCE = new SFTPUtils();

    public static SFTPUtils getInstance() {
        return INSTANCE;
    }

    public boolean isAbort(ChannelSftp sftp) {
        return sftp == null || sftp.isClosed();
    }

    public ChannelSftp getSftp(String bankLoginId) throws JSchException {
        BankFtpProperties ftp = EBConfigBuilder.getInstance().buildConfig(BankFtpProperties.class, bankLoginId);
        Session session = new JSch().getSession(ftp.getFtpUser(), ftp.getFtpHost(), Integer.parseInt(ftp.getFtpPort()));
        session.setPassword(ftp.getFtpPassword());
        session.setConfig("StrictHostKeyChecking", "no");
        session.connect();
        ChannelSftp sftp = (ChannelSftp) session.openChannel("sftp");
        sftp.connect();
        return sftp;
    }

    public void downloadSingleFile(String dir, String name, String localPath, ChannelSftp sftp) throws SftpException {
        sftp.cd(dir);
        sftp.get(name, localPath);
    }

    public void close(ChannelSftp sftp) {
        if (sftp != null) {
            sftp.disconnect();
            try {
                sftp.getSession().disconnect();
            } catch (JSchException e) {
                throw new ReceiptException(e.getMessage(), e);
            }
        }
    }
}
