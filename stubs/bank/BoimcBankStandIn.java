// Stand-in for the Bank of Inner Mongolia's direct-connect front: its two HTTP addresses and its SFTP server, on loopback.
package bank;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import kd.ebg.receipt.common.framework.receipt.util.JDomExtUtils;

import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.jdom2.Document;
import org.jdom2.Element;

public class BoimcBankStandIn {
    public final HttpServer http;
    public final SshServer sftp;
    private final Path bills;
    private final Path handOver;
    private final String password;

    /** Bill files lie in bills/AcNo/yyyyMMdd/BillName; a port of 0 takes a free one. */
    public BoimcBankStandIn(int httpPort, int sftpPort, Path bills, String password, String sftpUser,
            String sftpPassword) throws IOException {
        this.bills = bills;
        this.password = password;
        handOver = Files.createTempDirectory("boimc-sftp");
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
        http.createContext("/eweb/B2EQueryBill.do", this::queryBill);
        http.createContext("/eweb/downloadFile.do", this::downloadFile);
        http.start();
        sftp = SshServer.setUpDefaultServer();
        sftp.setHost(loopback.getHostAddress());
        sftp.setPort(sftpPort);
        sftp.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        sftp.setPasswordAuthenticator((user, pass, session) -> user.equals(sftpUser) && pass.equals(sftpPassword));
        sftp.setSubsystemFactories(List.of(new SftpSubsystemFactory()));
        sftp.setFileSystemFactory(new VirtualFileSystemFactory(handOver));
        sftp.start();
    }

    public static void main(String[] args) throws IOException {
        new BoimcBankStandIn(Integer.parseInt(args[0]), Integer.parseInt(args[1]), Path.of(args[2]), args[3], args[4],
                args[5]);
        System.out.println("bank stand-in on 127.0.0.1, HTTP port " + args[0] + ", SFTP port " + args[1]);
    }

    public void stop() throws IOException {
        http.stop(0);
        sftp.stop();
    }

    private void queryBill(HttpExchange exchange) throws IOException {
        Element message = new Element("Message");
        Element head = new Element("Head");
        JDomExtUtils.addChild(message, head);
        if (password.equals(params(exchange).get("userPassword"))) {
            Element query = JDomExtUtils.str2DocGBK(new String(exchange.getRequestBody().readAllBytes(), "GBK"))
                    .getRootElement().getChild("Body");
            File[] files = bills.resolve(query.getChildTextTrim("AcNo")).resolve(query.getChildTextTrim("QueryDate"))
                    .toFile().listFiles(File::isFile);
            JDomExtUtils.addChild(head, "IBSReturnCode", "000000");
            JDomExtUtils.addChild(head, "IBSReturnMsg", "交易成功");
            Element body = new Element("Body");
            Element list = new Element("List");
            JDomExtUtils.addChild(message, body);
            JDomExtUtils.addChild(body, list);
            for (File file : files == null ? new File[0] : files) {
                Element bill = new Element("Bill");
                JDomExtUtils.addChild(bill, "BillName", file.getName());
                JDomExtUtils.addChild(list, bill);
            }
        } else {
            JDomExtUtils.addChild(head, "IBSReturnCode", "EBLN0001");
            JDomExtUtils.addChild(head, "IBSReturnMsg", "密码错误");
        }
        answer(exchange, JDomExtUtils.doc2StrGBK(new Document(message)));
    }

    private void downloadFile(HttpExchange exchange) throws IOException {
        Map<String, String> params = params(exchange);
        String name = params.get("fileName");
        String text = "<error>" + name + "</error>";
        if (password.equals(params.get("userPassword"))) {
            try (Stream<Path> files = Files.walk(bills)) {
                Path bill = files.filter(p -> Files.isRegularFile(p) && p.getFileName().toString().equals(name))
                        .findFirst().orElse(null);
                if (bill != null) {
                    Files.copy(bill, handOver.resolve(name), StandardCopyOption.REPLACE_EXISTING);
                    text = "<success>" + name + "</success>";
                }
            }
        }
        answer(exchange, text);
    }

    private static Map<String, String> params(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] keyValue = pair.split("=", 2);
            params.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
        }
        return params;
    }

    private static void answer(HttpExchange exchange, String text) throws IOException {
        byte[] bytes = text.getBytes("GBK");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
