/*
 * Drives the store side of the app against the test server: the category tree, keyword
 * suggestions, the discount, new and hot product lists with filters and paging, and the goods
 * detail with collecting, the attribute dialog, cart and buy now. The static helpers wait for rows
 * to be bound, read texts and icon resources, and open a keyword list or a detail by taps. Tests
 * that edit server.db or swap the HTTP client undo the change in a finally block, because later
 * tests read the same data and client.
 */
package com.zenvizo.homefix.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.livechatinc.inappchat.ChatWindowActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.youth.banner.Banner;
import com.zenvizo.connect.OkHttpConnectHelp;
import com.zenvizo.data.bean.category.ResponseGoodsDetail2;
import com.zenvizo.homefix.AppTestBase;
import com.zenvizo.homefix.CheckImgActivity;
import com.zenvizo.homefix.LoginActivity;
import com.zenvizo.homefix.MainActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.mine.MyCollectionActivity;
import com.zenvizo.homefix.shopping.ConfirmOrderActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

import okhttp3.OkHttpClient;

/** The store tab, keyword search, the product lists, goods detail, collect, cart and buy now. */
public class StoreTest extends AppTestBase {


    /**
     * findViewHolderForAdapterPosition gives null until that position is laid out, so this waits
     * for it and then returns the bound row's item view.
     */
    public static View row(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Counts what the adapter holds, not what is on screen, so a list can hold more items than it
     * shows.
     */
    public static int items(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /**
     * Returns the resource id the image's drawable was created from, which lets tests tell one
     * icon from another.
     */
    public static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Sets the stock of the first product's second SKU (102), which other tests' orders may have used. */
    public static void restock() {
        // Sets the stock to 3 rather than adding to it, so the value is the same whatever earlier
        // tests ordered.
        server.db.getAsJsonArray("products").get(0).getAsJsonObject().getAsJsonArray("skus").get(1).getAsJsonObject().addProperty("stock", 3);
    }

    /** The product list for a keyword, as a tapped suggestion opens it. */
    private static SpecialOfferActivity list(String word, int expected) {
        // The same extras a tapped suggestion sends: the word is both the search term and the
        // title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialOfferActivity.class)
                .putExtra("searchWord", word).putExtra("title", word);
        SpecialOfferActivity list = start(SpecialOfferActivity.class, intent);
        // Returns only once the list holds exactly expected items, which also covers waiting for
        // its first load.
        waitFor(() -> items(goods(list)) == expected);
        return list;
    }

    private static RecyclerView goods(SpecialOfferActivity list) {
        return list.findViewById(R.id.recyclerViewGoods);
    }

    /** The detail of the list's first product, opened by a tap on its row. */
    private static GoodsDetail2Activity detail(String word) throws Exception {
        // Expects the keyword to match exactly one product. After the row tap, it waits until the
        // detail's product number text is non-empty, then settles.
        SpecialOfferActivity list = list(word, 1);
        tap(row(goods(list), 0));
        GoodsDetail2Activity detail = follow(list);
        waitFor(() -> text(detail, R.id.paramsProductNumber).length() > 0);
        settle();
        return detail;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the value-th tag of the attr-th attribute row of the attribute dialog. */
    private static void choose(Dialog dialog, int attr, int value) {
        // attr picks the row of the dialog's list and value picks the tag within that row's flow
        // layout. Both are zero-based, so choose(dialog, 0, 1) taps the second value of the first
        // attribute.
        TagFlowLayout tags = row(dialog.findViewById(R.id.recyclerView), attr).findViewById(R.id.flowlayout);
        tap(tags.getChildAt(value));
    }

    private static Dialog attrDialog(GoodsDetail2Activity detail, int button) {
        tap(detail, button);
        // Takes the newest dialog Robolectric recorded, which must be the one the button just
        // opened and must be showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    public static String lastBroadcast() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Joins the last broadcast's action and id extra with a space, as in
        // repair.collectionchange.collect 3. With no broadcast sent, the index is -1 and get
        // throws.
        return sent.get(sent.size() - 1).getAction() + " " + sent.get(sent.size() - 1).getStringExtra("id");
    }

    @Test
    public void theStoreTabShowsTheCategoryTreeAndATapOpensItsProducts() throws Exception {
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.store);
        RecyclerView second = main.findViewById(R.id.recycleviewsecondary), third = main.findViewById(R.id.recycleviewthird);
        // Four secondary categories once the tree has loaded; before any tap, the third list
        // already has a second row.
        waitFor(() -> items(second) == 4);
        assertEquals("沙發", text(row(second, 0), R.id.text));
        assertEquals("皮沙發", text(row(third, 1), R.id.text));
        // Tapping the fourth secondary category narrows the third list to one child, whose tap
        // opens the product list for id 221.
        tap(row(second, 3));
        assertEquals(1, items(third));
        assertEquals("推拉衣櫃", text(row(third, 0), R.id.text));
        tap(row(third, 0));
        SpecialOfferActivity list = follow(main);
        assertEquals(221, list.getIntent().getIntExtra("id", 0));
        waitFor(() -> items(goods(list)) == 1);
        assertEquals("推拉門衣櫃", text(row(goods(list), 0), R.id.name));
    }

    @Test
    public void typingAsksForSuggestionsAndATapListsThatWord() throws Exception {
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.store);
        tap(main, R.id.search);
        Search2Activity search = follow(main);
        RecyclerView words = search.findViewById(R.id.recyclerViewKeyWords);
        ((EditText) search.findViewById(R.id.searchEdit)).setText("沙發");
        waitFor(() -> items(words) == 2);
        assertEquals(View.GONE, search.findViewById(R.id.noDataView).getVisibility());
        ((EditText) search.findViewById(R.id.searchEdit)).setText("衣帽架");
        waitFor(() -> items(words) == 0);
        assertEquals(View.VISIBLE, search.findViewById(R.id.noDataView).getVisibility());
        ((EditText) search.findViewById(R.id.searchEdit)).setText("布藝");
        waitFor(() -> items(words) == 1);
        // Tapping the one suggestion opens the product list for that word.
        tap(row(words, 0));
        SpecialOfferActivity list = follow(search);
        waitFor(() -> items(goods(list)) == 1);
        assertEquals("三人布藝沙發", text(row(goods(list), 0), R.id.name));
    }

    @Test
    public void theDiscountListHasItsChipsMarksAndTheFilterDrawer() throws Exception {
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.discount);
        SpecialOfferActivity list = follow(main);
        RecyclerView chips = list.findViewById(R.id.recycleViewType);
        // Waits for both the six chips, starting with the all chip, and the two discounted
        // products.
        waitFor(() -> items(chips) == 6 && items(goods(list)) == 2);
        assertEquals("全部", text(row(chips, 0), R.id.text));
        View sofa = row(goods(list), 0);
        assertEquals("三人布藝沙發", text(sofa, R.id.name));
        // Prices show as HK$ with a thousands comma and two decimals, such as HK$3,999.00, and the
        // discount mark is visible with its text.
        assertEquals("HK$3,999.00", text(sofa, R.id.priceNow));
        assertEquals("HK$4,599.00", text(sofa, R.id.priceOrignal));
        assertEquals(View.VISIBLE, sofa.findViewById(R.id.discount).getVisibility());
        assertEquals("九折", text(sofa, R.id.discount));
        // The fifth chip keeps one product, and the first chip restores both.
        tap(row(chips, 4));
        waitFor(() -> items(goods(list)) == 1);
        assertEquals("實木雙人床", text(row(goods(list), 0), R.id.name));
        tap(row(chips, 0));
        waitFor(() -> items(goods(list)) == 2);

        // In the filter drawer, one attribute tag, a designer, a brand and a price range of 5000
        // to 6000 together leave one product. Reset empties the price fields, and a second sure
        // restores both products.
        tap(list, R.id.tabScreening);
        View menu = list.findViewById(R.id.menulay);
        RecyclerView attributes = menu.findViewById(R.id.recyclerView);
        waitFor(() -> items(attributes) == 2);
        // Tag index 2 of the first attribute row; designer and brand use index 1 in their own flow
        // layouts.
        tap(((ViewGroup) row(attributes, 0).findViewById(R.id.flowlayout)).getChildAt(2));
        tap(((ViewGroup) menu.findViewById(R.id.designerFlowlayout)).getChildAt(1));
        tap(((ViewGroup) menu.findViewById(R.id.brandFlowlayout)).getChildAt(1));
        ((EditText) menu.findViewById(R.id.priceStart)).setText("5000");
        ((EditText) menu.findViewById(R.id.priceEnd)).setText("6000");
        tap(menu.findViewById(R.id.sureBtn));
        waitFor(() -> items(goods(list)) == 1);
        assertEquals("實木雙人床", text(row(goods(list), 0), R.id.name));
        tap(menu.findViewById(R.id.resetBtn));
        assertEquals("", ((EditText) menu.findViewById(R.id.priceStart)).getText().toString());
        tap(menu.findViewById(R.id.sureBtn));
        waitFor(() -> items(goods(list)) == 2);
    }

