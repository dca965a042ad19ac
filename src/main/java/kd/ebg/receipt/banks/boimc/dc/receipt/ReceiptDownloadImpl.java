/*
 * Downloads the files listed for a task in the DOWNLOADING state and renames them with the account
 * number. For each detail it calls the bank's HTTP downloadFile endpoint through DownloadImpl,
 * passing the URL via EBContext running params. It then fetches the same file by SFTP into the
 * bank version's backup folder. Only details whose bank reply confirms success are returned, and
 * doBiz fails if there are none. One SFTP channel is shared across the loop and closed after the
 * last file or on the first error.
 */
package kd.ebg.receipt.banks.boimc.dc.receipt;

import com.google.common.collect.Maps;
import com.jcraft.jsch.ChannelSftp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.utils.string.StringUtils;
import kd.ebg.receipt.banks.boimc.dc.receipt.api.DownloadImpl;
import kd.ebg.receipt.business.receipt.atom.AbstractBankReceiptHandleImpl;
import kd.ebg.receipt.business.receipt.atom.IBankReceipt;
import kd.ebg.receipt.business.receipt.atom.IBankReceiptHandle;
import kd.ebg.receipt.business.receipt.bank.frontProxy.BankReceiptRequest;
import kd.ebg.receipt.business.receipt.bank.frontProxy.BankReceiptResponseEB;
import kd.ebg.receipt.business.receipt.bank.task.BankReceiptHandleRequest;
import kd.ebg.receipt.business.receipt.bank.task.BankReceiptHandleResponseEB;
import kd.ebg.receipt.business.receipt.entity.TaskStatus;
import kd.ebg.receipt.common.core.utils.ErrorMsgUtil;
import kd.ebg.receipt.common.framework.frame.EBGLogger;
import kd.ebg.receipt.common.framework.receipt.bank.BankFtpProperties;
import kd.ebg.receipt.common.framework.receipt.bank.BankLoginProperties;
import kd.ebg.receipt.common.framework.receipt.exception.ReceiptException;
import kd.ebg.receipt.common.framework.receipt.util.EBConfigBuilder;
import kd.ebg.receipt.common.framework.receipt.util.FileStorageUtil;
import kd.ebg.receipt.common.framework.receipt.util.SFTPUtils;
import kd.ebg.receipt.common.framework.services.receipt.DownloadListDetailService;
import kd.ebg.receipt.common.framework.services.receipt.DownloadTaskService;
import kd.ebg.receipt.common.model.receipt.DownloadListDetail;
import kd.ebg.receipt.common.model.receipt.DownloadListTask;
import kd.ebg.receipt.common.utils.SpringContextUtil;

public class ReceiptDownloadImpl extends AbstractBankReceiptHandleImpl implements IBankReceiptHandle {
    private static EBGLogger logger = EBGLogger.getInstance().getLogger(ReceiptDownloadImpl.class);
    public DownloadListDetailService downloadListDetailService;
    public DownloadTaskService downloadTaskService;

    @Override
    public String getDeveloper() {
        return null;
    }

    @Override
    public String getBizCode() {
        return null;
    }

    @Override
    public String getBizDesc() {
        return null;
    }

    @Override
    public void init(BankReceiptHandleRequest request) {
        downloadListDetailService = (DownloadListDetailService)SpringContextUtil.getBean(DownloadListDetailService.class);
        downloadTaskService =(DownloadTaskService)SpringContextUtil.getBean(DownloadTaskService.class);

    }

    /**
     * Selects this handler only when the task status equals DOWNLOADING's id; a null request or a
     * null status never matches.
     */
    @Override
    public boolean match(BankReceiptHandleRequest request) {
        if (request == null) {
            return false;
        }
        Integer status = request.getTaskStatus();
        return status != null && status == TaskStatus.DOWNLOADING.getId();
    }

    @Override
    public BankReceiptHandleResponseEB doBiz(BankReceiptHandleRequest request) {
        //下载回单文件，并修改文件名
        this.init(request);
        long taskId = request.getTaskId();
        DownloadListTask downloadListTask = downloadTaskService.findById(taskId);
        List<DownloadListDetail> downloadListDetails = downloadListDetailService.selectByRefId(taskId);
        List<DownloadListDetail> result = new ArrayList<>(16);
        if (downloadListDetails.size() == 0) {
            throw new ReceiptException(ResManager.loadKDString("本次任务获取的回单文件列表为空。","ReceiptDownloadImpl_0","ebg-receipt-banks-boimc-dc",new Object[0]));
        }
        // The task's bank version id chooses the backup folder the files are saved into.
        result.addAll(download(downloadListDetails, request.getBankLoginId(), downloadListTask.getBankVersionId()));
        if (result.size() == 0) {
            throw new ReceiptException(ResManager.loadKDString("本次任务获取的回单文件为空。","ReceiptDownloadImpl_1","ebg-receipt-banks-boimc-dc",new Object[0]));
        }
        return BankReceiptHandleResponseEB.success(result);

    }


