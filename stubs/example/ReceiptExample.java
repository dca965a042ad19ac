// The start: does the host's part, and no more, to run the plug-in once against the bank stand-in.
package example;

import java.io.File;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.framework.bank.api.IBankService;
import kd.ebg.egf.common.model.bank.login.BankLoginConfig;
import kd.ebg.receipt.banks.boimc.dc.BoimcDcMetaDataImpl;
import kd.ebg.receipt.banks.boimc.dc.constants.BOIMC_DC_Constants;
import kd.ebg.receipt.banks.boimc.dc.receipt.BoimcDcFetchListImpl;
import kd.ebg.receipt.banks.boimc.dc.receipt.BoimcDcFileParser;
import kd.ebg.receipt.banks.boimc.dc.receipt.ReceiptDownloadImpl;
import kd.ebg.receipt.business.receipt.atom.IBankReceiptHandle;
import kd.ebg.receipt.business.receipt.bank.task.BankReceiptHandleRequest;
import kd.ebg.receipt.business.receipt.entity.TaskStatus;
import kd.ebg.receipt.common.framework.receipt.exception.ReceiptException;
import kd.ebg.receipt.common.framework.receipt.util.EBConfigBuilder;
import kd.ebg.receipt.common.framework.receipt.util.FileStorageUtil;
import kd.ebg.receipt.common.framework.services.receipt.DownloadListDetailService;
import kd.ebg.receipt.common.framework.services.receipt.DownloadTaskService;
import kd.ebg.receipt.common.model.receipt.DownloadListDetail;
import kd.ebg.receipt.common.model.receipt.DownloadListTask;
import kd.ebg.receipt.common.utils.SpringContextUtil;

public class ReceiptExample {
    public static final String BANK_LOGIN_ID = "boimc-example";

    public static void main(String[] args) throws Exception {
        Properties settings = new Properties();
        try (Reader reader = Files.newBufferedReader(Path.of(args.length > 2 ? args[2] : "stubs/example/bank-login.properties"))) {
            settings.load(reader);
        }
        BoimcDcMetaDataImpl meta = metaData();
        System.out.println(meta.getBankName() + " " + meta.getBankVersionID());
        for (BankLoginConfig field : meta.getBankLoginExtraConfig()) {
            System.out.println("login field " + field.getKey() + (field.isPassword() ? " (password): " : ": ") + field.getName());
        }
        Map<Class<?>, IBankReceiptHandle> handles = new HashMap<>();
        for (Class<? extends IBankService> type : meta.getBizImplClasses()) {
            System.out.println("handler " + type.getName());
            if (IBankReceiptHandle.class.isAssignableFrom(type)) {
                handles.put(type, (IBankReceiptHandle) type.getDeclaredConstructor().newInstance());
            }
        }
        BoimcDcFileParser parser = new BoimcDcFileParser();
        try {
            long taskId = createTask(settings, args[0], LocalDate.parse(args[1]));
            fetch(handles.get(BoimcDcFetchListImpl.class), taskId);
            for (DownloadListDetail detail : download(handles.get(ReceiptDownloadImpl.class), taskId)) {
                parser.setFileName(detail.getFileName());
                System.out.println(new File(FileStorageUtil.getFileBakPath(BOIMC_DC_Constants.BANKVERSION), detail.getFileName())
                        + " account: " + parser.getAccNo() + ", bank version: " + parser.getBankVersion());
            }
        } catch (ReceiptException e) {
            System.out.println(e.getMessage());
            System.exit(1);
        }
    }

    public static BoimcDcMetaDataImpl metaData() {
        BoimcDcMetaDataImpl meta = new BoimcDcMetaDataImpl();
        meta.baseConfigInit();
        meta.metaDataInit();
        return meta;
    }

    public static long createTask(Properties settings, String accNo, LocalDate transDate) {
        EBConfigBuilder.getInstance().setSettings(BANK_LOGIN_ID, settings);
        EBContext.getContext().setBankLoginID(BANK_LOGIN_ID);
        DownloadTaskService tasks = (DownloadTaskService) SpringContextUtil.getBean(DownloadTaskService.class);
        return tasks.save(new DownloadListTask(accNo, transDate, BOIMC_DC_Constants.BANKVERSION));
    }

    /** Runs the fetch-list handler and stores its details under the task. */
    public static List<DownloadListDetail> fetch(IBankReceiptHandle handle, long taskId) {
        List<DownloadListDetail> details = handle.doBiz(new BankReceiptHandleRequest(taskId, null, BANK_LOGIN_ID)).getData();
        ((DownloadListDetailService) SpringContextUtil.getBean(DownloadListDetailService.class)).save(taskId, details);
        return details;
    }

    /** Marks the task downloading and runs the download handler where it matches. */
    public static List<DownloadListDetail> download(IBankReceiptHandle handle, long taskId) {
        BankReceiptHandleRequest request = new BankReceiptHandleRequest(taskId, TaskStatus.DOWNLOADING.getId(), BANK_LOGIN_ID);
        return handle.match(request) ? handle.doBiz(request).getData() : List.of();
    }
}
