/*
 * Tests the shop-order screens reached from the Mine tab: OrderListActivity's tabs of
 * FragShoppingChild lists, paging, cancelling, confirming receipt, deleting, paying by card or
 * WeChat, the order detail, and writing and viewing a comment. Each test makes a new user with an
 * address, then seeds orders through the app's create and state-change requests plus a status
 * written straight into server.db. Statuses go 0 unpaid, 1 shipped, 2 received, 3 commented and 5
 * cancelled. Tabs are chosen through the list's own onItemClick and rows are built through the
 * adapters, so assertions do not depend on layout. Results are checked in both the views and the
 * stored orders.
 */
package com.zenvizo.homefix.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zenvizo.data.HttpParamsHelp;
import com.zenvizo.data.HttpUrl;
import com.zenvizo.homefix.AppTestBase;
import com.zenvizo.homefix.MainActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.StripePayActivity;
import com.zenvizo.homefix.category.FragmentCategory;
import com.zenvizo.homefix.category.GoodsDetail2Activity;
import com.zenvizo.homefix.customerview.DialogPayTypeService;
import com.zenvizo.homefix.shopping.shoppingorder.FragShoppingChild;
import com.zenvizo.homefix.wxapi.WeChatPayActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import billing.Billing;

/** My orders (OrderListActivity's shop tabs, from the Mine tab), acting on them, their detail and comments. */
public class ShoppingOrdersTest extends AppTestBase {

    /**
     * Holds the id of the address user() saved; order() passes it to every order it creates.
     */
    private String addressId;
    /**
     * Set by orders(); one test hands the list's result back to it.
     */
    private MainActivity main;

    @Test
    public void eachTabShowsItsOrders() throws Exception {
        user();
        // Orders are created in status order 0 to 3, so ids[k] has status k. The All tab lists
        // newest first, so its row 0 is ids[3], already commented and shown as over.
        int[] ids = {order(0, "2"), order(1, "2"), order(2, "2"), order(3, "2")};
        OrderListActivity list = orders();
        FragShoppingChild all = tab(list, FragShoppingChild.MODE_ALL, 4);
        assertTrue(text(row(all, 0), R.id.ordernumber).endsWith(sn(ids[3])));
        assertEquals(list.getString(R.string.order_over), text(row(all, 0), R.id.orderstate));
        assertEquals("X1", text(row(all, 0), R.id.num));
        // The modes run from to-pay (1) to over (4), and each tab holds exactly the order with
        // status mode − 1.
        for (int mode = FragShoppingChild.MODE_WAITFORPAY; mode <= FragShoppingChild.MODE_OVER; mode++) {
            assertTrue(text(row(tab(list, mode, 1), 0), R.id.ordernumber).endsWith(sn(ids[mode - 1])));
        }
    }

