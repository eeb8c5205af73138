/*
 * Exercises OkHttpConnectHelp and HttpProxyStrategy end to end against a JDK HttpServer on a free
 * loopback port, started before each test and stopped after it. The server records the raw query
 * and body of the latest request and replies with whatever the test put in answer. A
 * CustomerHandler stores the bean passed to onSucess or onFailure. await pumps the Robolectric
 * main looper until one of them is set. The assertions then compare the captured request text with
 * the bean that was delivered.
 */
package com.zenvizo.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.sun.net.httpserver.HttpServer;
import com.zenvizo.data.bean.common.BeanRequestParams;
import com.zenvizo.data.bean.common.BeanRequestStract;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The request path every screen rests on, against a small server on 127.0.0.1: what goes out for
 * a GET and a POST, which answers reach onSucess or onFailure, and the loading dialog meanwhile.
 */
@RunWith(RobolectricTestRunner.class)
public class OkHttpConnectHelpTest {
    private HttpServer server;
    private String url;
    /**
     * Body for the server's next reply; it must be set before the request is made, because the
     * server thread reads it when the request arrives.
     */
    private String answer;
    /**
     * Overwritten by every request, so each test sees only its latest call.
     */
    private String lastQuery;
    private String lastBody;
    /**
     * A test that sends several requests resets these to null before each one, because await stops
     * as soon as either is non-null.
     */
    private BeanConnectHelp succeeded;
    private BeanConnectHelp failed;

    private final CustomerHandler handler = new CustomerHandler() {
        @Override
        protected void onSucess(BeanConnectHelp bean) {
            succeeded = bean;
        }

        @Override
        protected void onFailure(BeanConnectHelp bean) {
            failed = bean;
        }
    };

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS pick a free port, which is read back to build url; a backlog of 0
        // means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The raw query keeps the encoding exactly as sent, so the test compares the wire
            // text.
            lastQuery = exchange.getRequestURI().getRawQuery();
            try (InputStream in = exchange.getRequestBody()) {
                // The whole request body is read before replying, so multipart content can be
                // checked as one string.
                lastBody = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            // For HttpServer, a length of -1 means no body, while 0 would mean a chunked body of
            // unknown length. The empty answer therefore needs -1 to arrive truly empty.
            exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // The server's context "/" matches this path, so any path would work; /api/test only looks
        // like a real endpoint.
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/test";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void await() throws InterruptedException {
        // At most 500 turns of 10 ms, about five seconds. If no answer arrives, both fields stay
        // null and the test's assertions fail.
        for (int i = 0; i < 500 && succeeded == null && failed == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    private void get(String body) throws InterruptedException {
        answer = body;
        // LinkedHashMap keeps insertion order, so the expected query order is fixed: page first,
        // then keysword.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("page", "2");
        map.put("keysword", "sofa");
        OkHttpConnectHelp.getInstance().createRequestGet(new BeanConnectHelp().setUrl(url).setMap(map), handler);
        await();
    }

    @Test
    public void getSendsItsMapAsQueryAndObjectReachesOnSucess() throws Exception {
        get("{\"code\":200,\"msg\":\"ok\"}");
        assertEquals("page=2&keysword=sofa", lastQuery);
        assertNull(failed);
        // getResult holds the reply body exactly as the server sent it.
        assertEquals("{\"code\":200,\"msg\":\"ok\"}", succeeded.getResult());
    }

    @Test
    public void postSendsFieldsAndFilesAsMultipart() throws Exception {
        answer = "{\"code\":200}";
        // The file extension decides the part's Content-Type, as the assertions show: .jpg gives
        // image/jpg.
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), "JPEGDATA".getBytes(StandardCharsets.UTF_8));
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", "abc");
        BeanConnectHelp bean = new BeanConnectHelp().setUrl(url).setMap(map).setFiles(new File[]{photo});
        // With setArrayFiles(true), the file part is named "file[]"; the next test, without it,
        // expects "file".
        bean.setArrayFiles(true);
        OkHttpConnectHelp.getInstance().createRequestPost(bean, handler);
        await();
        // The field is sent as its own form part with its length: "abc" gives Content-Length: 3.
        assertTrue(lastBody.contains("name=\"token\"\r\nContent-Length: 3\r\n\r\nabc"));
        assertTrue(lastBody.contains("name=\"file[]\"; filename=\"" + photo.getName() + "\"\r\nContent-Type: image/jpg"));
        assertTrue(lastBody.contains("JPEGDATA"));
        assertTrue(succeeded != null);
    }

