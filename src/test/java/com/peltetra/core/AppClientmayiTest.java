/*
 * Checks AppClientmayi's request helpers against a LocalServer on loopback. Each call posts its
 * result to a Handler on a HandlerThread, which copies every Message into a queue. nextMessage
 * waits up to 30 seconds for one, and server.take returns the request as the server saw it. The
 * tests cover form encoding, the Is-Checked header, error statuses, retries after dropped
 * connections, conditional file downloads and output read through LogUtil.
 */
package com.peltetra.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;


import com.peltetra.msdk.http.RequestParams;
import com.peltetra.utils.LogUtil;
import com.rongyao.testing.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppClientmayiTest {
    private LocalServer server;
    private HandlerThread thread;
    private Handler handler;
    private final BlockingQueue<Message> messages = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        thread = new HandlerThread("results");
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message.obtain(msg) makes a copy because the looper recycles msg once
                // handleMessage returns, which would clear the what and obj the tests read.
                messages.add(Message.obtain(msg));
            }
        };
    }

    @After
    public void tearDown() {
        server.close();
        // quit stops the looper, so a result posted after the test ends is not handled.
        thread.quit();
    }

    private Message nextMessage() throws InterruptedException {
        Message message = messages.poll(30, TimeUnit.SECONDS);
        assertNotNull("no result reached the handler", message);
        return message;
    }

    /**
     * Polls the log up to 100 times, 50 ms apart (about five seconds), since the log line can be
     * written after the Message arrives.
     */
    private static void awaitLog(String text) throws InterruptedException {
        for (int i = 0; i < 100 && !LogUtil.getLogString().contains(text); i++) {
            Thread.sleep(50);
        }
        assertTrue(LogUtil.getLogString().contains(text));
    }

    @Test
    public void postSendsFormWithIsCheckedHeaderInBothForms() throws Exception {
        RequestParams params = new RequestParams();
        params.put("a", "x y");
        params.put("type", "payfinish");
        params.put("rectime", 5L);
        AppClientmayi.postAbsoluterUrl(server.url() + "/stat", params, handler);
        Message message = nextMessage();
        // A what of 1 marks success and -1 an error status, as the next test shows; obj holds the
        // response body in both cases.
        assertEquals(1, message.what);
        assertEquals("ok", message.obj);
        LocalServer.Request request = server.take();
        assertEquals("POST", request.method);
        // Form encoding turns the space into + and keeps the put order: a, type, rectime.
        assertEquals("a=x+y&type=payfinish&rectime=5", request.body);
        // Without a header map the request carries Is-Checked false; the overload below passes a
        // caller's true through.
        assertEquals("false", request.isChecked);
        awaitLog("统计【payfinish】ApiSuccess");

        HashMap<String, String> headers = new HashMap<>();
        headers.put(AppClientmayi.HEADER_IS_CHECKED, "true");
        AppClientmayi.postAbsoluterUrl(server.url() + "/stat", headers, params, handler);
        assertEquals(1, nextMessage().what);
        assertEquals("true", server.take().isChecked);
    }

    @Test
    public void getAddsQueryAndReportsErrorStatusWithItsBody() throws Exception {
        server.status = 500;
        server.body = "server down";
        RequestParams params = new RequestParams();
        params.put("gid", "7");
        AppClientmayi.getAbsoluterUrl(server.url() + "/q?x=1", params, handler);
        Message message = nextMessage();
        assertEquals(-1, message.what);
        assertEquals("server down", message.obj);
        LocalServer.Request request = server.take();
        assertEquals("GET", request.method);
        // The params follow the query already in the URL, joined with &.
        assertEquals("x=1&gid=7", request.query);
        assertEquals("false", request.isChecked);
        // take removed the one request, so an empty queue shows the 500 was not sent again.
        assertTrue("a status answer is not retried", server.requests.isEmpty());
    }

    @Test
    public void bodyWithStrayPercentIsReportedOnceAndNotResent() throws Exception {
        // A lone % in the body comes back unchanged, both on success and as the error text of a
        // 500.
        server.body = "100% done";
        AppClientmayi.postAbsoluterUrl(server.url() + "/stat", new RequestParams(), handler);
        Message message = nextMessage();
        assertEquals(1, message.what);
        assertEquals("100% done", message.obj);
        server.status = 500;
        AppClientmayi.getAbsoluterUrl(server.url() + "/q", null, handler);
        message = nextMessage();
        assertEquals(-1, message.what);
        assertEquals("100% done", message.obj);
        // Seven quiet seconds show that neither request produced a second result.
        assertNull("each request gets one result", messages.poll(7, TimeUnit.SECONDS));
        assertEquals("nothing is sent again", 2, server.requests.size());
    }

    @Test
    public void failedConnectionIsRetriedUntilItSucceeds() throws Exception {
        // The server closes the first three connections without answering, and the client keeps
        // trying, so the fourth attempt gets ok and four requests are recorded.
        server.dropNext = 3;
        AppClientmayi.getAbsoluterUrl(server.url() + "/q", null, handler);
        Message message = nextMessage();
        assertEquals(1, message.what);
        assertEquals("ok", message.obj);
        assertEquals(4, server.requests.size());
    }

    @Test
    public void downloadKeepsSameFileAndReplacesChangedOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        server.body = "patch-v1";
        // With an ETag set, the second download below checks the server with HEAD only and fetches
        // nothing.
        server.etag = "\"v1\"";
        AppClientmayi.downloadFile(context, server.url() + "/patch", "patch.bin", handler);
        Message message = nextMessage();
        assertEquals(AppClientmayi.DOWNLOAD_SUCCESS, message.what);
        // obj carries the path of the saved file, reused below to read each version.
        File file = new File((String) message.obj);
        assertEquals("patch-v1", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        // Clearing drops the first download's requests so the loop sees only those of the second
        // call.
        server.requests.clear();

        AppClientmayi.downloadFile(context, server.url() + "/patch", "patch.bin", handler);
        assertEquals(AppClientmayi.DOWNLOAD_SUCCESS, nextMessage().what);
        for (LocalServer.Request request : server.requests) {
            assertEquals("an up-to-date file is not fetched again", "HEAD", request.method);
        }

        // The ETag stays the same here, so a HEAD answer differs only in Content-Length (8 bytes
        // before, 14 now), and the file is still fetched again.
        server.body = "patch-version2";
        AppClientmayi.downloadFile(context, server.url() + "/patch", "patch.bin", handler);
        assertEquals(AppClientmayi.DOWNLOAD_SUCCESS, nextMessage().what);
        assertEquals("patch-version2", new String(Files.readAllBytes(file.toPath()), "UTF-8"));

        // The file is deleted first so that its absence afterwards proves the 404 wrote nothing.
        assertTrue(file.delete());
        server.status = 404;
        AppClientmayi.downloadFile(context, server.url() + "/patch", "patch.bin", handler);
        message = nextMessage();
        assertEquals(AppClientmayi.DOWNLOAD_FAILURE, message.what);
        // The failure text ends with the response code from the server.
        assertEquals("下载失败，响应码: 404", message.obj);
        assertFalse("nothing is written on an error status", file.exists());
    }

    @Test
    public void postTestSendsMapAndLogsCode() throws Exception {
        HashMap<String, String> data = new HashMap<>();
        data.put("uid", "u 1");
        AppClientmayi.postAbsoluterUrltest(RuntimeEnvironment.getApplication(), server.url() + "/t", data);
        LocalServer.Request request = server.take();
        assertEquals("uid=u+1", request.body);
        // This variant sends no Is-Checked header at all, so the server reads null; it takes no
        // Handler and reports only through the log.
        assertNull(request.isChecked);
        awaitLog("返回Code：200");
    }
}