    /**
     * Details are processed in list order; any thrown exception stops the loop, so later details
     * are left unprocessed.
     */
    public List<DownloadListDetail> download(List<DownloadListDetail> details, String bankLogin, String bankVersionId) {
        List<DownloadListDetail> result = new ArrayList<>();
        boolean isLastFile = false;
        String ftpPath = "";
        ChannelSftp sftp = null;
        for (DownloadListDetail detail : details) {
            // isLastFile marks the iteration in which the finally block closes the channel;
            // indexOf gives the detail's first position in the list.
            if (details.indexOf(detail) == details.size() - 1) {
                isLastFile = true;
            }
            // Rejects a link that contains a slash or backslash or is exactly . or .., because the
            // link is joined into the URL and the SFTP remote path.
            checkPlainFileName(detail.getFileLink());
            //请求地址：http://网银地址:网银端口/eweb/downloadFile.do?userPassword=******&transcode=B2EDownBill&fileName=文件名


            BankLoginProperties bankLoginProperties = EBConfigBuilder.getInstance().buildConfig(BankLoginProperties.class, bankLogin);
            StringBuilder sb = new StringBuilder();
            sb.append("http://").append(bankLoginProperties.getIp()).append(":").append(bankLoginProperties.getPort()).append("/eweb/downloadFile.do?userPassword=");
            sb.append(EBConfigBuilder.getInstance().buildConfig(BoimcDcCommConfig.class, bankLogin).getUserCipher()).append("&transcode=B2EDownBill&fileName=");
            String realUrl = sb.toString() + detail.getFileLink();

            Map<String, String> runningParams = Maps.newHashMapWithExpectedSize(16);
            runningParams.put("url", realUrl);
            // DownloadImpl receives the URL only through these running params under the key url;
            // the request built below carries just the account and date.
            EBContext.getContext().setRunningParams(runningParams);

            IBankReceipt downloadFile = new DownloadImpl();

            BankReceiptRequest downloadBankReceiptRequest = BankReceiptRequest.builder().accNo(detail.getAccNo()).transDate(detail.getTransDate()).build();

            BankReceiptResponseEB response = downloadFile.doBiz(downloadBankReceiptRequest);

            String realRes = (String) response.getData();
            logger.info("内蒙古银行下载回单文件返回报文: \n " + realRes);
            // A detail counts as downloaded only if the reply contains <success>link</success> for
            // its own link; the SFTP fetch below still runs for every detail.
            if (realRes.contains("<success>" + detail.getFileLink() + "</success>")) {
                result.add(detail);
            }
            int length = detail.getFileName().length();
            // Inserts the account number before the last four characters, taken as the extension.
            // For example, receipt.pdf with account 6222 gives receipt6222.pdf. Names shorter than
            // four characters make substring throw.
            String newFileName = detail.getFileName().substring(0, length - 4) + detail.getAccNo() + detail.getFileName().substring(length - 4, length);
            // The account number is now part of the name, so the combined name is checked again
            // before it becomes part of the local path.
            checkPlainFileName(newFileName);

            String filePath = FileStorageUtil.getFileBakPath(bankVersionId) + File.separator + newFileName;
            try {
                // A new channel and remote base path are taken only when isAbort reports the
                // current channel unusable; otherwise the open channel is reused for the next
                // file. An empty configured FTP path falls back to the root "/".
                if (SFTPUtils.getInstance().isAbort(sftp)) {
                    sftp = SFTPUtils.getInstance().getSftp(bankLogin);
                    BankFtpProperties bankFtpProperties = EBConfigBuilder.getInstance().buildConfig(BankFtpProperties.class, bankLogin);
                    ftpPath = bankFtpProperties.getFtpPath();
                    ftpPath = StringUtils.isEmpty(ftpPath) ? "/" : ftpPath;
                }
                SFTPUtils.getInstance().downloadSingleFile(ftpPath, detail.getFileLink(), filePath, sftp);

                // The name is changed only after a successful SFTP fetch; because result holds
                // these same objects, the returned entries carry the new name.
                detail.setFileName(newFileName);
            } catch (Exception e) {
                // Any failure closes the shared channel and rethrows with a message built from the
                // file name and the cause.
                SFTPUtils.getInstance().close(sftp);
                String msg = ErrorMsgUtil.getSFTPErrorMSG(detail.getFileName(), e.getMessage());
                throw new ReceiptException(msg, e);
            } finally {
                // Closing only on the last file keeps a single channel open across iterations.
                if (isLastFile) {
                    SFTPUtils.getInstance().close(sftp);
                }
            }

        }
        return result;

    }

    /**
     * A null name passes; any other name must be a single path component.
     */
    private static void checkPlainFileName(String fileName) {
        if (fileName != null && (fileName.contains("/") || fileName.contains("\\")
                || ".".equals(fileName) || "..".equals(fileName))) {
            throw new ReceiptException(ResManager.loadKDString("回单文件名不合法：", "ReceiptDownloadImpl_2", "ebg-receipt-banks-boimc-dc", new Object[0]) + fileName);
        }
    }
}
