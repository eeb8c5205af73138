/*
 * Exercises the message center, its push settings screen, the order and activity message lists,
 * the order detail image viewer, and messages delivered through the push client. Tests read and
 * change the test server's JSON store (server.db) directly: user and messages look rows up by
 * phone number, while serviceOrder and shopOrder post requests so that the server writes one order
 * message per order. tapRow clicks an adapter row and then drains the main looper, so the click's
 * follow-up work has run before any assertion. Push tests first accept the splash consent dialog,
 * because deliver returns false until the app has set push going.
 */
package com.zenvizo.homefix.mainpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zenvizo.data.HttpParamsHelp;
import com.zenvizo.data.HttpUrl;
import com.zenvizo.data.SpfHelp;
import com.zenvizo.homefix.AppTestBase;
import com.zenvizo.homefix.CheckImgActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.SplashActivity;
import com.zenvizo.homefix.service.ServiceOrderDetailActivity;
import com.zenvizo.homefix.shopping.ShoppingOrderDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * The message center with its push switches, the order and activity messages, and a pushed message.
 */
public class MessagesTest extends AppTestBase {


    private static View row(ListView list, int position) {
        // Builds a fresh row view from the adapter rather than reading an attached child, so it
        // works for rows that are not laid out on screen.
        return list.getAdapter().getView(position, null, list);
    }

