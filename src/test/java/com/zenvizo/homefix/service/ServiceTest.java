/*
 * Exercises booking and managing repair service orders through the app's screens, against a test
 * server whose JSON store server.db the tests both seed and read. order(status) posts a real
 * booking through the app's OkHttp client and then sets its status directly in the store, so a
 * test can start anywhere in an order's life. As the assertions read them, the statuses mean: 0
 * waiting for a worker, 1 a worker who can be reallocated, 2 a fee to confirm, 3 paid and waiting
 * for a comment, 4 over, 5 cancelled and 6 fee refused. Billing.paid is raised only inside try
 * blocks and reset in finally.
 */
package com.zenvizo.homefix.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.livechatinc.inappchat.ChatWindowActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zenvizo.connect.OkHttpConnectHelp;
import com.zenvizo.data.HttpParamsHelp;
import com.zenvizo.data.HttpUrl;
import com.zenvizo.homefix.AppTestBase;
import com.zenvizo.homefix.CheckImgActivity;
import com.zenvizo.homefix.LoginActivity;
import com.zenvizo.homefix.MainActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.StripePayActivity;
import com.zenvizo.homefix.customerview.DialogCalendarView;
import com.zenvizo.homefix.customerview.DialogPayTypeService;
import com.zenvizo.homefix.customerview.DialogPhotoSelect;
import com.zenvizo.homefix.customerview.DialogShowMessage;
import com.zenvizo.homefix.customerview.DialogTimeSelect;
import com.zenvizo.homefix.mainpage.OrderMsgActivity;
import com.zenvizo.homefix.mine.AddressManagerActivity;
import com.zenvizo.homefix.mine.ReadPdfActivity;
import com.zenvizo.homefix.service.serviceorder.FragServiceChild;
import com.zenvizo.homefix.shopping.OrderListActivity;
import com.zenvizo.homefix.shopping.PaySuccessActivity;
import com.zenvizo.homefix.wxapi.WeChatPayActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import billing.Billing;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The repair services: the service tab, booking, my service orders, acting on them, their detail and comment. */
public class ServiceTest extends AppTestBase {

