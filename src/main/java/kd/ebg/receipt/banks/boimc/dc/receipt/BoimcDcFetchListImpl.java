/*
 * Builds a task's list of receipt files to download. doBiz loads the DownloadListTask by id, asks
 * B2EQueryImpl for the file names for the task's account and transaction date, and turns each name
 * into a DownloadListDetail. The services come from the Spring context in init, which doBiz calls
 * first, so doJob depends on that call having run. A missing or empty name list ends the task with
 * a ReceiptException rather than an empty success.
 */
package kd.ebg.receipt.banks.boimc.dc.receipt;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.receipt.banks.boimc.dc.receipt.api.B2EQueryImpl;
import kd.ebg.receipt.business.receipt.atom.AbstractBankReceiptHandleImpl;
import kd.ebg.receipt.business.receipt.atom.IBankReceiptHandle;
import kd.ebg.receipt.business.receipt.bank.frontProxy.BankReceiptRequest;
import kd.ebg.receipt.business.receipt.bank.frontProxy.BankReceiptResponseEB;
import kd.ebg.receipt.business.receipt.bank.task.BankReceiptHandleRequest;
import kd.ebg.receipt.business.receipt.bank.task.BankReceiptHandleResponseEB;
import kd.ebg.receipt.common.framework.frame.EBGLogger;
import kd.ebg.receipt.common.framework.receipt.exception.ReceiptException;
import kd.ebg.receipt.common.framework.services.receipt.DownloadListDetailService;
import kd.ebg.receipt.common.framework.services.receipt.DownloadTaskService;
import kd.ebg.receipt.common.model.receipt.DownloadListDetail;
import kd.ebg.receipt.common.model.receipt.DownloadListTask;
import kd.ebg.receipt.common.utils.SpringContextUtil;

public class BoimcDcFetchListImpl extends AbstractBankReceiptHandleImpl implements IBankReceiptHandle {

    private static EBGLogger logger = EBGLogger.getInstance().getLogger(BoimcDcFetchListImpl.class);
    public DownloadListDetailService downloadListDetailService;
    public DownloadTaskService downloadTaskService;

    @Override
    public void init(BankReceiptHandleRequest request) {
       // Because the beans are looked up here rather than in a constructor, both services are
       // resolved again on every doBiz call.
       downloadListDetailService = (DownloadListDetailService)SpringContextUtil.getBean(DownloadListDetailService.class);
       downloadTaskService =(DownloadTaskService)SpringContextUtil.getBean(DownloadTaskService.class);
    }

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
        return ResManager.loadKDString("电子回单获取下载列表。", "BoimcDcFetchListImpl_0","ebg-receipt-banks-boimc-dc",new Object[0]);
    }

    @Override
    public BankReceiptHandleResponseEB doBiz(BankReceiptHandleRequest request) {
        init(request);
        List<DownloadListDetail> result;
        long taskId = request.getTaskId();
        DownloadListTask downloadListTask = downloadTaskService.findById(taskId);

        //1、获取回单下载列表
        result = doJob(downloadListTask);
        return BankReceiptHandleResponseEB.success(result);


    }

    public List<DownloadListDetail> doJob(DownloadListTask task) {
        List<DownloadListDetail> result = null;
        String accNO = task.getAccNo();
        LocalDate transDate = task.getTransDate();
        // The bank query is keyed only by the task's account number and transaction date.
        BankReceiptRequest receiptRequest = BankReceiptRequest.builder().accNo(accNO).transDate(transDate).build();
        B2EQueryImpl query = new B2EQueryImpl();
        BankReceiptResponseEB response = query.doBiz(receiptRequest);
        result = new ArrayList<>();
        // The response data is cast unchecked to a list of file names; a null response or null
        // data takes the else branch below.
        List<String> fileNames = response == null ? null : (List<String>) response.getData();
        if (fileNames != null) {
            for (String fileName : fileNames) {
                DownloadListDetail detail = new DownloadListDetail();
                // The bank's file name serves as both link and name. ReceiptDownloadImpl later
                // uses the link for the download URL and the SFTP path, and inserts the account
                // number into the name.
                detail.setFileLink(fileName);
                detail.setFileName(fileName);
                detail.setAccNo(task.getAccNo());
                result.add(detail);

            }
            // A non-null but empty name list is reported separately, as a likely day without
            // transaction details.
            if (result.size() == 0) {
                throw new ReceiptException(ResManager.loadKDString("本次未获取到回单文件，请检查当天是否有交易明细。","BoimcDcFetchListImpl_2","ebg-receipt-banks-boimc-dc",new Object[0]));
            } else {
                return result;
            }
        } else {
            // Reached when the response or its data is null.
            logger.info("银行未返回需要下载的文件");
            throw new ReceiptException(ResManager.loadKDString("银行未返回需要下载的文件。","BoimcDcFetchListImpl_1","ebg-receipt-banks-boimc-dc",new Object[0]));
        }

    }
}
