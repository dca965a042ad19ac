package kd.ebg.receipt.banks.boimc.dc;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bank.BoimcBankStandIn;
import example.ReceiptExample;

import java.io.IOException;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import kd.ebg.egf.common.model.bank.login.BankLoginConfig;
import kd.ebg.receipt.banks.boimc.dc.receipt.BoimcDcFetchListImpl;
import kd.ebg.receipt.banks.boimc.dc.receipt.BoimcDcFileParser;
import kd.ebg.receipt.banks.boimc.dc.receipt.ReceiptDownloadImpl;
import kd.ebg.receipt.business.receipt.bank.task.BankReceiptHandleRequest;
import kd.ebg.receipt.business.receipt.entity.TaskStatus;
import kd.ebg.receipt.business.receipt.query.FileReceiptImpl;
import kd.ebg.receipt.common.framework.receipt.exception.ReceiptException;
import kd.ebg.receipt.common.framework.services.receipt.DownloadListDetailService;
import kd.ebg.receipt.common.model.receipt.DownloadListDetail;
import kd.ebg.receipt.common.utils.SpringContextUtil;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

class BoimcDcReceiptTest {
    private static final String ACC = "6222001";
    /**
     * As yyyyMMdd this gives the 20261201 folder; the day after has no folder, which
     * fetchListErrors uses to get an empty list.
     */
    private static final LocalDate DAY = LocalDate.of(2026, 12, 1);
    /**
     * Filled once in startBank and read by every test; fetchListErrors changes a clone, so the
     * other tests keep the right password.
     */
    private static final Properties SETTINGS = new Properties();
    @TempDir
    static Path dir;
    static Path bills;
    static BoimcBankStandIn bank;

    @BeforeAll
    static void startBank() throws IOException {
        bills = Files.createDirectories(dir.resolve("bills/6222001/20261201"));
        // Different contents and lengths let download compare each landed file with its own
        // source, byte for byte.
        Files.write(bills.resolve("BILL001.pdf"), new byte[] {1, 2, 3});
        Files.write(bills.resolve("BILL002.pdf"), new byte[] {4, 5});
        // Ports of 0 take free ones, read back below from the running servers; the HTTP password
        // and the SFTP user and password must equal the PASSWORD, ftpUser and ftpPassword
        // settings.
        bank = new BoimcBankStandIn(0, 0, dir.resolve("bills"), "pass", "user", "sftp-pass");
        SETTINGS.load(new StringReader("ip=127.0.0.1\nport=" + bank.http.getAddress().getPort() + "\nPASSWORD=pass\n"
                + "ftpHost=127.0.0.1\nftpPort=" + bank.sftp.getPort() + "\nftpUser=user\nftpPassword=sftp-pass"));
        // Downloaded files are kept under this folder, in a BOIMC_DC subfolder that download reads
        // back.
        System.setProperty("receipt.bak.dir", dir.resolve("bak").toString());
    }

    @AfterAll
    static void stopBank() throws IOException {
        bank.stop();
    }

    @Test
    void metaData() {
        BoimcDcMetaDataImpl meta = ReceiptExample.metaData();
        assertEquals("BOIMC_DC", meta.getBankVersionID());
        assertEquals("BOIMC", meta.getBankShortName());
        List<BankLoginConfig> fields = meta.getBankLoginExtraConfig();
        assertEquals(List.of("CUST_NO", "OPERATOR", "PASSWORD"), fields.stream().map(BankLoginConfig::getKey).toList());
        // Only PASSWORD is flagged as a password field, and the order of the keys is asserted too.
        assertEquals(List.of(false, false, true), fields.stream().map(BankLoginConfig::isPassword).toList());
        assertEquals(List.of(BoimcDcFetchListImpl.class, ReceiptDownloadImpl.class, FileReceiptImpl.class),
                meta.getBizImplClasses());
        assertEquals("BOIMC_DC", meta.getPropertyConfig().getBankVersionID());
    }

    @Test
    void fetchList() {
        List<DownloadListDetail> details = fetch(SETTINGS, DAY);
        assertEquals(List.of("BILL001.pdf", "BILL002.pdf"), details.stream().map(DownloadListDetail::getFileName).sorted().toList());
        for (DownloadListDetail detail : details) {
            // The bank's bill name serves as both the name and the download link.
            assertEquals(detail.getFileName(), detail.getFileLink());
            assertEquals(ACC, detail.getAccNo());
        }
    }