    @Test
    public void theDiscountListLoadsItsGoodsWhenItsTabsFailToLoad() throws Exception {
        OkHttpConnectHelp help = OkHttpConnectHelp.getInstance();
        // okHttpClient is a private field of the singleton, written by reflection so the test can
        // put a wrapped client in and the original back.
        Field field = OkHttpConnectHelp.class.getDeclaredField("okHttpClient");
        field.setAccessible(true);
        OkHttpClient client = help.getOkHttpClient();
        // The tabs' request meets a network failure; the others reach the server.
        field.set(help, client.newBuilder().addInterceptor(chain -> {
            // An IOException thrown by an interceptor reaches the caller as a network failure,
            // here only for paths ending in /product_category_back.
            if (chain.request().url().encodedPath().endsWith("/product_category_back")) throw new IOException("offline");
            return chain.proceed(chain.request());
        }).build());
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialOfferActivity.class).putExtra("isFromDiscount", true);
            SpecialOfferActivity list = start(SpecialOfferActivity.class, intent);
            // With the tab request failed, the goods list must still load its two products.
            waitFor(() -> items(goods(list)) == 2);
            assertEquals("三人布藝沙發", text(row(goods(list), 0), R.id.name));
        } finally {
            // Restoring in finally keeps the wrapped client away from later tests that use the
            // same singleton, even when an assertion fails.
            field.set(help, client);
        }
    }

    @Test
    public void theNewAndHotListsAndMorePages() throws Exception {
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.newproduct);
        // The new-products list shows three items and imgShow. The hot area holds one entry, whose
        // tap opens a list of two.
        SpecialOfferActivity fresh = follow(main);
        waitFor(() -> items(goods(fresh)) == 3);
        assertEquals(View.VISIBLE, fresh.findViewById(R.id.imgShow).getVisibility());
        ViewGroup hot = main.findViewById(R.id.hotlay);
        waitFor(() -> hot.getChildCount() == 1);
        tap(hot.getChildAt(0));
        SpecialOfferActivity hotList = follow(main);
        waitFor(() -> items(goods(hotList)) == 2);

        JsonArray products = server.db.getAsJsonArray("products");
        // Twelve copies of the third product, ids 900 to 911, each named with the shared word plus
        // its index, so one keyword matches all of them.
        for (int i = 0; i < 12; i++) {
            JsonObject copy = products.get(2).getAsJsonObject().deepCopy();
            copy.addProperty("id", 900 + i);
            copy.addProperty("name", "分頁茶几" + i);
            products.add(copy);
        }
        try {
            // The first page shows 10 of the 12, and a pull up loads the remaining 2. The next
            // pull up must report no more pages, while a pull down reloads to the first 10.
            SpecialOfferActivity list = list("分頁茶几", 10);
            SmartRefreshLayout refresh = list.findViewById(R.id.smartRefresh);
            // Each pull waits for the layout to be idle in the None state.
            waitFor(() -> refresh.getState() == RefreshState.None);
            assertTrue(pull(refresh, true));
            waitFor(() -> items(goods(list)) == 12 && refresh.getState() == RefreshState.None);
            assertFalse("no more pages", pull(refresh, true));
            pull(refresh, false);
            waitFor(() -> items(goods(list)) == 10);
        } finally {
            // Removing from the end assumes the twelve copies are still the last entries of the
            // array.
            for (int i = 0; i < 12; i++) products.remove(products.size() - 1);
        }
    }

    @Test
    public void theDetailShowsImagesPricesAndParametersAndOpensImagesAndChat() throws Exception {
        GoodsDetail2Activity detail = detail("布藝");
        assertEquals("三人布藝沙發", text(detail, R.id.name));
        assertEquals("HK$3,999.00", text(detail, R.id.priceNow));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.priceOrignal).getVisibility());
        assertEquals("棉麻", text(detail, R.id.paramsMaterial));
        assertEquals("210x90x85cm", text(detail, R.id.paramsProductSize));
        // The stock shown is the sum over every SKU of the product at index 0, so SKU stocks of 3
        // and 2 would show 5.
        int stock = 0;
        for (var sku : server.db.getAsJsonArray("products").get(0).getAsJsonObject().getAsJsonArray("skus")) {
            stock += sku.getAsJsonObject().get("stock").getAsInt();
        }
        assertEquals(stock + "", text(detail, R.id.paramsStock));
        // The voltage row stays hidden for this product.
        assertEquals(View.GONE, detail.findViewById(R.id.paramsNeedVoltageLay).getVisibility());
        Banner banner = detail.findViewById(R.id.banner);
        // ViewPager2 keeps its pages in an internal RecyclerView at child 0. Tapping the current
        // page starts the image viewer with a one-image list.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        tap(row(pages, banner.getCurrentItem()));
        Intent images = started(detail);
        assertEquals(CheckImgActivity.class.getName(), images.getComponent().getClassName());
        assertEquals(1, ((List<?>) images.getSerializableExtra("img")).size());
        // The service icon starts the live chat activity.
        tap(detail, R.id.serviceIcon);
        assertEquals(ChatWindowActivity.class.getName(), started(detail).getComponent().getClassName());
    }

    @Test
    public void aLocalPriceShowsOnTheDetailAndInTheAttributeDialog() throws Exception {
        JsonObject sofa = server.db.getAsJsonArray("products").get(0).getAsJsonObject();
        // local_price is added only for this test and removed in finally. The string 3500.00 shows
        // as HK$3,500.00 in brackets on both the detail and the dialog.
        sofa.addProperty("local_price", "3500.00");
        try {
            GoodsDetail2Activity detail = detail("布藝");
            assertEquals("(本地價HK$3,500.00)", text(detail, R.id.priceLocal));
            Dialog dialog = attrDialog(detail, R.id.addToCartBtn);
            assertEquals("(本地價HK$3,500.00)", ((TextView) dialog.findViewById(R.id.priceLocal)).getText().toString());
        } finally {
            sofa.remove("local_price");
        }
    }

    @Test
    public void collectingNeedsALoginThenTogglesOnTheServerAndInTheCollections() throws Exception {
        // As a guest, collecting starts the login screen; after signIn, the same product is opened
        // afresh.
        GoodsDetail2Activity guest = detail("茶几");
        tap(guest, R.id.collect);
        assertEquals(LoginActivity.class.getName(), started(guest).getComponent().getClassName());

        signIn();
        GoodsDetail2Activity detail = detail("茶几");
        tap(detail, R.id.collect);
        // detail_pic03 marks a collected product and detail_pic02 an uncollected one. Each toggle
        // is also checked on the server's collects list and in the last broadcast.
        waitFor(() -> icon(detail.findViewById(R.id.collect)) == R.mipmap.detail_pic03);
        assertEquals(3, mine("collects").get(0).get("product").getAsInt());
        assertEquals("repair.collectionchange.collect 3", lastBroadcast());
        MyCollectionActivity collections = start(MyCollectionActivity.class);
        RecyclerView rows = collections.findViewById(R.id.recycleview);
        waitFor(() -> items(rows) == 1);
        assertEquals("橡木茶几", text(row(rows, 0), R.id.goodsname));

        // A fresh detail reads the collected state back, so the icon is already filled before any
        // tap.
        GoodsDetail2Activity again = detail("茶几");
        waitFor(() -> icon(again.findViewById(R.id.collect)) == R.mipmap.detail_pic03);
        tap(again, R.id.collect);
        waitFor(() -> icon(again.findViewById(R.id.collect)) == R.mipmap.detail_pic02);
        assertTrue(mine("collects").isEmpty());
        assertEquals("repair.collectionchange.uncollect 3", lastBroadcast());
    }

    @Test
    public void theChosenSkuAndNumberGoIntoTheCart() throws Exception {
        signIn();
        // SKU 102's stock is reset to 3, so adding two fits whatever earlier tests ordered.
        restock();
        GoodsDetail2Activity detail = detail("布藝");
        Dialog dialog = attrDialog(detail, R.id.addToCartBtn);
        // The second value of both rows selects SKU 102, priced HK$4,599.00. One tap on add makes
        // the number 2, which both the server's cart and the detail's selected text show.
        choose(dialog, 0, 1);
        choose(dialog, 1, 1);
        assertEquals("HK$4,599.00", ((TextView) dialog.findViewById(R.id.priceNow)).getText().toString());
        tap(dialog.findViewById(R.id.add));
        tap(dialog.findViewById(R.id.confirmBtn));
        waitFor(() -> toast().equals("已加入購物車"));
        JsonObject cart = mine("carts").get(0);
        assertEquals(102, cart.get("sku").getAsInt());
        assertEquals(2, cart.get("number").getAsInt());
        assertEquals("灰色,加大,x2", text(detail, R.id.selectedAttr));
    }

    @Test
    public void aSecondValueInARowMovesTheChoiceAndThePrice() throws Exception {
        signIn();
        restock();
        Dialog dialog = attrDialog(detail("布藝"), R.id.addToCartBtn);
        // A second value in the same row replaces the first, so the rows end as values 1 and 1:
        // the same SKU 102 and price as the test above.
        choose(dialog, 0, 0);
        choose(dialog, 0, 1);
        choose(dialog, 1, 1);
        assertEquals("HK$4,599.00", ((TextView) dialog.findViewById(R.id.priceNow)).getText().toString());
        tap(dialog.findViewById(R.id.confirmBtn));
        waitFor(() -> toast().equals("已加入購物車"));
        assertEquals(102, mine("carts").get(0).get("sku").getAsInt());
    }

    @Test
    public void aChoiceStaysShownWhenItsRowScrollsBackIntoTheDialog() throws Exception {
        // Ten more attributes of one value each, on the sofa's first SKU, so the dialog's rows scroll.
        JsonArray attributes = server.db.getAsJsonArray("attributes");
        // used is the first SKU's list of value ids; appending 900 to 909 gives that SKU one value
        // of each new attribute.
        JsonArray used = server.db.getAsJsonArray("products").get(0).getAsJsonObject().getAsJsonArray("skus").get(0).getAsJsonObject().getAsJsonArray("values");
        for (int i = 0; i < 10; i++) {
            JsonObject value = new JsonObject(), attribute = new JsonObject();
            value.addProperty("id", 900 + i);
            value.addProperty("name", "款" + i);
            attribute.addProperty("id", 90 + i);
            attribute.addProperty("name", "款式" + i);
            attribute.add("values", new JsonArray());
            attribute.getAsJsonArray("values").add(value);
            attributes.add(attribute);
            used.add(900 + i);
        }
        try {
            GoodsDetail2Activity detail = detail("布藝");
            Dialog dialog = attrDialog(detail, R.id.addToCartBtn);
            RecyclerView rows = dialog.findViewById(R.id.recyclerView);
            // The chosen tag is the second value of the first row.
            choose(dialog, 0, 1);
            // Scrolled down row by row until the first row has left, then back up.
            for (int i = 0; i < 12; i++) rows.scrollBy(0, 100);
            // Twelve scrolls of 100 px move 1200 px down. The first row must be off screen with no
            // holder, so scrolling back rebinds it.
            assertNull(rows.findViewHolderForAdapterPosition(0));
            for (int i = 0; i < 12; i++) rows.scrollBy(0, -100);
            // After the rebind, the chosen tag must still be drawn with white text.
            TextView grey = (TextView) ((ViewGroup) row(rows, 0).findViewById(R.id.flowlayout)).getChildAt(1);
            assertEquals(detail.getColor(R.color.white), grey.getCurrentTextColor());
        } finally {
            // Each pass removes one attribute and one value id from the ends, undoing the ten
            // additions.
            for (int i = 0; i < 10; i++) {
                attributes.remove(attributes.size() - 1);
                used.remove(used.size() - 1);
            }
        }
    }

    @Test
    public void buyNowOpensTheOrderWithThatProduct() throws Exception {
        signIn();
        GoodsDetail2Activity detail = detail("布藝");
        Dialog dialog = attrDialog(detail, R.id.buyNowBtn);
        // The first value of both rows selects SKU 101, and add makes the number 2. So the total
        // is 2 × HK$3,999.00 = HK$ 7,998.00, written with a space after HK$ on this screen.
        choose(dialog, 0, 0);
        choose(dialog, 1, 0);
        tap(dialog.findViewById(R.id.add));
        tap(dialog.findViewById(R.id.confirmBtn));
        ConfirmOrderActivity order = follow(detail);
        // The detail hands the order screen its data as a serializable extra, whose cart info
        // carries the chosen SKU id.
        ResponseGoodsDetail2.DataBean bean = (ResponseGoodsDetail2.DataBean) order.getIntent().getSerializableExtra("data");
        assertEquals(101, bean.getCart_info().getStore_options_id());
        assertEquals("HK$ 7,998.00", ((TextView) order.findViewById(R.id.totalprice)).getText().toString());
    }

    @Test
    public void theAttributeDialogRefusesAMissingOrUnsoldChoiceAndTheServerAMissingStock() throws Exception {
        signIn();
        GoodsDetail2Activity detail = detail("布藝");
        Dialog dialog = attrDialog(detail, R.id.addToCartBtn);
        // With only the first row chosen, the dialog refuses. The first two toasts are read
        // without waiting, while the third, the server's refusal, is waited for.
        choose(dialog, 0, 0);
        tap(dialog.findViewById(R.id.confirmBtn));
        assertEquals("請選擇商品規格", toast());
        dialog = attrDialog(detail, R.id.addToCartBtn);
        // A reopened dialog and this choice lead to the no-stock toast.
        choose(dialog, 1, 1);
        tap(dialog.findViewById(R.id.confirmBtn));
        assertEquals("該規格暫無庫存", toast());
        dialog = attrDialog(detail, R.id.addToCartBtn);
        choose(dialog, 0, 0);
        choose(dialog, 0, 1);
        ((EditText) dialog.findViewById(R.id.numEditable)).setText("6");
        tap(dialog.findViewById(R.id.confirmBtn));
        waitFor(() -> toast().equals("庫存不足"));
    }
}