    private static void tapRow(ListView list, int position) {
        // performItemClick takes the view, position and id; the position is passed as the id too.
        list.performItemClick(row(list, position), position, position);
        // Runs pending main-thread tasks so the click handlers have finished before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonObject user(String tel) {
        // Linear scan of the users array by phone number; an unknown number fails the test with an
        // AssertionError carrying that number.
        for (JsonElement u : server.db.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("tel").getAsString().equals(tel)) return u.getAsJsonObject();
        }
        throw new AssertionError(tel);
    }

    /** The signed-in user's messages on the server, oldest first. */
    private static List<JsonObject> messages(String tel) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement m : server.db.getAsJsonArray("messages")) {
            // Matches each message's user field against the user's id, looking the user up again
            // for every message; order follows the server array.
            if (m.getAsJsonObject().get("user").getAsInt() == user(tel).get("id").getAsInt()) out.add(m.getAsJsonObject());
        }
        return out;
    }

    /** Books a repair as the service booking form does; the server writes an order message for it. */
    private static void serviceOrder() throws Exception {
        // Dates the booking at the current time in whole seconds; the other arguments are fixed
        // values passed positionally.
        post(HttpUrl.serviceOrderCreate, HttpParamsHelp.getInstance().paramsServiceOrderCreate("11", "1", "1", "陳先生", "61234567",
                "" + System.currentTimeMillis() / 1000, "1", "11", "德輔道中1號", "漏水", "852"));
    }

    /** Buys a product as the checkout does; the server writes an order message for it. */
    private static void shopOrder() throws Exception {
        HttpParamsHelp params = HttpParamsHelp.getInstance();
        // A shop order needs a delivery address id, so one is added first and its id read back
        // from the first entry of address page "0".
        post(HttpUrl.addAddress, params.paramsAddAddress("陳先生", "61234567", "1", "11", "德輔道中1號", true, "", "852"));
        String address = post(HttpUrl.addressManager, params.paramsAddressManager("0"))
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        // The goods argument is a JSON string holding one item: product 3, option 301, quantity 1.
        post(HttpUrl.createOrder, params.paramsCreateOrder(address, "2", "", "", "[{\"id\":3,\"options_id\":301,\"number\":1}]", false));
    }

    @Test
    public void theMessageCenterShowsItsRowsWithTheirMarksOrTheEmptyView() throws Exception {
        signIn();
        // With the activity messages removed the center lists nothing and shows its empty view;
        // the finally block puts them back so the rest of the test sees the seeded data.
        JsonElement activities = server.db.remove("activity_messages");
        try {
            MessageCenterActivity empty = start(MessageCenterActivity.class);
            waitFor(() -> empty.nomsgview.getVisibility() == View.VISIBLE);
            assertEquals(0, empty.listview.getAdapter().getCount());
        } finally {
            server.db.add("activity_messages", activities);
        }

        // Two unread activity messages are stored locally, so row 1 (activity) shows its point
        // while row 0 (order) does not.
        SpfHelp.getInstnce().setActivity_message_unread(2);
        MessageCenterActivity center = start(MessageCenterActivity.class);
        waitFor(() -> center.listview.getAdapter().getCount() == 2);
        assertEquals(View.GONE, center.nomsgview.getVisibility());
        assertEquals("訂單消息", ((TextView) row(center.listview, 0).findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, row(center.listview, 0).findViewById(R.id.point).getVisibility());
        assertEquals(View.VISIBLE, row(center.listview, 1).findViewById(R.id.point).getVisibility());

        // Opening the activity messages resets the local unread count to 0 and hides that row's
        // point.
        tapRow(center.listview, 1);
        assertEquals(ActionMsgActivity.class.getName(), started(center).getComponent().getClassName());
        assertEquals(0, SpfHelp.getInstnce().getActivity_message_unread());
        assertEquals(View.GONE, row(center.listview, 1).findViewById(R.id.point).getVisibility());
        tapRow(center.listview, 0);
        assertEquals(OrderMsgActivity.class.getName(), started(center).getComponent().getClassName());
    }

    private static boolean on(ImageView icon) {
        // Reads a switch's state from the resource its drawable was created from;
        // news_setting_img01 counts as on.
        return shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.news_setting_img01;
    }

    @Test
    public void thePushSwitchesAreSavedOnTheServerAndShown() throws Exception {
        // signIn returns the phone number used, and user gives the live server record, so later
        // assertions read the flags the server writes into it.
        JsonObject user = user(signIn());
        MessageCenterActivity center = start(MessageCenterActivity.class);
        tap(center.righticon);
        MsgSetActivity set = follow(center);
        assertTrue(on(set.switchAllmsg) && on(set.switchOrdermsg) && on(set.switchActionmsg));

        // Turning off one child switch saves receive_order_message as 0 and leaves the master and
        // activity switches on.
        tap(set.switchOrdermsg);
        waitFor(() -> !on(set.switchOrdermsg));
        assertEquals(0, user.get("receive_order_message").getAsInt());
        assertTrue(on(set.switchAllmsg) && on(set.switchActionmsg));

        // Turning off the master switch also turns off the activity switch and saves 0 for it;
        // turning it back on restores both children and saves 1 for orders.
        tap(set.switchAllmsg);
        waitFor(() -> !on(set.switchAllmsg));
        assertFalse(on(set.switchActionmsg));
        assertEquals(0, user.get("receive_activity_message").getAsInt());
        tap(set.switchAllmsg);
        waitFor(() -> on(set.switchAllmsg));
        assertTrue(on(set.switchOrdermsg) && on(set.switchActionmsg));
        assertEquals(1, user.get("receive_order_message").getAsInt());
    }

    @Test
    public void orderMessagesArePagedAndATapReadsOneAndOpensItsOrder() throws Exception {
        String tel = signIn();
        // One shop order plus ten service orders give eleven order messages, one more than the
        // first page of ten.
        shopOrder();
        for (int i = 0; i < 10; i++) serviceOrder();
        MessageCenterActivity center = start(MessageCenterActivity.class);
        waitFor(() -> center.listview.getAdapter().getCount() == 2);
        tapRow(center.listview, 0);
        OrderMsgActivity orders = follow(center);
        waitFor(() -> orders.listview.getAdapter().getCount() == 10);
        // The pull starts only once the first load is idle; pulling with true loads the next page,
        // bringing the count to 11.
        waitFor(() -> orders.smartrefresh.getState() == RefreshState.None);
        pull(orders.smartrefresh, true);
        waitFor(() -> orders.listview.getAdapter().getCount() == 11);

        List<JsonObject> stored = messages(tel);
        // stored is oldest first, so index 0 is the shop order's message and index 10 the last
        // service order's; the list puts the shop message at row 10, so it shows newest first.
        JsonObject shop = stored.get(0), service = stored.get(10);
        assertEquals(View.VISIBLE, row(orders.listview, 10).findViewById(R.id.point).getVisibility());
        tapRow(orders.listview, 10);
        Intent detail = started(orders);
        assertEquals(ShoppingOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(shop.get("id").getAsString(), detail.getStringExtra("id"));
        assertEquals(View.GONE, row(orders.listview, 10).findViewById(R.id.point).getVisibility());
        // Reading an order message broadcasts repair.msg.ordermsg.subtract, looked for among every
        // broadcast the application has sent.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "repair.msg.ordermsg.subtract".equals(i.getAction())));

        tapRow(orders.listview, 0);
        ServiceOrderDetailActivity serviceDetail = follow(orders);
        assertEquals(service.get("id").getAsInt(), serviceDetail.getIntent().getIntExtra("id", -1));
        // The service message reaches status 1 on the server asynchronously, so the test waits;
        // the shop message, though tapped and no longer marked in the list, still has status 0.
        waitFor(() -> service.get("message_status").getAsInt() == 1);
        assertEquals(0, shop.get("message_status").getAsInt());
    }

    @Test
    public void anOrdersImagesOpenFullScreenAtTheTappedOne() throws Exception {
        String tel = signIn();
        serviceOrder();
        // Finds the service order whose id equals the id of the user's first message, then
        // attaches three file URLs to it before the detail screen loads it.
        JsonObject order = server.db.getAsJsonArray("service_orders").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(o -> o.get("id").equals(messages(tel).get(0).get("id"))).findFirst().get();
        JsonArray files = new JsonArray();
        for (String f : new String[]{"a.jpg", "b.mp4", "c.png"}) files.add(server.url + "/img/" + f);
        order.add("files", files);
        OrderMsgActivity orders = start(OrderMsgActivity.class);
        waitFor(() -> orders.listview.getAdapter().getCount() == 1);
        tapRow(orders.listview, 0);
        ServiceOrderDetailActivity detail = follow(orders);
        RecyclerView images = detail.findViewById(R.id.recycleview_trouble);
        // Waits until the third item is bound before tapping it.
        waitFor(() -> images.findViewHolderForAdapterPosition(2) != null);
        tap(images.findViewHolderForAdapterPosition(2).itemView);
        CheckImgActivity full = follow(detail);
        ViewPager pager = full.findViewById(R.id.viewPager);
        // Three files give two pages with the tapped c.png on page 1, so the b.mp4 entry is not
        // among the viewer's pages.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        // A selectPosition past the end of a one-image list falls back to page 0, and a viewer
        // started with no extras finishes at once.
        Intent beyond = new Intent(detail, CheckImgActivity.class).putExtra("img", new ArrayList<>(List.of("a.jpg")))
                .putExtra("selectPosition", 1);
        assertEquals(0, ((ViewPager) start(CheckImgActivity.class, beyond).findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(start(CheckImgActivity.class).isFinishing());
    }

    @Test
    public void activityMessagesAreListed() throws Exception {
        signIn();
        MessageCenterActivity center = start(MessageCenterActivity.class);
        waitFor(() -> center.listview.getAdapter().getCount() == 2);
        tapRow(center.listview, 1);
        ActionMsgActivity actions = follow(center);
        ListView list = actions.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter().getCount() == 2);
        // Row 0 shows the seeded activity message's text.
        assertEquals("週年慶：全場傢俬九折", ((TextView) row(list, 0).findViewById(R.id.content)).getText().toString());
        assertEquals(View.GONE, actions.findViewById(R.id.nomsgview).getVisibility());
    }

    @Test
    public void aPushedMessageOpensTheOrderOrActivityMessages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SplashActivity splash = start(SplashActivity.class);
        // The splash screen shows a consent dialog; both boxes are ticked before agree is tapped.
        Dialog consent = ShadowDialog.getLatestDialog();
        ((CheckBox) consent.findViewById(R.id.appinfo)).setChecked(true);
        ((CheckBox) consent.findViewById(R.id.pushinfo)).setChecked(true);
        tap(consent.findViewById(R.id.agree));
        signIn();
        // Clears the activities started so far, so the next one read is the one the push opens.
        shadowOf(app).clearNextStartedActivities();

        // deliver returns true for a handled payload; type 2 opens order messages in a new task,
        // with the type passed on as the string "2".
        assertTrue(PushManager.getInstance().deliver(app, "{\"type\":2,\"order_id\":5}"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderMsgActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("type"));
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // The type may also arrive as a string; "3" opens activity messages and broadcasts
        // repair.msg.actionmsg.subtract.
        assertTrue(PushManager.getInstance().deliver(app, "{\"type\":\"3\"}"));
        assertEquals(ActionMsgActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "repair.msg.actionmsg.subtract".equals(i.getAction())));

        // Type 4 and text that is not JSON start nothing.
        PushManager.getInstance().deliver(app, "{\"type\":4}");
        PushManager.getInstance().deliver(app, "not json");
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    /** A new process: its push client has no id nor intent service until the app sets push going. */
    private static void newProcess() {
        // Clears the push client's clientId and intentService fields by reflection.
        ReflectionHelpers.setField(PushManager.getInstance(), "clientId", null);
        ReflectionHelpers.setField(PushManager.getInstance(), "intentService", null);
    }

    @Test
    public void afterConsentEachStartSetsPushGoing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn();
        newProcess();
        start(SplashActivity.class);
        // Before consent, delivery returns false.
        assertFalse(PushManager.getInstance().deliver(app, "{\"type\":1}"));
        Dialog consent = ShadowDialog.getLatestDialog();
        ((CheckBox) consent.findViewById(R.id.appinfo)).setChecked(true);
        ((CheckBox) consent.findViewById(R.id.pushinfo)).setChecked(true);
        tap(consent.findViewById(R.id.agree));
        newProcess();
        // After consent, starting SplashActivity in a fresh process sets push going again, so type
        // 1 is delivered and opens order messages.
        start(SplashActivity.class);
        shadowOf(app).clearNextStartedActivities();
        assertTrue(PushManager.getInstance().deliver(app, "{\"type\":1}"));
        assertEquals(OrderMsgActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