    @Test
    void fetchListErrors() {
        assertFails("本次未获取到回单文件，请检查当天是否有交易明细。", () -> fetch(SETTINGS, DAY.plusDays(1)));
        Properties wrongPassword = (Properties) SETTINGS.clone();
        wrongPassword.setProperty("PASSWORD", "wrong");
        assertFails("银行未返回需要下载的文件。", () -> fetch(wrongPassword, DAY));
    }

    @Test
    void download() throws IOException {
        long taskId = ReceiptExample.createTask(SETTINGS, ACC, DAY);
        ReceiptExample.fetch(new BoimcDcFetchListImpl(), taskId);
        // Fetch must run first: it saves the details under the task, and download then reads them.
        List<DownloadListDetail> landed = ReceiptExample.download(new ReceiptDownloadImpl(), taskId);
        // Each landed name puts the account number before the extension, e.g. BILL001.pdf becomes
        // BILL0016222001.pdf.
        assertEquals(List.of("BILL0016222001.pdf", "BILL0026222001.pdf"), landed.stream().map(DownloadListDetail::getFileName).sorted().toList());
        for (DownloadListDetail detail : landed) {
            // The link still holds the bank's name and so finds the source bill, while the landed
            // name finds the kept copy.
            assertArrayEquals(Files.readAllBytes(bills.resolve(detail.getFileLink())),
                    Files.readAllBytes(dir.resolve("bak/BOIMC_DC").resolve(detail.getFileName())));
        }
    }

    @Test
    void downloadErrors() throws InterruptedException {
        ReceiptDownloadImpl handle = new ReceiptDownloadImpl();
        // The handler matches only requests whose status is DOWNLOADING; a null or any other
        // status gives false.
        assertFalse(handle.match(new BankReceiptHandleRequest(1, null, "")));
        assertFalse(handle.match(new BankReceiptHandleRequest(1, TaskStatus.DOWNLOADING.getId() + 1, "")));
        assertFails("本次任务获取的回单文件列表为空。", downloadOf());
        // Names holding a path separator or naming the parent folder are rejected.
        assertFails("回单文件名不合法：a/BILL001.pdf", downloadOf("a/BILL001.pdf"));
        assertFails("回单文件名不合法：..", downloadOf(".."));
        // The missing BILL009.pdf is listed first, so the failure names it.
        assertFails("SFTP下载回单文件失败：BILL009.pdf", downloadOf("BILL009.pdf", "BILL001.pdf"));
        // Waits at most 50 × 100 ms, five seconds, for the SFTP server to drop its sessions, then
        // requires that none stay open after the failed download.
        for (int i = 0; i < 50 && !bank.sftp.getActiveSessions().isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertTrue(bank.sftp.getActiveSessions().isEmpty());
    }

    @Test
    void fileParser() {
        BoimcDcFileParser parser = new BoimcDcFileParser();
        parser.setFileName("BILL0016222001.pdf");
        assertEquals("BILL0016222001.pdf", parser.getAccNo());
        // The bank version comes back as BOIMC_DC for a name shaped like the ones download lands.
        assertEquals("BOIMC_DC", parser.getBankVersion());
    }

    /**
     * Each call creates a new task for the given settings and day, so no two fetches share a task.
     */
    private static List<DownloadListDetail> fetch(Properties settings, LocalDate day) {
        return ReceiptExample.fetch(new BoimcDcFetchListImpl(), ReceiptExample.createTask(settings, ACC, day));
    }

    /**
     * Creating the task and saving the details run now, while assertFails's argument is built;
     * only the download is put off into the returned job.
     */
    private static Executable downloadOf(String... links) {
        long taskId = ReceiptExample.createTask(SETTINGS, ACC, DAY);
        List<DownloadListDetail> details = new ArrayList<>();
        for (String link : links) {
            DownloadListDetail detail = new DownloadListDetail();
            detail.setFileLink(link);
            detail.setFileName(link);
            detail.setAccNo(ACC);
            details.add(detail);
        }
        ((DownloadListDetailService) SpringContextUtil.getBean(DownloadListDetailService.class)).save(taskId, details);
        return () -> ReceiptExample.download(new ReceiptDownloadImpl(), taskId);
    }

    private static void assertFails(String message, Executable job) {
        String actual = assertThrows(ReceiptException.class, job).getMessage();
        // Checks a prefix only, since a message may carry trailing detail; the full message is
        // shown if the check fails.
        assertTrue(actual.startsWith(message), actual);
    }
}
