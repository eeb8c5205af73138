package com.zenvizo.homefix;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenvizo.connect.OkHttpConnectHelp;
import com.zenvizo.data.HttpParamsHelp;
import com.zenvizo.data.HttpUrl;
import com.zenvizo.data.SpfHelp;
import com.zenvizo.homefix.customerview.ToastUtils;
import com.zenvizo.utils.MD5Help;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The tests run the app's own screens under Robolectric against the backend replacement, one
 * server for the whole run on 127.0.0.1, pointed at by the homefix.server setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BackendServer server;
    private static int phones = 0;
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("homefix.server", server.url);
        }
    }

    /**
     * Runs the main looper, its clock 200 ms on a turn, until the condition holds, the network
     * answering meanwhile.
     */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    /** Waits until no request is out, then runs what their answers left on the main looper. */
    protected static void settle() {
        waitFor(() -> OkHttpConnectHelp.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    /** Closes the screens a test opened, so that none of them answers in a later test. */
    @After
    public void closeScreens() {
        settle();
        for (ActivityController<?> controller : opened) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        opened.clear();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** The activity that the given one started last, or null. */
    protected static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Pulls down to refresh, or with more up for the next page, once the layout is at rest. */
    protected static boolean pull(SmartRefreshLayout layout, boolean more) {
        waitFor(() -> layout.getState() == RefreshState.None);
        return more ? layout.autoLoadMore() : layout.autoRefresh();
    }

    /** Opens the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from) throws ClassNotFoundException {
        Intent intent = started(from);
        return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** Hands the result that child (opened by follow) finished with to parent, which started it. */
    protected static void returnResult(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the area code in the list that the caller opened, and hands it back. */
    protected static void pickAreaCode(Activity caller, String code) throws Exception {
        AreaCodeActivity area = follow(caller);
        RecyclerView list = area.findViewById(R.id.recycleview);
        int position = 0;
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        JsonArray codes = server.db.getAsJsonArray("area_codes");
        while (!codes.get(position).getAsJsonObject().get("code").getAsString().equals(code)) position++;
        int at = position;
        waitFor(() -> list.findViewHolderForAdapterPosition(at) != null);
        tap(list.findViewHolderForAdapterPosition(at).itemView);
        returnResult(caller, area);
    }

    /** A tap, then the main looper runs (ButterKnife takes one click per looper turn). */
    protected static void tap(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    protected static String toast() {
        return ToastUtils.getInstance().getTextView().getText().toString();
    }

    /** A phone number no other test uses. */
    protected static String newPhone() {
        return String.valueOf(61000000 + ++phones * 7 + (int) (Math.random() * 6));
    }

    /** The last verification code the server sent to that phone for that purpose. */
    protected static String code(String purpose, String tel) {
        return server.db.getAsJsonObject("codes").get(purpose + ":" + tel).getAsString();
    }

    /** The backend's record of that id in that collection, or null. */
    protected static JsonObject stored(String collection, int id) {
        for (JsonElement e : server.db.getAsJsonArray(collection)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** The server's rows of the signed-in user in a collection (carts, orders, addresses). */
    protected static List<JsonObject> mine(String collection) {
        List<JsonObject> out = new ArrayList<>();
        server.db.getAsJsonArray(collection).forEach(e -> {
            if (e.getAsJsonObject().get("user").getAsString().equals(SpfHelp.getInstnce().getId())) out.add(e.getAsJsonObject());
        });
        return out;
    }

    /** Calls the backend as the app does (multipart POST) and returns its answer. */
    protected static JsonObject post(String url, Map<String, String> params) throws Exception {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        params.forEach(body::addFormDataPart);
        try (Response response = OkHttpConnectHelp.getInstance().getOkHttpClient()
                .newCall(new Request.Builder().url(url).post(body.build()).build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    /**
     * A new user, registered on the backend and signed in on this device as LoginActivity saves a
     * login. Returns the phone number; the password is "pssd1234".
     */
    protected static String signIn() throws Exception {
        String tel = newPhone();
        post(HttpUrl.registerSendCode, HttpParamsHelp.getInstance().paramsSendCode(tel, "852"));
        String md5 = MD5Help.Decode32("pssd1234");
        JsonObject answer = post(HttpUrl.regist, HttpParamsHelp.getInstance().paramsRegist(tel, code("register", tel), md5, md5, "", "852"));
        answer.getAsJsonObject("data").entrySet().forEach(e ->
                SpfHelp.getInstnce().insertValues(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString()));
        return tel;
    }
}
