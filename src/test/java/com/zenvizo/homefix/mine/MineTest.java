/*
 * Exercises the Mine tab of MainActivity and the screens it opens. Each test seeds the test
 * server, either through post calls or by editing its JSON store server.db directly, then drives
 * the UI and checks view text, started intents and stored records. The fields main and mine are
 * filled by mine(), and the later steps of a test read them, so a test that uses them calls mine()
 * first. List and grid rows are read through their adapters, except in the one test that checks
 * the laid-out size of a cell.
 */
package com.zenvizo.homefix.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zenvizo.data.HttpParamsHelp;
import com.zenvizo.data.HttpUrl;
import com.zenvizo.data.SpfHelp;
import com.zenvizo.homefix.AppTestBase;
import com.zenvizo.homefix.LicenseActivity;
import com.zenvizo.homefix.MainActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.category.FragmentCategory;
import com.zenvizo.homefix.category.GoodsDetail2Activity;
import com.zenvizo.homefix.customerview.DialogShowMessage;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The Mine tab (FragMine) and the screens it opens: coupons with their detail, collections, terms. */
public class MineTest extends AppTestBase {

    /**
     * Set by mine(), which stores a newly started MainActivity here each time it runs; it stays
     * null until then.
     */
    private MainActivity main;
    /**
     * The root view of the FragMine fragment found in main after the Mine tab is tapped; every id
     * the tests read on the tab is looked up inside it.
     */
    private View mine;