    /**
     * Starts signed out: tapping a service opens LoginActivity, and after signIn the same tag
     * opens the booking form with id1 2 and id2 22.
     */
    @Test
    public void serviceTab() throws Exception {
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.service);
        RecyclerView list = main.findViewById(R.id.recycleview);
        // The service tab lists two categories; row 1 is 家居安裝 and its tag 1 is 燈具安裝.
        waitFor(() -> list.getChildCount() == 2);
        View row = list.getChildAt(1);
        assertEquals("家居安裝", text(row, R.id.name));
        TagFlowLayout tags = row.findViewById(R.id.flowlayout);
        assertEquals("燈具安裝", ((TextView) tags.getChildAt(1)).getText().toString());
        tap(tags.getChildAt(1));
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
        signIn();
        tap(tags.getChildAt(1));
        Intent intent = started(main);
        assertEquals(ServiceOrderActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("id1", 0));
        assertEquals(22, intent.getIntExtra("id2", 0));
        // The back button on this tab starts ChatWindowActivity.
        tap(main, R.id.back);
        assertEquals(ChatWindowActivity.class.getName(), started(main).getComponent().getClassName());
    }

    /**
     * Fills every field of the booking form, submits it and checks each field of the stored order.
     */
    @Test
    public void bookARepair() throws Exception {
        signIn();
        // The first address is marked as default and the second is not, so the form is prefilled
        // from 陳大文's address.
        post(HttpUrl.addAddress, HttpParamsHelp.getInstance().paramsAddAddress("陳大文", "61234567", "1", "11", "皇后大道中1號", true, "", "852"));
        post(HttpUrl.addAddress, HttpParamsHelp.getInstance().paramsAddAddress("李小明", "62345678", "3", "31", "沙田正街2號", false, "", "852"));
        ServiceOrderActivity form = bookingForm();
        assertEquals("陳大文", text(form, R.id.repairman));
        assertEquals("香港島中西區", text(form, R.id.dropinaddr));

        tap(form, R.id.servicetype);
        RecyclerView menu = form.findViewById(R.id.menurecycleview);
        // Row 0 of the type menu, tag 1, gives 水電維修(電路).
        tap(((TagFlowLayout) menu.getChildAt(0).findViewById(R.id.flowlayout)).getChildAt(1));
        tap(form, R.id.confirm);
        assertEquals("水電維修(電路)", text(form, R.id.servicetype));

        tap(form, R.id.dropintime);
        pickDay(CalendarDay.today());
        // Confirming the time dialog without a choice keeps its first slot, 09:00-12:00.
        tap(dialog(DialogTimeSelect.class).findViewById(R.id.confirm));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today + "(09:00-12:00)", text(form, R.id.dropintime));

        tap(form, R.id.dropinaddr);
        AddressManagerActivity addresses = follow(form);
        ListView addressList = addresses.findViewById(R.id.listview);
        waitFor(() -> addressList.getCount() == 2);
        // Row 1 is the second address added. It replaces the area and the detail, but the
        // repairman stays 陳大文, as the stored consignee shows.
        addressList.performItemClick(null, 1, 0);
        returnResult(form, addresses);
        assertEquals("新界沙田區", text(form, R.id.dropinaddr));
        assertEquals("沙田正街2號", text(form, R.id.addrdetail));

        tap(form, R.id.areacode);
        pickAreaCode(form, "853");
        assertEquals("+853", text(form, R.id.areacode));

        // Part option 1 is stored in options as 師傅代購材料.
        tap(((RecyclerView) form.findViewById(R.id.partrecycleview)).getChildAt(1));
        ((EditText) form.findViewById(R.id.troubledescription)).setText("客廳燈不亮");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView media = form.findViewById(R.id.recycleview);
        addFromAlbum(form, media, "image/jpeg", "video/mp4");
        // Two picked files plus the add tile make 3 items.
        assertEquals(3, media.getAdapter().getItemCount());

        tap(form, R.id.btn_submit);
        tap(dialog(DialogShowMessage.class).findViewById(R.id.rightbtn));
        waitFor(form::isFinishing);
        assertEquals(getString(R.string.serviceorder_toast), toast());
        // last() is the order this submission just created.
        JsonObject order = last();
        assertEquals("水電維修(電路)", str(order, "category"));
        assertEquals(today, str(order, "visit_time"));
        assertEquals("(09:00-12:00)", str(order, "period_time"));
        assertEquals("師傅代購材料", str(order, "options"));
        assertEquals("陳大文", str(order, "consignee"));
        assertEquals("新界沙田區沙田正街2號", str(order, "address"));
        assertEquals("853", str(order, "zone"));
        assertEquals("客廳燈不亮", str(order, "question"));
        // Both picked files, one image and one video, are stored on the order.
        assertEquals(2, order.getAsJsonArray("files").size());
    }

    @Test
    public void bookingRefusesWhatIsMissingOrPastAndLimitsTheMedia() throws Exception {
        signIn();
        OrderListActivity orders = openOrders();
        View empty = tab(orders, 0).getView().findViewById(R.id.noorderlay);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        tap(empty.findViewById(R.id.placeordernow));
        ServiceOrderActivity form = follow(orders);
        RecyclerView menu = form.findViewById(R.id.menurecycleview);
        // The type menu lists both categories once loaded.
        waitFor(() -> menu.getAdapter().getItemCount() == 2);
        tap(form, R.id.btn_submit);
        assertEquals(getString(R.string.plsSelectServiceType), toast());
        tap(form, R.id.servicetype);
        tap(((TagFlowLayout) menu.getChildAt(0).findViewById(R.id.flowlayout)).getChildAt(0));
        tap(form, R.id.confirm);
        assertEquals("水電維修(水管)", text(form, R.id.servicetype));
        ((EditText) form.findViewById(R.id.repairman)).setText("陳大文");
        ((EditText) form.findViewById(R.id.tel)).setText("61234567");
        tap(form, R.id.btn_submit);
        assertEquals(getString(R.string.plsSelectTime), toast());
        tap(form, R.id.dropintime);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        Dialog calendar = pickDay(CalendarDay.from(yesterday));
        assertTrue(calendar.isShowing());
        // A day before today is refused: the calendar stays open and the form's time is left
        // unset.
        assertEquals("不能選擇當前日期之前的時間", toast());

        RecyclerView media = form.findViewById(R.id.recycleview);
        // With no media picked, tile 0 is the add tile.
        tap(media.getChildAt(0).findViewById(R.id.icon));
        tap(dialog(DialogPhotoSelect.class).findViewById(R.id.fromalbum));
        // Without storage permission the album only toasts.
        assertEquals(getString(R.string.pleaseAllowPermission), toast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        addFromAlbum(form, media, "video/mp4", "video/mp4", "image/png", "image/png", "image/png", "image/png", "image/png", "image/png");
        // Two videos and six images make 8 files, and with the add tile that is 9 items.
        assertEquals(9, media.getAdapter().getItemCount());
        tap(media.getChildAt(8).findViewById(R.id.icon));
        tap(dialog(DialogPhotoSelect.class).findViewById(R.id.takevideo));
        // Tile 8 is the add tile; with two videos already held, taking a video is refused.
        assertEquals("最多只能上傳2個視頻", toast());
        Thread.sleep(1000);
        addFromAlbum(form, media, "image/png");
        assertEquals(1, PictureSelectionConfig.getInstance().maxSelectNum);
        assertEquals(0, PictureSelectionConfig.getInstance().maxVideoSelectNum);
        // One more image fills the ninth slot. The picker opens allowing 1 image and 0 videos, and
        // the count stays 9 because the add tile is gone.
        assertEquals(9, media.getAdapter().getItemCount());
        media.measure(0, 0);
        media.layout(0, 0, 1000, 3000);
        // After layout, tile 8 is a file rather than the add tile, so it shows its delete icon.
        assertEquals(View.VISIBLE, media.getChildAt(8).findViewById(R.id.delete).getVisibility());
    }

    @Test
    public void aSecondDayWithoutASlotLeavesTheVisitShown() throws Exception {
        signIn();
        post(HttpUrl.addAddress, HttpParamsHelp.getInstance().paramsAddAddress("陳大文", "61234567", "1", "11", "皇后大道中1號", true, "", "852"));
        ServiceOrderActivity form = bookingForm();
        tap(form, R.id.dropintime);
        pickDay(CalendarDay.today());
        tap(dialog(DialogTimeSelect.class).findViewById(R.id.confirm));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        tap(form, R.id.dropintime);
        pickDay(CalendarDay.from(tomorrow));
        tap(dialog(DialogTimeSelect.class).findViewById(R.id.cancel));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today + "(09:00-12:00)", text(form, R.id.dropintime));
        ((EditText) form.findViewById(R.id.troubledescription)).setText("客廳燈不亮");
        tap(form, R.id.btn_submit);
        tap(dialog(DialogShowMessage.class).findViewById(R.id.rightbtn));
        waitFor(form::isFinishing);
        assertEquals(today, str(last(), "visit_time"));
    }

    @Test
    public void myServiceOrdersPagedByTab() throws Exception {
        signIn();
        // Twelve orders: the first two have status 3 and the other ten have status 0.
        for (int i = 0; i < 12; i++) order(i < 2 ? 3 : 0);
        OrderListActivity orders = openOrders();
        ListView all = list(orders, 0);
        // The all tab loads 10 orders on its first page.
        waitFor(() -> all.getCount() == 10);
        // Row 0 waits for a worker and row 11 waits for a comment, so the two earliest orders are
        // at the end and the list runs newest first.
        assertEquals(getString(R.string.waitForAllot), text(row(all, 0), R.id.orderstate));
        // This pull brings the count from 10 to 12, adding the remaining two orders.
        pull(tab(orders, 0).getView().findViewById(R.id.smartrefresh), true);
        waitFor(() -> all.getCount() == 12);
        assertEquals(getString(R.string.waitForEvaluate), text(row(all, 11), R.id.orderstate));
        tapTab(orders, 1);
        // Tab 1 holds the ten status-0 orders and tab 2 the two status-3 ones.
        waitFor(() -> list(orders, 1).getCount() == 10);
        tapTab(orders, 2);
        waitFor(() -> list(orders, 2).getCount() == 2);
        tap(row(all, 3));
        Intent detail = started(orders);
        assertEquals(ServiceOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the id of the row's bean as its id extra.
        assertEquals(idAt(all, 3), detail.getIntExtra("id", 0));
    }

    @Test
    public void aFileNamedWithoutADotShowsAsAVideoInTheListAndTheDetail() throws Exception {
        signIn();
        int id = order(0);
        JsonArray files = new JsonArray();
        files.add(server.url.replace("127.0.0.1", "localhost") + "/files/clip");
        stored(id).add("files", files);
        OrderListActivity orders = openOrders();
        ListView all = list(orders, 0);
        waitFor(() -> all.getCount() == 1);
        // Both the list row and the detail's attachment show the video marker for that file.
        assertEquals(View.VISIBLE, row(all, 0).findViewById(R.id.videoplay).getVisibility());
        ServiceOrderDetailActivity detail = detail(id, R.id.cancelorder);
        RecyclerView attachments = detail.findViewById(R.id.recycleview_trouble);
        waitFor(() -> attachments.getChildCount() == 1);
        assertEquals(View.VISIBLE, attachments.getChildAt(0).findViewById(R.id.videoplay).getVisibility());
    }

    @Test
    public void theTabsShowOnceWhenTheirViewIsMadeAgain() throws Exception {
        signIn();
        OrderListActivity orders = openOrders();
        FragmentManager fm = orders.getSupportFragmentManager();
        Fragment host = fm.findFragmentById(R.id.servicelay);
        fm.beginTransaction().detach(host).commitNow();
        fm.beginTransaction().attach(host).commitNow();
        // Idling runs the work posted while the view was rebuilt, so the strip is filled before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tabs = host.getView().findViewById(R.id.recycleview);
        assertEquals(4, tabs.getAdapter().getItemCount());
    }

    @Test
    public void actOnServiceOrdersFromTheList() throws Exception {
        signIn();
        // The statuses are 0, 1, 2, 2, 2, 4 and 3. The pending tab holds the five orders at status
        // 0, 1 or 2.
        int waiting = order(0), allotted = order(1), disputed = order(2), cash = order(2), card = order(2), done = order(4), rated = order(3);
        OrderListActivity orders = openOrders();
        ListView all = list(orders, 0);
        waitFor(() -> all.getCount() == 7);
        tapTab(orders, 1);
        ListView pending = list(orders, 1);
        waitFor(() -> pending.getCount() == 5);

        act(all, waiting, R.id.cancelorder);
        // Cancelling sets status 5 and drops the order from the pending tab, from 5 to 4.
        waitFor(() -> status(waiting) == 5 && pending.getCount() == 4
                && getString(R.string.canceled).equals(text(row(all, index(all, waiting)), R.id.orderstate)));
        act(all, allotted, R.id.reallocation);
        // Reallocating returns the order to status 0, and it stays in the pending tab.
        waitFor(() -> status(allotted) == 0
                && getString(R.string.waitForAllot).equals(text(row(pending, index(pending, allotted)), R.id.orderstate)));
        act(all, disputed, R.id.feenotright);
        // Refusing the fee sets status 6, and the order stays pending with 4 orders.
        waitFor(() -> status(disputed) == 6
                && getString(R.string.refusePrice).equals(text(row(all, index(all, disputed)), R.id.orderstate)));

        tap(row(all, index(all, cash)).findViewById(R.id.confirmfee));
        // Position 2 is cash: the order goes to status 3, leaves the pending tab and records 現金.
        pay(2);
        waitFor(() -> status(cash) == 3 && pending.getCount() == 3);
        assertEquals("現金", str(stored(cash), "payment_name"));

        tap(row(pending, index(pending, card)).findViewById(R.id.confirmfee));
        pay(0);
        // Position 0 leads to StripePayActivity, with a clientSecret beginning with pi_.
        Intent stripe = next(StripePayActivity.class);
        assertTrue(stripe.getStringExtra("clientSecret").startsWith("pi_"));
        start(StripePayActivity.class, stripe);
        assertEquals(getString(R.string.payfailed), toast());
        // Started while Billing.paid is false, the payment screen toasts a failure, and the order
        // stays at status 2 and pending.
        assertEquals(2, status(card));
        assertEquals(3, pending.getCount());
        try {
            // Billing.paid is static, so it is reset in finally to keep later tests at false even
            // if an assertion fails.
            Billing.paid = true;
            tap(row(pending, index(pending, card)).findViewById(R.id.confirmfee));
            pay(0);
            Intent paid = next(StripePayActivity.class);
            start(StripePayActivity.class, paid);
            assertEquals("paid on the server", 3, status(card));
            waitFor(() -> pending.getCount() == 2);
        } finally {
            Billing.paid = false;
        }
        // The all tab reloads on the payment; the deletion comes after that answer.
        SmartRefreshLayout reload = tab(orders, 0).getView().findViewById(R.id.smartrefresh);
        waitFor(() -> reload.getState() == RefreshState.None);

        act(all, done, R.id.deleteorder);
        // Deleting the status-4 order removes both the server record and its row.
        waitFor(() -> stored(done) == null && index(all, done) == -1);
        // viewBill on the status-3 order opens ReadPdfActivity with that order's pdf URL.
        tap(row(all, index(all, rated)).findViewById(R.id.viewBill));
        Intent bill = started(orders);
        assertEquals(ReadPdfActivity.class.getName(), bill.getComponent().getClassName());
        assertEquals(str(stored(rated), "pdf"), bill.getStringExtra("url"));
        ReadPdfActivity reader = start(ReadPdfActivity.class, bill);
        assertEquals(getString(R.string.orderbtn_viewbill), text(reader, R.id.title));
        // try-with-resources closes the response after the header check.
        try (Response pdf = get(bill.getStringExtra("url"))) {
            assertEquals("application/pdf", pdf.header("Content-Type"));
        }
    }

    @Test
    public void payingOnlineFromTheAllTabMovesTheOrderOutOfThePendingTab() throws Exception {
        signIn();
        int wechat = order(2);
        OrderListActivity orders = openOrders();
        tapTab(orders, 1);
        ListView pending = list(orders, 1);
        waitFor(() -> pending.getCount() == 1);
        tapTab(orders, 0);
        ListView all = list(orders, 0);
        waitFor(() -> all.getCount() == 1);
        try {
            Billing.paid = true;
            tap(row(all, 0).findViewById(R.id.confirmfee));
            // Position 3 leads to WeChatPayActivity.
            pay(3);
            start(WeChatPayActivity.class, next(WeChatPayActivity.class));
            waitFor(() -> status(wechat) == 3 && pending.getCount() == 0);
        } finally {
            Billing.paid = false;
        }
        // After a successful payment PaySuccessActivity starts with tag service; next skips any
        // other screens started before it.
        assertEquals("service", next(PaySuccessActivity.class).getStringExtra("tag"));
        waitFor(() -> getString(R.string.waitForEvaluate).equals(text(row(all, 0), R.id.orderstate)));
    }

    @Test
    public void serviceOrderDetail() throws Exception {
        signIn();
        int id = order(2);
        OrderListActivity orders = openOrders();
        ListView all = list(orders, 0);
        waitFor(() -> all.getCount() == 1);
        tap(row(all, 0));
        ServiceOrderDetailActivity detail = follow(orders);
        // confirmmoney shows only once the status-2 order has loaded.
        waitFor(() -> detail.findViewById(R.id.confirmmoney).getVisibility() == View.VISIBLE);
        assertEquals("訂單編號：" + str(stored(id), "service_order_sn"), text(detail, R.id.ordernum));
        assertTrue(text(detail, R.id.servicetype).endsWith("水電維修(水管)"));
        assertTrue(text(detail, R.id.dropinaddr).endsWith("香港島中西區皇后大道中1號"));
        assertEquals("水管漏水", text(detail, R.id.troubledescription));
        // The 480.00 comes from the price that order() writes for any status above 0.
        assertEquals("總金額：HK$ 480.00", text(detail, R.id.totalfee));
        assertTrue(text(detail, R.id.orderstate).endsWith("480.00"));
        // Of the eight action buttons, only confirmmoney and feenottrue show at status 2.
        assertVisible(detail, R.id.confirmmoney, R.id.feenottrue);

        RecyclerView files = detail.findViewById(R.id.recycleview_trouble);
        tap(files.getChildAt(0));
        Intent image = started(detail);
        assertEquals(CheckImgActivity.class.getName(), image.getComponent().getClassName());
        // The img extra lists the one photo that order() uploads.
        assertEquals(1, ((List<?>) image.getSerializableExtra("img")).size());
        start(CheckImgActivity.class, image);
        tap(detail, R.id.telicon);
        Intent dial = started(detail);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number dialled is the master_tel that order() stores.
        assertEquals("tel:62223333", dial.getDataString());

        // Each row gives a status followed by the only buttons that may show for it; statuses 5
        // and 6 show none. For example, status 4 shows deleteorder, checkcomment and viewBill.
        int[][] statusButtons = {{0, R.id.cancelorder}, {1, R.id.cancelorder, R.id.reallocation},
                {3, R.id.commentrightnow, R.id.viewBill}, {4, R.id.deleteorder, R.id.checkcomment, R.id.viewBill}, {5}, {6}};
        for (int[] expected : statusButtons) {
            // The status is changed in the store, and a new detail screen is opened so that it
            // loads that status.
            stored(id).addProperty("status", expected[0]);
            ServiceOrderDetailActivity other = detail(id, R.id.ordernum);
            // 訂單編號： has five characters, so a length above 5 means the order number has been
            // filled in.
            waitFor(() -> text(other, R.id.ordernum).length() > 5);
            int[] ids = new int[expected.length - 1];
            System.arraycopy(expected, 1, ids, 0, ids.length);
            assertVisible(other, ids);
            if (expected[0] == 6) assertEquals("等待師傅重新填寫收款信息", text(other, R.id.orderstate));
        }

        OrderMsgActivity messages = start(OrderMsgActivity.class);
        ListView messageList = messages.findViewById(R.id.listview);
        waitFor(() -> messageList.getCount() == 1);
        messageList.performItemClick(null, 0, 0);
        ServiceOrderDetailActivity fromMessage = follow(messages);
        waitFor(() -> text(fromMessage, R.id.ordernum).length() > 5);
        // Opening the detail from the message list leaves the latest message with message_status
        // 1.
        assertEquals(1, server.db.getAsJsonArray("messages").get(server.db.getAsJsonArray("messages").size() - 1)
                .getAsJsonObject().get("message_status").getAsInt());
    }

    @Test
    public void actOnAServiceOrderFromItsDetailAndTheTabsFollow() throws Exception {
        signIn();
        // Statuses 0, 1, 2, 2, 2 and 4; the pending tab holds the first five.
        int cancelled = order(0), allotted = order(1), disputed = order(2), cash = order(2), wechat = order(2), done = order(4);
        OrderListActivity orders = openOrders();
        ListView all = list(orders, 0);
        waitFor(() -> all.getCount() == 6);
        tapTab(orders, 1);
        ListView pending = list(orders, 1);
        waitFor(() -> pending.getCount() == 5);

        ServiceOrderDetailActivity detail = detail(cancelled, R.id.cancelorder);
        tap(detail, R.id.cancelorder);
        tap(dialog(DialogShowMessage.class).findViewById(R.id.rightbtn));
        // Cancelling closes the detail, and the pending tab drops from 5 to 4.
        waitFor(() -> detail.isFinishing() && pending.getCount() == 4);
        assertEquals(5, status(cancelled));
        assertEquals(getString(R.string.canceled), text(row(all, index(all, cancelled)), R.id.orderstate));

        ServiceOrderDetailActivity realloc = detail(allotted, R.id.reallocation);
        tap(realloc, R.id.reallocation);
        tap(dialog(DialogShowMessage.class).findViewById(R.id.rightbtn));
        waitFor(() -> realloc.isFinishing() && status(allotted) == 0);
        assertEquals(getString(R.string.waitForAllot), text(row(all, index(all, allotted)), R.id.orderstate));

        ServiceOrderDetailActivity dispute = detail(disputed, R.id.feenottrue);
        tap(dispute, R.id.feenottrue);
        tap(dialog(DialogShowMessage.class).findViewById(R.id.rightbtn));
        // Refusing the fee keeps the detail open and changes its state text.
        waitFor(() -> text(dispute, R.id.orderstate).equals("等待師傅重新填寫收款信息"));
        assertEquals(6, status(disputed));
        assertEquals(getString(R.string.refusePrice), text(row(pending, index(pending, disputed)), R.id.orderstate));

        ServiceOrderDetailActivity confirm = detail(cash, R.id.confirmmoney);
        tap(confirm, R.id.confirmmoney);
        pay(2);
        waitFor(() -> confirm.isFinishing() && status(cash) == 3 && pending.getCount() == 3);
        // A cash payment from the detail starts PaySuccessActivity and closes the detail.
        assertEquals(PaySuccessActivity.class.getName(), started(confirm).getComponent().getClassName());

        ServiceOrderDetailActivity online = detail(wechat, R.id.confirmmoney);
        tap(online, R.id.confirmmoney);
        pay(3);
        WeChatPayActivity weChat = start(WeChatPayActivity.class, next(WeChatPayActivity.class));
        assertEquals(getString(R.string.payfailed), toast());
        returnResult(online, weChat);
        // With Billing.paid false the payment fails: the detail stays open and the order stays at
        // status 2.
        assertFalse(online.isFinishing());
        assertEquals(2, status(wechat));

        ServiceOrderDetailActivity delete = detail(done, R.id.deleteorder);
        tap(delete, R.id.deleteorder);
        tap(dialog(DialogShowMessage.class).findViewById(R.id.rightbtn));
        waitFor(() -> delete.isFinishing() && index(all, done) == -1);
        // A deleted order's record is gone from the store as well as from the list.
        assertNull(stored(done));
    }

    @Test
    public void commentOnAServiceOrderAndViewTheComment() throws Exception {
        signIn();
        int id = order(3);
        OrderListActivity orders = openOrders();
        ListView all = list(orders, 0);
        waitFor(() -> all.getCount() == 1);
        tapTab(orders, 2);
        waitFor(() -> list(orders, 2).getCount() == 1);
        // The tabs' views are made again; they must still follow the bus.
        FragmentManager fm = orders.getSupportFragmentManager();
        Fragment host = fm.findFragmentById(R.id.servicelay);
        fm.beginTransaction().detach(host).commitNow();
        fm.beginTransaction().attach(host).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // The list is fetched again because the detach and attach made new tab views, which the
        // earlier ListView no longer belongs to.
        tap(row(list(orders, 0), 0).findViewById(R.id.commentnow));
        ServiceCommentActivity comment = follow(orders);
        View stars = comment.findViewById(R.id.ratingbar);
        // An ACTION_UP at half the bar's width is stored as 3 stars.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, stars.getWidth() * 0.5f, 1, 0));
        ((EditText) comment.findViewById(R.id.commentedit)).setText("師傅準時，手工好");
        tap(comment, R.id.commitcomment);
        tap(dialog(DialogShowMessage.class).findViewById(R.id.rightbtn));
        waitFor(comment::isFinishing);
        assertEquals(getString(R.string.evaluateSuccess), toast());
        assertEquals(4, status(id));
        assertEquals(3, stored(id).get("stars").getAsInt());
        assertEquals("師傅準時，手工好", str(stored(id), "evaluate"));
        // After the comment the order is at status 4, so tab 2 is empty and the all tab's row
        // reads over.
        assertEquals(0, list(orders, 2).getCount());
        assertEquals(getString(R.string.over), text(row(list(orders, 0), 0), R.id.orderstate));

        tap(row(list(orders, 0), 0).findViewById(R.id.checkcomment));
        ServiceCommentCheckActivity check = follow(orders);
        waitFor(() -> text(check, R.id.commentedit).equals("師傅準時，手工好"));
    }

    @Test
    public void anEmptyCommentIsNotSent() throws Exception {
        signIn();
        int id = order(3);
        ServiceOrderDetailActivity detail = detail(id, R.id.commentrightnow);
        tap(detail, R.id.commentrightnow);
        ServiceCommentActivity comment = follow(detail);
        tap(comment, R.id.commitcomment);
        assertEquals(getString(R.string.plsFillEvaluation), toast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof DialogShowMessage && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, status(id));
    }

    @Test
    public void cancellingFromTheDetailAsksToCancel() throws Exception {
        signIn();
        ServiceOrderDetailActivity detail = detail(order(0), R.id.cancelorder);
        tap(detail, R.id.cancelorder);
        assertEquals(getString(R.string.dialog_confirmcancel), ((TextView) dialog(DialogShowMessage.class).findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void bookingWithoutAnAreaAsksForTheArea() throws Exception {
        signIn();
        ServiceOrderActivity form = bookingForm();
        ((EditText) form.findViewById(R.id.repairman)).setText("陳大文");
        ((EditText) form.findViewById(R.id.tel)).setText("61234567");
        tap(form, R.id.dropintime);
        pickDay(CalendarDay.today());
        tap(dialog(DialogTimeSelect.class).findViewById(R.id.confirm));
        tap(form, R.id.btn_submit);
        assertEquals(getString(R.string.addaddr_area_hint), toast());
    }

    // ---- helpers ----


    private static String getString(int id) {
        // Reads from the application's resources, so no activity is needed.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String str(JsonObject o, String key) {
        // Gson's get returns null for a missing key, so this throws NullPointerException in that
        // case.
        return o.get(key).getAsString();
    }

    /**
     * Each of the eight action buttons must be VISIBLE exactly when it is listed. A listed button
     * that is hidden fails, and so does an unlisted one that shows.
     */
    private static void assertVisible(android.app.Activity detail, int... ids) {
        int[] all = {R.id.cancelorder, R.id.reallocation, R.id.confirmmoney, R.id.feenottrue, R.id.commentrightnow,
                R.id.viewBill, R.id.deleteorder, R.id.checkcomment};
        List<Integer> shown = new ArrayList<>();
        for (int id : ids) shown.add(id);
        for (int id : all) assertEquals(shown.contains(id), detail.findViewById(id).getVisibility() == View.VISIBLE);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Dialog> T dialog(Class<T> type) {
        // Both the type and the showing state are checked, so the cast below cannot fail.
        waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return (T) ShadowDialog.getLatestDialog();
    }

    /** The visit day, as a tap on the calendar hands it on. */
    private static Dialog pickDay(CalendarDay day) {
        DialogCalendarView calendar = dialog(DialogCalendarView.class);
        // Calls the selection callback directly, with the calendar widget and the selected flag
        // true.
        calendar.onDateSelected(calendar.findViewById(R.id.calendarview), day, true);
        // Idling runs the work the selection posted, such as opening the time dialog or the toast,
        // before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
        return calendar;
    }

    /** The placeholder tile, the album, and the picker handing back files of these types. */
    private static void addFromAlbum(ServiceOrderActivity form, RecyclerView media, String... types) throws Exception {
        // Measuring and laying out at 1000 by 3000 pixels makes the RecyclerView create its
        // children, which getChildAt needs.
        media.measure(0, 0);
        media.layout(0, 0, 1000, 3000);
        // The last child is the add tile.
        tap(media.getChildAt(media.getAdapter().getItemCount() - 1).findViewById(R.id.icon));
        tap(dialog(DialogPhotoSelect.class).findViewById(R.id.fromalbum));
        assertTrue(started(form).getComponent().getClassName().startsWith("com.luck.picture"));
        List<LocalMedia> picked = new ArrayList<>();
        for (String type : types) {
            // The extension is the MIME type after its six-character prefix, so image/jpeg gives
            // .jpeg and video/mp4 gives .mp4.
            File file = File.createTempFile("media", "." + type.substring(6));
            Files.write(file.toPath(), new byte[]{1, 2, 3});
            LocalMedia m = new LocalMedia();
            m.setAndroidQToPath(file.getPath());
            m.setMimeType(type);
            picked.add(m);
        }
        // The picker's static listener receives the list as its result; idling then lets the grid
        // update.
        PictureSelectionConfig.listener.onResult(picked);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A service order of the signed-in user with one photo, at a status that the worker side sets. */
    private static int order(int status) throws Exception {
        // One file[] part named leak.jpg, typed image/jpg and holding three bytes.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file[]", "leak.jpg", RequestBody.create(new byte[]{1, 2, 3}, MediaType.parse("image/jpg")));
        // The booking fields are added as form parts, with the visit time as the current time in
        // seconds.
        HttpParamsHelp.getInstance().paramsServiceOrderCreate("11", "1", "1", "陳大文", "61234567",
                String.valueOf(System.currentTimeMillis() / 1000), "1", "11", "皇后大道中1號", "水管漏水", "852").forEach(body::addFormDataPart);
        // Sent through the app's own client; the response is closed without being read.
        OkHttpConnectHelp.getInstance().getOkHttpClient().newCall(new Request.Builder().url(HttpUrl.serviceOrderCreate).post(body.build()).build()).execute().close();
        // Taken as the new order, being the last one in the store after the post.
        JsonObject o = last();
        o.addProperty("status", status);
        // For a status above 0 it adds a worker and a price, which the detail shows as 62223333
        // and HK$ 480.00.
        if (status > 0) {
            o.addProperty("master_name", "李師傅");
            o.addProperty("master_tel", "62223333");
            o.addProperty("service_order_price", "480.00");
        }
        return o.get("id").getAsInt();
    }

    private static Response get(String url) throws Exception {
        // The caller must close the response.
        return OkHttpConnectHelp.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
    }

    private static JsonObject last() {
        JsonArray all = server.db.getAsJsonArray("service_orders");
        // Throws if service_orders is empty.
        return all.get(all.size() - 1).getAsJsonObject();
    }

    private static JsonObject stored(int id) {
        // Returns null once the order has been deleted, which the deletion checks rely on.
        return stored("service_orders", id);
    }

    private static int status(int id) {
        // Throws NullPointerException for a deleted order.
        return stored(id).get("status").getAsInt();
    }

    /** The booking form, from a service on the service tab. */
    private static ServiceOrderActivity bookingForm() throws Exception {
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.service);
        RecyclerView categories = main.findViewById(R.id.recycleview);
        waitFor(() -> categories.getChildCount() == 2);
        tap(((TagFlowLayout) categories.getChildAt(1).findViewById(R.id.flowlayout)).getChildAt(1));
        ServiceOrderActivity form = follow(main);
        // This text shows the form has applied the category and service it was opened with.
        waitFor(() -> text(form, R.id.servicetype).equals("家居安裝(燈具安裝)"));
        return form;
    }

    /** From the mine tab: my orders, then the service orders. */
    private static OrderListActivity openOrders() throws Exception {
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.mine);
        tap(main, R.id.orderlay);
        OrderListActivity orders = follow(main);
        // serviceorder switches the list screen to service orders.
        tap(orders, R.id.serviceorder);
        return orders;
    }

    /** The detail of an order as a tap on its row opens it, once the given button shows. */
    private static ServiceOrderDetailActivity detail(int id, int button) {
        // Sends the same id extra that a tap on a row does.
        ServiceOrderDetailActivity detail = start(ServiceOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServiceOrderDetailActivity.class).putExtra("id", id));
        waitFor(() -> detail.findViewById(button).getVisibility() == View.VISIBLE);
        return detail;
    }

    private static FragServiceChild tab(OrderListActivity orders, int i) {
        Fragment host = orders.getSupportFragmentManager().findFragmentById(R.id.servicelay);
        // This is the tag a FragmentPagerAdapter gives its pages; the result is null until that
        // page has been created.
        return (FragServiceChild) host.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i);
    }

    private static ListView list(OrderListActivity orders, int i) {
        return tab(orders, i).getView().findViewById(R.id.listview);
    }

    private static void tapTab(OrderListActivity orders, int i) {
        Fragment host = orders.getSupportFragmentManager().findFragmentById(R.id.servicelay);
        RecyclerView tabs = host.getView().findViewById(R.id.recycleview);
        // Only tabs that are laid out can be tapped this way.
        tap(tabs.getChildAt(i));
    }

    private static View row(ListView list, int i) {
        // Builds a new row with a null convertView; the tests tap buttons on such rows and read
        // their state.
        return list.getAdapter().getView(i, null, list);
    }

    private static int idAt(ListView list, int i) {
        return ((com.zenvizo.data.bean.service.BeanResponseServiceOrder.DataBean) list.getAdapter().getItem(i)).getId();
    }

    private static int index(ListView list, int id) {
        // A linear search over the adapter; it returns -1 when the id is absent.
        for (int i = 0; i < list.getCount(); i++) if (idAt(list, i) == id) return i;
        return -1;
    }

    /** The next screen of that kind that the app started, passing over the others. */
    private static Intent next(Class<?> screen) {
        org.robolectric.shadows.ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitFor(() -> {
            // Intents for other screens at the head of the queue are removed, so later started()
            // calls no longer see them.
            while (app.peekNextStartedActivity() != null && !app.peekNextStartedActivity().getComponent().getClassName().equals(screen.getName())) {
                app.getNextStartedActivity();
            }
            return app.peekNextStartedActivity() != null;
        });
        // Removes the wanted intent from the queue and returns it.
        return app.getNextStartedActivity();
    }

    /** A row's button, then yes in the confirmation. */
    private static void act(ListView list, int id, int button) {
        tap(row(list, index(list, id)).findViewById(button));
        tap(dialog(DialogShowMessage.class).findViewById(R.id.rightbtn));
    }

    /** The payment picker: the given way, confirmed, then yes to the amount. */
    private static void pay(int position) {
        DialogPayTypeService payTypes = dialog(DialogPayTypeService.class);
        ((ListView) payTypes.findViewById(R.id.listview)).performItemClick(null, position, 0);
        tap(payTypes.findViewById(R.id.confirmbtn));
        // The amount is confirmed in a DialogShowMessage after the pay-type dialog.
        tap(dialog(DialogShowMessage.class).findViewById(R.id.rightbtn));
    }
}