    @Test
    public void postWithFilesAndNoFieldsStillSendsTheFiles() throws Exception {
        answer = "{\"code\":200}";
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), "PNGDATA".getBytes(StandardCharsets.UTF_8));
        // No map is set here, yet the files are still sent.
        OkHttpConnectHelp.getInstance().createRequestPost(new BeanConnectHelp().setUrl(url).setFiles(new File[]{photo}), handler);
        await();
        // png gives image/png, and the part is named plain "file".
        assertTrue(lastBody.contains("name=\"file\"; filename=\"" + photo.getName() + "\"\r\nContent-Type: image/png"));
        assertTrue(lastBody.contains("PNGDATA"));
    }

    @Test
    public void postWithParamsListSendsTheListAndNotTheMap() throws Exception {
        answer = "{\"code\":200}";
        List<BeanRequestStract> list = new ArrayList<>();
        for (String id : Arrays.asList("7", "9")) {
            BeanRequestStract stract = new BeanRequestStract();
            // The same key on several entries sends them as an array parameter, one part for each
            // value.
            stract.setKey("store_product_id[]");
            stract.setValue(id);
            list.add(stract);
        }
        BeanRequestParams params = new BeanRequestParams();
        params.setList(list);
        Map<String, String> map = new LinkedHashMap<>();
        // This entry must not reach the body, which shows that with setListParams the list
        // replaces the map.
        map.put("ignored", "x");
        OkHttpConnectHelp.getInstance().createRequestPost(new BeanConnectHelp().setUrl(url).setMap(map)
                .setListParams(true).setBeanRequestParams(params), handler);
        await();
        assertTrue(lastBody.contains("name=\"store_product_id[]\"\r\nContent-Length: 1\r\n\r\n7"));
        // The second value, 9, arrives as the body of its own part.
        assertTrue(lastBody.contains("\r\n\r\n9\r\n"));
        assertFalse(lastBody.contains("ignored"));
    }

    @Test
    public void arrayNonJsonAndEmptyAnswersReachOnFailureWithTheirFlag() throws Exception {
        // "[1,2]" is valid JSON but not an object, and "<html>" is not JSON at all; both fail with
        // isJsonFormat false but not as null results.
        for (String body : Arrays.asList("[1,2]", "<html>")) {
            // Reset so that the previous iteration's result does not end await straight away.
            succeeded = failed = null;
            get(body);
            assertNull(succeeded);
            assertFalse(failed.isJsonFormat());
            assertFalse(failed.isResultNull());
        }
        succeeded = failed = null;
        get("");
        assertNull(succeeded);
        assertTrue(failed.isResultNull());
    }

    @Test
    public void theLoadingDialogClosesWhenTheCountedRequestsHaveSucceeded() throws Exception {
        answer = "{\"code\":200}";
        List<BeanConnectHelp> answered = new ArrayList<>();
        // A real activity is built because the strategy uses it to show the loading dialog; the
        // listener collects every answer.
        HttpProxyStrategy strategy = new HttpProxyStrategy(Robolectric.buildActivity(Activity.class).setup().get(), new HttpResponseListener() {
            @Override
            public void onSucess(BeanConnectHelp bean) {
                answered.add(bean);
            }

            @Override
            public void onFailure(BeanConnectHelp bean) {
                answered.add(bean);
            }
        });
        // The dialog stays open until this many requests have answered.
        strategy.setConnectSize(2);
        strategy.createNewCallGet(new BeanConnectHelp().setUrl(url).setShowLodingDialog(true));
        strategy.createNewCallGet(new BeanConnectHelp().setUrl(url).setShowLodingDialog(true));
        // The dialog is already showing right after the calls are created, before any answer comes
        // in.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        for (int i = 0; i < 500 && answered.size() < 2; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, answered.size());
        // The first answer carries no exception, meaning its request went through.
        assertNull(answered.get(0).getException());
        // After both counted requests have answered, the dialog is closed.
        assertFalse(loading.isShowing());
    }
}