    @Test
    public void pagesOfTenThenTheEmptyViewLeadsToTheStore() throws Exception {
        user();
        // Eleven orders make a first page of ten plus one.
        for (int i = 0; i < 11; i++) order(0, "2");
        OrderListActivity list = orders();
        FragShoppingChild all = tab(list, FragShoppingChild.MODE_ALL, 10);
        // The first load-more brings the eleventh order. The second loads an empty page, after
        // which the third pull is refused.
        assertTrue(more(all));
        waitFor(() -> listOf(all).getCount() == 11);
        assertTrue(more(all));
        assertFalse("an empty page ends the paging", more(all));
        // No order is shipped, so the to-receive tab shows its empty view. Tapping its button and
        // handing the list's result to main brings up the store category tab.
        FragShoppingChild toReceive = tab(list, FragShoppingChild.MODE_WAITFORRECEIVE, 0);
        View empty = toReceive.getView().findViewById(R.id.noorderlay);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        tap(toReceive.getView().findViewById(R.id.placeordernow));
        returnResult(main, list);
        assertFalse("the store tab shows", main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentCategory).findFirst().get().isHidden());
    }

    @Test
    public void cancelConfirmReceiptAndDeleteFromTheList() throws Exception {
        user();
        // Newest first, the All rows are elsewhere (0), shipped (1), done (2) and unpaid (3).
        int unpaid = order(0, "2"), done = order(3, "2"), shipped = order(1, "2"), elsewhere = order(0, "2");
        OrderListActivity list = orders();
        FragShoppingChild toPay = tab(list, FragShoppingChild.MODE_WAITFORPAY, 2);
        FragShoppingChild toReceive = tab(list, FragShoppingChild.MODE_WAITFORRECEIVE, 1);
        FragShoppingChild over = tab(list, FragShoppingChild.MODE_OVER, 1);
        FragShoppingChild all = tab(list, FragShoppingChild.MODE_ALL, 4);

        // Cancelled meanwhile on another device: the server refuses, the tabs stay.
        post(HttpUrl.changeShoppingOrderState, HttpParamsHelp.getInstance().paramsCancleShoppingOrder("" + elsewhere));
        tap(row(all, 0).findViewById(R.id.cancelorder));
        confirm();
        // The list loaded before the server-side cancel, so the row still offers cancel. The
        // server refuses, the toast shows, and to-pay keeps both orders.
        waitFor(() -> toast().equals("訂單當前狀態不能進行此操作"));
        assertEquals(2, listOf(toPay).getCount());

        tap(row(all, 3).findViewById(R.id.cancelorder));
        confirm();
        // The cancel sets status 5, removes the order from to-pay and relabels its All row, while
        // elsewhere stays listed.
        waitFor(() -> status(unpaid) == 5 && listOf(toPay).getCount() == 1);
        assertEquals("訂單已取消", toast());
        assertEquals(list.getString(R.string.order_canceled), text(row(all, 3), R.id.orderstate));

        tap(row(all, 1).findViewById(R.id.confirmreceive));
        confirm();
        // Confirming receipt moves the shipped order to status 2, out of to-receive and into
        // waiting for comment.
        waitFor(() -> status(shipped) == 2 && listOf(toReceive).getCount() == 0);
        assertEquals(list.getString(R.string.order_waitforcomment), text(row(all, 1), R.id.orderstate));

        tap(row(all, 2).findViewById(R.id.deleteorder));
        confirm();
        // Deleting the commented order removes it from the server and from both the All and over
        // tabs.
        waitFor(() -> stored(done) == null && listOf(all).getCount() == 3 && listOf(over).getCount() == 0);
    }

    @Test
    public void payFromTheListByCardThenByWeChat() throws Exception {
        user();
        // Payment "2" leads to StripePayActivity and "7" to WeChatPayActivity, as the started
        // activities below show. Newest first, to-pay row 0 is the WeChat order and row 1 the card
        // order.
        int card = order(0, "2"), weChat = order(0, "7");
        OrderListActivity list = orders();
        FragShoppingChild all = tab(list, FragShoppingChild.MODE_ALL, 2);
        FragShoppingChild toPay = tab(list, FragShoppingChild.MODE_WAITFORPAY, 2);

        // While Billing.paid is false the card payment fails: the toast shows and the order stays
        // unpaid in to-pay.
        tap(row(toPay, 1).findViewById(R.id.confirmtopay));
        payWithTheOrdersMethod();
        StripePayActivity stripe = next(list);
        assertEquals(String.valueOf(card), stripe.getIntent().getStringExtra("orderId"));
        assertEquals(list.getString(R.string.payfailed), toast());
        assertEquals(0, status(card));
        assertEquals(2, listOf(toPay).getCount());

        // A tab whose view is made again, as a pager makes it, still follows the payments.
        list.getSupportFragmentManager().beginTransaction().detach(toPay).commitNow();
        list.getSupportFragmentManager().beginTransaction().attach(toPay).commitNow();
        // Billing.paid makes the next payments succeed, and the finally block resets it so later
        // tests start from failing payments.
        Billing.paid = true;
        try {
            tap(row(toPay, 1).findViewById(R.id.confirmtopay));
            payWithTheOrdersMethod();
            stripe = next(list);
            // On success the order is stored as 1 and leaves to-pay, and its All row is
            // relabelled. The list's result from the card screen then starts PaySuccessActivity.
            assertEquals("paid on the server", 1, stored(card).get("status").getAsInt());
            waitFor(() -> listOf(toPay).getCount() == 1);
            assertEquals(list.getString(R.string.order_waitforreceive), text(row(all, 1), R.id.orderstate));
            returnResult(list, stripe);
            assertEquals(PaySuccessActivity.class.getName(), started(list).getComponent().getClassName());

            // Back on All with two rows, row 0 is the WeChat order. It takes the same success
            // path, and its pay screen gets the shopping tag.
            tab(list, FragShoppingChild.MODE_ALL, 2);
            tap(row(all, 0).findViewById(R.id.confirmtopay));
            payWithTheOrdersMethod();
            WeChatPayActivity pay = next(list);
            assertEquals(1, stored(weChat).get("status").getAsInt());
            assertEquals("shopping", pay.getIntent().getStringExtra("tag"));
            waitFor(() -> listOf(toPay).getCount() == 0);
            assertEquals(list.getString(R.string.order_waitforreceive), text(row(all, 0), R.id.orderstate));
            assertEquals(PaySuccessActivity.class.getName(), started(list).getComponent().getClassName());
        } finally {
            Billing.paid = false;
        }
    }

    @Test
    public void orderDetailFromTheListWithItsActions() throws Exception {
        user();
        int unpaid = order(0, "2"), shipped = order(1, "2");
        OrderListActivity list = orders();
        FragShoppingChild all = tab(list, FragShoppingChild.MODE_ALL, 2);
        // Row 1 is the unpaid card order, so its detail shows HK$ 899.00, the card method and a
        // visible pay button.
        tap(row(all, 1));
        ShoppingOrderDetailActivity detail = next(list);
        waitFor(() -> text(detail, R.id.ordernumber).endsWith(sn(unpaid)));
        assertEquals("陳大文", text(detail, R.id.name));
        assertEquals("香港島中西區皇后大道中1號", text(detail, R.id.address));
        assertEquals("HK$ 899.00", text(detail, R.id.realpay));
        assertEquals("信用卡支付", text(detail, R.id.paytypetext));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.confirmtopay).getVisibility());

        // The first goods line opens that product's detail, which stays open.
        tap(((android.view.ViewGroup) detail.findViewById(R.id.childitemlay)).getChildAt(0));
        GoodsDetail2Activity goods = follow(detail);
        assertFalse(goods.isFinishing());
        waitFor(() -> text(goods, R.id.name).equals("橡木茶几"));

        // Billing.paid is false here, so paying from the detail fails with the same toast.
        tap(detail, R.id.confirmtopay);
        payWithTheOrdersMethod();
        next(detail);
        assertEquals(detail.getString(R.string.payfailed), toast());

        // Cancelling from the detail finishes it and relabels the All row behind it as cancelled.
        tap(detail, R.id.cancelorder);
        confirm();
        waitFor(() -> status(unpaid) == 5 && detail.isFinishing());
        assertEquals(detail.getString(R.string.order_canceled), text(row(all, 1), R.id.orderstate));

        // Row 0 is the shipped order, which offers confirm receipt once its detail loads.
        // Confirming sets status 2 and finishes the detail.
        tap(row(all, 0));
        ShoppingOrderDetailActivity second = next(list);
        waitFor(() -> second.findViewById(R.id.confirmreceive).getVisibility() == View.VISIBLE);
        tap(second, R.id.confirmreceive);
        confirm();
        waitFor(() -> status(shipped) == 2 && second.isFinishing());
        assertEquals(detail.getString(R.string.order_waitforcomment), text(row(all, 0), R.id.orderstate));
    }

    @Test
    public void commentWithNinePhotosThenViewIt() throws Exception {
        user();
        int id = order(2, "2");
        OrderListActivity list = orders();
        FragShoppingChild toComment = tab(list, FragShoppingChild.MODE_WAITFORCOMMENT, 1);
        tap(row(toComment, 0).findViewById(R.id.commentnow));
        ShoppingCommentActivity comment = follow(list);
        View stars = comment.findViewById(R.id.ratingbar);
        // An ACTION_UP at x 70 on the rating bar sets the three stars stored below.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 70, 5, 0));
        ((EditText) comment.findViewById(R.id.edit)).setText("質量很好");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView photos = comment.findViewById(R.id.recycleviewimg);
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        for (int i = 0; i < 9; i++) {
            // Each round taps the last tile, the add tile, then picks from the album and returns
            // one photo through the picker's static listener. It then idles the main looper for a
            // second so the tiles update.
            tap(item(photos, photos.getAdapter().getItemCount() - 1).findViewById(R.id.icon));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.fromalbum));
            LocalMedia media = new LocalMedia();
            media.setAndroidQToPath(photo.getPath());
            PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // After the ninth photo the add tile is gone, so the count is 9 rather than 10.
        assertEquals("nine photos and no more tile", 9, photos.getAdapter().getItemCount());
        tap(comment, R.id.cmmitcomment);
        confirm();
        // Submitting sets status 3, removes the order from to-comment and finishes the comment
        // screen. The stored evaluation keeps the remark, three stars and nine images.
        waitFor(() -> status(id) == 3 && listOf(toComment).getCount() == 0);
        assertTrue(comment.isFinishing());
        JsonObject evaluate = stored(id).getAsJsonObject("evaluate");
        assertEquals("質量很好", evaluate.get("evaluate_remark").getAsString());
        assertEquals(3.0, evaluate.get("stars").getAsDouble(), 0);
        assertEquals(9, evaluate.getAsJsonArray("evaluate_image").size());

        FragShoppingChild over = tab(list, FragShoppingChild.MODE_OVER, 1);
        tap(row(over, 0).findViewById(R.id.seecomment));
        ShoppingCommentCheckActivity check = follow(list);
        waitFor(() -> text(check, R.id.comment).equals("質量很好"));
        RecyclerView images = check.findViewById(R.id.recycleviewimg);
        assertEquals(9, images.getAdapter().getItemCount());
        // Tapping the third image starts a viewer whose img extra is a one-entry list holding that
        // image's stored path.
        tap(item(images, 2).findViewById(R.id.icon));
        assertEquals(Collections.singletonList(evaluate.getAsJsonArray("evaluate_image").get(2).getAsString()),
                started(check).getSerializableExtra("img"));
    }

    // ---- helpers ----

    /** A new signed-in user with a default address. */
    private void user() throws Exception {
        signIn();
        // The new address is the last entry of the server's address array, which is where its id
        // is read from.
        post(HttpUrl.addAddress, HttpParamsHelp.getInstance().paramsAddAddress("陳大文", "91234567", "1", "11", "皇后大道中1號", true, "", "852"));
        JsonArray addresses = server.db.getAsJsonArray("addresses");
        addressId = addresses.get(addresses.size() - 1).getAsJsonObject().get("id").getAsString();
    }

    /** An order of one coffee table, made as the checkout makes it, then moved on: 1 shipped by the shop, 2 received, 3 commented. */
    private int order(int status, String payment) throws Exception {
        // Restocks SKU 301 on every call, so a test can create as many orders as it needs.
        server.db.getAsJsonArray("products").get(2).getAsJsonObject().getAsJsonArray("skus").get(0).getAsJsonObject().addProperty("stock", 99);
        // The product list names product 3 with SKU 301, one unit. The reply's store_order_id is
        // the id of the new order.
        String id = post(HttpUrl.createOrder, HttpParamsHelp.getInstance().paramsCreateOrder(addressId, payment, "", "",
                "[{\"id\":\"3\",\"number\":\"1\",\"options_id\":\"301\"}]", false)).getAsJsonObject("data").get("store_order_id").getAsString();
        // Status 1 is written straight into the db, while 2 and 3 go through the receipt and
        // comment requests, 4.0 stars. Each step builds on the one before it, so order(3, …)
        // passes through 1 and 2.
        if (status > 0) stored(Integer.parseInt(id)).addProperty("status", 1);
        if (status > 1) post(HttpUrl.changeShoppingOrderState, HttpParamsHelp.getInstance().paramsChangeShoppingOrderState(id, "2"));
        if (status > 2) post(HttpUrl.changeShoppingOrderState, HttpParamsHelp.getInstance().paramsShoppingOrderComment(id, "4.0", "好"));
        return Integer.parseInt(id);
    }

    private static JsonObject stored(int id) {
        // Gives null once the order is deleted, which the delete test waits for.
        return stored("orders", id);
    }

    private static int status(int id) {
        return stored(id).get("status").getAsInt();
    }

    private static String sn(int id) {
        return stored(id).get("store_order_sn").getAsString();
    }

    /** The order list, opened from the Mine tab. */
    private OrderListActivity orders() throws Exception {
        main = start(MainActivity.class);
        // The Mine tab's order entry starts the list, which follow returns.
        tap(main, R.id.mine);
        tap(main, R.id.orderlay);
        return follow(main);
    }


    /** The activity that one starts next, once it has started it. */
    private static <T extends Activity> T next(Activity from) throws Exception {
        // Starts can come after a server reply, so the wait comes before follow.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from);
    }

    /** The shop tab of that mode, chosen as its tab does, once it shows that many orders. */
    private static FragShoppingChild tab(OrderListActivity list, int mode, int count) {
        // Passing the mode as the position selects that tab as a tap would. The loop finds the
        // fragment whose mode matches and waits for its count, and fails if none does.
        list.onItemClick(mode, null);
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragShoppingChild && ((FragShoppingChild) f).getCurrMode() == mode) {
                waitFor(() -> listOf((FragShoppingChild) f).getCount() == count);
                return (FragShoppingChild) f;
            }
        }
        throw new AssertionError("no tab " + mode);
    }

    /** Pulls up for the next page, once the last load is over; false when the list takes no more. */
    private static boolean more(FragShoppingChild tab) {
        SmartRefreshLayout refresh = tab.getView().findViewById(R.id.smartrefresh);
        // Pulling only when the layout is idle keeps a load-more from overlapping the previous
        // load.
        waitFor(() -> refresh.getState() == RefreshState.None);
        return pull(refresh, true);
    }

    private static ListView listOf(FragShoppingChild tab) {
        return tab.getView().findViewById(R.id.listview);
    }

    private static View row(FragShoppingChild tab, int position) {
        ListView list = listOf(tab);
        // getView with no convertView builds a fresh row for any position, laid out or not.
        return list.getAdapter().getView(position, null, list);
    }

    private static View item(RecyclerView list, int position) {
        // Creating and binding a holder directly gives the item's view whether or not the
        // RecyclerView has laid it out.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The right button of the confirm dialog now showing. */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails at once if no confirm dialog is showing, instead of tapping one that has been
        // dismissed.
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(R.id.rightbtn));
    }

    /** The payment methods come up with the order's own chosen; confirm it. */
    private static void payWithTheOrdersMethod() {
        // The dialog is awaited by type, because an earlier confirm dialog may still be the
        // latest. Its confirm button pays with the method already chosen.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogPayTypeService && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirmbtn));
    }
}
