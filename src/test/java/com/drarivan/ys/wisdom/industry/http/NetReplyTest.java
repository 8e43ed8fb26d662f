/*
 * Runs the app's network request classes against a local socket server and checks how they report
 * a reply whose body breaks off. setUp starts the server on a daemon thread and points App.HOST at
 * it, and tearDown closes the socket to end that thread. For each connection, serve reads the
 * headers and the form body, keeps the decoded form in forms, then sends headers that promise 100
 * bytes but only 9 bytes of body before the socket closes. Each call passes its own message code,
 * and the main-looper handler stores one RequestInfo per code in replies.
 */
package com.drarivan.ys.wisdom.industry.http;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.drarivan.ys.wisdom.industry.App;
import com.drarivan.ys.wisdom.industry.TestHost;
import com.drarivan.ys.wisdom.industry.entry.AddressBookInfo;
import com.drarivan.ys.wisdom.industry.entry.RequestInfo;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The Net classes against a server whose replies break off: the headers promise a body of 100
 * bytes and the connection closes after 9. The server also keeps the form of each request.
 */
@RunWith(RobolectricTestRunner.class)
public class NetReplyTest {

    /**
     * Closed in tearDown, which makes the blocked accept in serve throw so the loop returns.
     */
    private ServerSocket socket;
    /**
     * Synchronized because the serve thread adds forms while the test thread reads them.
     */
    private final List<String> forms = Collections.synchronizedList(new ArrayList<>());
    /**
     * Keyed by msg.what, the code each call was given (13 to 36 here); it is filled only from the
     * main-looper handler.
     */
    private final Map<Integer, RequestInfo> replies = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // A second message with the same code fails the test, so each call must report exactly
            // once.
            assertFalse("one message per call", replies.containsKey(msg.what));
            replies.put(msg.what, (RequestInfo) msg.obj);
        }
    };

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port. The backlog of 50 lets all eleven concurrent
        // requests queue while serve handles one connection at a time.
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve);
        // As a daemon, the thread cannot keep the JVM alive if accept never fails.
        thread.setDaemon(true);
        thread.start();
        App.HOST = "http://127.0.0.1:" + socket.getLocalPort() + "/ys/app/";
    }

    @After
    public void tearDown() throws IOException {
        socket.close();
    }

    /** Each call ends in one failure message when the reply's body breaks off while it is read. */
    @Test
    public void bodyThatBreaksOffEndsInOneFailureMessage() {
        new OrganizationNet().getOrganizationList(handler, 13);
        new PickNet().getPickInfoList(handler, 14, 1, 10);
        new SaleNet().getOrderSaleList(handler, 15, 1, 10, 0);
        new ScanCodeNet().getTraceResultsInfo(handler, 16, "B001");
        new SetNet().getContantUsInfo(handler, 17);
        new ReceiveInfoNet().getReceiveInfoList(handler, 23, 1, 10);
        new SalaryInfoNet().getSaralyInfoList(handler, 24, "6222000011112222", 1, 10);
        new TeaIndustryInfoNet().getTeaIndustryList(handler, 25, 1, 10);
        new SaleNet().getOrderDetailInfo(handler, 31, 1);
        new UserSysNet().getCode(handler, 32, "13800000000");
        new UpcomingInfoNet().getUpcomingList(handler, 36, 1, 10);
        TestHost.await(() -> replies.size() == 11);
        // Keeps the looper running 200 ms past the eleventh message, so a late second message for
        // any call still trips the check in handleMessage.
        TestHost.runFor(200);
        for (Map.Entry<Integer, RequestInfo> reply : replies.entrySet()) {
            assertFalse("call " + reply.getKey(), reply.getValue().isSuccess());
            // The failure text must carry the read error, not a parse or success result.
            assertTrue(reply.getValue().getMsg(), reply.getValue().getMsg().contains("unexpected end of stream"));
        }
    }

    /** A contact is sent with its own email address. */
    @Test
    public void contactIsSentWithItsEmail() {
        AddressBookInfo contact = new Gson().fromJson("{\"name\":\"李华\",\"unit\":\"东坪茶业\",\"position\":\"经理\","
                + "\"phone\":\"13800000001\",\"email\":\"lihua@example.com\",\"address\":\"东坪镇\",\"remark\":\"\","
                + "\"createId\":2,\"createName\":\"张明\",\"isShare\":1}", AddressBookInfo.class);
        new AddressBookInfoNet().submitAddressBook(handler, 12, contact);
        TestHost.await(() -> replies.size() == 1);
        assertEquals(1, forms.size());
        // Surrounding both fields with & checks that email is a separate field holding its own
        // value, right after phone.
        assertTrue(forms.get(0), forms.get(0).contains("&phone=13800000001&email=lihua@example.com&"));
    }

    private void serve() {
        while (true) {
            try (Socket s = socket.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                int length = 0;
                // Headers end at the first empty line; only Content-Length matters here.
                for (String line = in.readLine(); !line.isEmpty(); line = in.readLine()) {
                    if (line.toLowerCase().startsWith("content-length:")) {
                        // The substring starts at 15, the length of "content-length:", so
                        // "Content-Length: 57" yields 57.
                        length = Integer.parseInt(line.substring(15).trim());
                    }
                }
                char[] form = new char[length];   // URL-encoded, so one char a byte
                for (int n = 0; n < length; ) {
                    // A single read may return fewer chars than asked, so the loop repeats until
                    // length chars are in. With no body, length stays 0 and the form is empty.
                    n += in.read(form, n, length - n);
                }
                forms.add(URLDecoder.decode(new String(form), "UTF-8"));
                OutputStream out = s.getOutputStream();
                // The body sent is {"code":0, 9 bytes against the 100 promised. Closing the socket
                // at the end of the try block makes the client hit end of stream while reading.
                out.write("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: 100\r\n\r\n{\"code\":0".getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException e) {
                // Reached once tearDown closes the server socket.
                return;
            }
        }
    }
}