    @Test
    public void mineTabShowsTheUserAndRefreshes() throws Exception {
        // The default name depends on the signed-in number: the tab shows 用戶 followed by the
        // number from its fifth character on, so 91234567 would show as 用戶4567.
        String tel = signIn();
        // Region ids 2 and 21 come back later in the avatar intent's addr extra as 九龍油尖旺區, placed
        // before the street line.
        post(HttpUrl.addAddress, HttpParamsHelp.getInstance().paramsAddAddress("陳大文", "91234567", "2", "21", "彌敦道1號", true, "", "852"));
        mine();
        waitFor(() -> text(mine, R.id.username).equals("用戶" + tel.substring(4)));
        assertEquals(main.getString(R.string.level) + "1", text(mine, R.id.vipimg));
        assertEquals("服務時間 09:00-18:00", text(mine, R.id.serviceTime));
        // orderpoint stays GONE until the user has an order, and couponpoint shows because a new
        // account already holds coupons.
        assertEquals("no new order news yet", View.GONE, mine.findViewById(R.id.orderpoint).getVisibility());
        assertEquals("the new user's coupons", View.VISIBLE, mine.findViewById(R.id.couponpoint).getVisibility());

        // The nickname and the order are placed on the server without the tab knowing, so only the
        // pull-to-refresh below can bring them onto the screen.
        post(HttpUrl.personalInfoSet, HttpParamsHelp.getInstance().paramsPersonalInfoSet("小明", "", "", "", "", ""));
        JsonArray addresses = server.db.getAsJsonArray("addresses");
        // The address id is taken from the last element of the addresses array, which is the one
        // just added; the goods JSON orders one unit of product 3 with option 301.
        post(HttpUrl.createOrder, HttpParamsHelp.getInstance().paramsCreateOrder(addresses.get(addresses.size() - 1).getAsJsonObject().get("id").getAsString(),
                "2", "", "", "[{\"id\":\"3\",\"number\":\"1\",\"options_id\":\"301\"}]", false));
        pull(mine.findViewById(R.id.smartrefresh), false);
        waitFor(() -> text(mine, R.id.username).equals("小明"));
        // The refresh also writes the new name into SpfHelp, not only onto the screen.
        assertEquals("saved as the app's user", "小明", SpfHelp.getInstnce().getName());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.orderpoint).getVisibility());

        tap(mine.findViewById(R.id.usericon));
        // The addr extra joins the region names and the street line with no separator.
        assertEquals("九龍油尖旺區彌敦道1號", started(main).getStringExtra("addr"));

        tap(mine.findViewById(R.id.servicetellay));
        // The service-phone dialog must be a DialogShowMessage that is showing before its views
        // are read.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogShowMessage && ShadowDialog.getLatestDialog().isShowing());
        Dialog phone = ShadowDialog.getLatestDialog();
        assertEquals("+852 2345 6789", ((TextView) phone.findViewById(R.id.content)).getText().toString());
        tap(phone.findViewById(R.id.rightbtn));
        Intent dial = started(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI keeps the number exactly as the dialog shows it, spaces included.
        assertEquals("tel:+852 2345 6789", dial.getData().toString());

        tap(mine.findViewById(R.id.termsOfService));
        LicenseActivity terms = follow(main);
        // String.valueOf turns the shadow's null, before any page has loaded, into the text
        // "null", so the check stays false instead of throwing.
        waitFor(() -> String.valueOf(shadowOf((WebView) terms.findViewById(R.id.webview)).getLastLoadedUrl()).endsWith("/page/deal"));
        tap(mine.findViewById(R.id.provicyPolicy));
        LicenseActivity privacy = follow(main);
        waitFor(() -> String.valueOf(shadowOf((WebView) privacy.findViewById(R.id.webview)).getLastLoadedUrl()).endsWith("/page/privacy"));
    }

    /**
     * Covers the coupon list, which greys out an expired coupon, and the detail of a valid coupon,
     * whose shop-now button passes a result back through the list to main so that the store tab
     * shows.
     */
    @Test
    public void couponsAndACouponsDetailLeadToTheStore() throws Exception {
        signIn();
        JsonArray coupons = server.db.getAsJsonArray("user_coupons");
        // Sets the expire field of the second-to-last coupon to 1000; the test then reads that
        // coupon as the expired row 0.
        coupons.get(coupons.size() - 2).getAsJsonObject().addProperty("expire", 1000);
        mine();
        tap(mine.findViewById(R.id.couponlay));
        DiscountCouponActivity list = follow(main);
        ListView rows = list.findViewById(R.id.listview);
        waitFor(() -> rows.getCount() == 2);
        // getView with a null convertView builds new row views for positions 0 and 1 without
        // needing the ListView to lay them out.
        View expired = rows.getAdapter().getView(0, null, rows), valid = rows.getAdapter().getView(1, null, rows);
        assertEquals("新人優惠券", text(expired, R.id.name));
        // The expired row's name is drawn in gray_CDCDCD, while the valid row's name is black.
        assertEquals(list.getColor(R.color.gray_CDCDCD), ((TextView) expired.findViewById(R.id.name)).getCurrentTextColor());
        assertEquals("HK$100.00", text(valid, R.id.price));
        assertEquals(list.getColor(R.color.black), ((TextView) valid.findViewById(R.id.name)).getCurrentTextColor());

        tap(valid.findViewById(R.id.itemlay));
        CouponDetailActivity detail = follow(list);
        waitFor(() -> text(detail, R.id.name).equals("滿千減百"));
        // The threshold is shown with a thousands separator and two decimals, so a limit of 1000
        // reads HK$1,000.00.
        assertEquals("滿HK$1,000.00可使用", text(detail, R.id.uselimit));
        assertTrue(text(detail, R.id.time).startsWith("有效期至："));
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("/page/coupon"));
        tap(detail, R.id.btnshoppingnow);
        // The results go back in order: first detail to list, then list to main. Only after that
        // does main switch to FragmentCategory.
        returnResult(list, detail);
        returnResult(main, list);
        // get() throws NoSuchElementException if main holds no FragmentCategory.
        assertFalse("the store tab shows", main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentCategory).findFirst().get().isHidden());
    }

    /**
     * Covers the collection grid: opening a product, edit mode, deleting with no selection,
     * deleting one selected item and deleting all. Each deletion is checked against the server's
     * collects records.
     */
    @Test
    public void collectionsOpenTheGoodsAndAreManaged() throws Exception {
        signIn();
        // Products 1, 2 and 3 are collected in that order.
        for (String id : new String[]{"1", "2", "3"}) post(HttpUrl.collect, HttpParamsHelp.getInstance().paramsCollect(id));
        mine();
        tap(mine.findViewById(R.id.mycollect));
        MyCollectionActivity collections = follow(main);
        RecyclerView grid = collections.findViewById(R.id.recycleview);
        waitFor(() -> grid.getAdapter().getItemCount() == 3);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Collection prices put a space after HK$, unlike the coupon prices.
        assertEquals("橡木茶几", text(item(grid, 0), R.id.goodsname));
        assertEquals("HK$ 899.00", text(item(grid, 0), R.id.goodsprice));
        tap(item(grid, 0));
        Intent goods = started(collections);
        assertEquals(GoodsDetail2Activity.class.getName(), goods.getComponent().getClassName());
        // Item 0 opens product 3, the last one collected.
        assertEquals(3, goods.getIntExtra("id", -1));

        // righttext switches the grid into edit mode, which shows bottomlay with the select-all
        // and delete controls.
        tap(collections, R.id.righttext);
        assertEquals(View.VISIBLE, collections.findViewById(R.id.bottomlay).getVisibility());
        // Deleting with nothing selected only toasts and asks for no confirmation.
        tap(collections, R.id.deletebtn);
        assertEquals("請選擇要刪除的商品", toast());
        // Selects the item at position 1. Products 1 and 3 remain afterwards, so that position
        // held product 2.
        tap(item(grid, 1).findViewById(R.id.selecticon));
        tap(collections, R.id.deletebtn);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rightbtn));
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals("已刪除", toast());
        assertEquals(List.of(1, 3), collected());

        SmartRefreshLayout refresh = collections.findViewById(R.id.smartrefresh);
        // Select-all is tapped only after the reload started by the deletion has settled, so that
        // it acts on the reloaded rows.
        waitFor(() -> refresh.getState() == RefreshState.None);
        tap(collections, R.id.selectall);
        tap(collections, R.id.deletebtn);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rightbtn));
        // nocollectlay shows once the last collections are gone.
        waitFor(() -> collections.findViewById(R.id.nocollectlay).getVisibility() == View.VISIBLE);
        assertEquals(List.of(), collected());
    }

    /**
     * On a 360dp by 640dp screen in edit mode, once the select icon has been laid out, the product
     * name must still take more than half of its cell's width.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aCollectionReadsAsACardInItsColumn() throws Exception {
        signIn();
        post(HttpUrl.collect, HttpParamsHelp.getInstance().paramsCollect("1"));
        // Started directly, without going through the Mine tab.
        MyCollectionActivity collections = start(MyCollectionActivity.class);
        RecyclerView grid = collections.findViewById(R.id.recycleview);
        // getChildCount counts laid-out children, unlike the adapter's item count, so the cell
        // read below exists and has a size.
        waitFor(() -> grid.getChildCount() == 1);
        tap(collections, R.id.righttext);
        View cell = grid.getChildAt(0);
        // The select icon has a width only after the layout pass that follows the switch to edit
        // mode.
        waitFor(() -> cell.findViewById(R.id.selecticon).getWidth() > 0);
        // For example, a cell 170 pixels wide needs a name view wider than 85 pixels.
        assertTrue(cell.findViewById(R.id.goodsname).getWidth() * 2 > cell.getWidth());
    }

    // ---- helpers ----

    /** The main screen on the Mine tab. */
    private void mine() {
        main = start(MainActivity.class);
        tap(main, R.id.mine);
        // get() throws NoSuchElementException if no FragMine is among main's fragments.
        mine = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FragMine).findFirst().get().getView();
    }

    /** The products the signed-in user has collected, by id. */
    private static List<Integer> collected() {
        // tokens maps each token to a user id, and the app's current token picks out the signed-in
        // user.
        int user = server.db.getAsJsonObject("tokens").get(SpfHelp.getInstnce().getToken()).getAsInt();
        List<Integer> ids = new ArrayList<>();
        for (JsonElement c : server.db.getAsJsonArray("collects")) {
            if (c.getAsJsonObject().get("user").getAsInt() == user) ids.add(c.getAsJsonObject().get("product").getAsInt());
        }
        // Sorted ascending, with sort(null) using natural order, so the result can be compared
        // with List.of regardless of the order the server stores them in.
        ids.sort(null);
        return ids;
    }


    /**
     * Creates a holder of the position's view type and binds it, so a cell can be read even when
     * the grid has not laid it out. The returned view is new and is not a child of the grid.
     */
    private static View item(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Casts to TextView, so a view of another type throws ClassCastException and an id that is not
     * found throws NullPointerException.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
