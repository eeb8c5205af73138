/*
 * Drives the older store screens against the test server: a category list reached from the
 * shopping fragment's tabs, popup and grid; that list's sorting, collecting and paging; the older
 * goods detail with its web pages, option dialog, cart and buy-now paths; and the advert screen.
 * Each test starts its own activity and waits for rows loaded from server.db. It then taps views
 * and checks both the screen and the server's stored collects, carts and orders. Helpers from
 * StoreTest and ShoppingCartTest supply row access, restocking, addresses and payment. signIn,
 * restock and addAddress come before the screens that need them.
 */
package com.zenvizo.homefix.shopping;

import static com.zenvizo.homefix.category.StoreTest.icon;
import static com.zenvizo.homefix.category.StoreTest.items;
import static com.zenvizo.homefix.category.StoreTest.lastBroadcast;
import static com.zenvizo.homefix.category.StoreTest.restock;
import static com.zenvizo.homefix.category.StoreTest.row;
import static com.zenvizo.homefix.category.StoreTest.text;
import static com.zenvizo.homefix.shopping.ShoppingCartTest.addAddress;
import static com.zenvizo.homefix.shopping.ShoppingCartTest.pay;
import static com.zenvizo.homefix.shopping.ShoppingCartTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zenvizo.homefix.AppTestBase;
import com.zenvizo.homefix.MainActivity;
import com.zenvizo.homefix.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The older store screens, each from its own start: FragShopping, SingleGoodsTypeActivity, GoodsDetailActivity, AdvertisingActivity. */
public class OlderStoreTest extends AppTestBase {

    /** The sofa category's list, with the extras AdapterFragShopping gives. */
    private static SingleGoodsTypeActivity sofas() {
        // The extras carry the category's name, tag and id 11, and the list asks the server for
        // that category.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleGoodsTypeActivity.class)
                .putExtra("name", "沙發").putExtra("tag", "normal").putExtra("id", 11);
        SingleGoodsTypeActivity list = start(SingleGoodsTypeActivity.class, intent);
        // Waiting for exactly two rows makes every caller start from a loaded first page. In the
        // default order, row 0 is the fabric three-seater and row 1 is the leather single.
        waitFor(() -> items(goods(list)) == 2);
        return list;
    }

    private static RecyclerView goods(SingleGoodsTypeActivity list) {
        return list.findViewById(R.id.recycleview);
    }

    private static String names(SingleGoodsTypeActivity list) {
        // Joins the names of the first two rows with a comma, so a sort can be checked as one
        // string. Both rows must be laid out.
        return text(row(goods(list), 0), R.id.name) + "," + text(row(goods(list), 1), R.id.name);
    }

    private static Fragment fragment(GoodsDetailActivity detail, Class<?> type) {
        // Takes the first fragment of that class in the detail's manager. If none was added, get()
        // throws NoSuchElementException and the test fails.
        return detail.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    @Test
    public void theShoppingTabsThePopupAndTheGridOpenACategory() throws Exception {
        MainActivity main = start(MainActivity.class);
        // Nothing hosts FragShopping any more: added hidden to the main screen, it loads when shown.
        FragShopping shop = new FragShopping();
        // Each commitNow runs synchronously, so the fragment already has a view before the show
        // transaction runs.
        main.getSupportFragmentManager().beginTransaction().add(R.id.replacelay, shop).hide(shop).commitNow();
        main.getSupportFragmentManager().beginTransaction().show(shop).commitNow();
        RecyclerView tabs = shop.getView().findViewById(R.id.recycleview_tabbar), grid = shop.getView().findViewById(R.id.recycleview);
        // Two tabs arrive from the server. The grid shows the first tab's categories, so its row 1
        // is the coffee-table entry until another tab is chosen.
        waitFor(() -> items(tabs) == 2);
        assertEquals("客廳", text(row(tabs, 0), R.id.tab));
        assertEquals("茶几", text(row(grid, 1), R.id.text));
        tap(shop.getView().findViewById(R.id.downicon));
        // The down icon opens a PopupWindow of the same tabs, and Robolectric's application shadow
        // returns the latest one shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Picking the popup's second tab closes it and reloads the grid with that tab's
        // categories, so grid row 1 becomes the wardrobe entry.
        tap(row((RecyclerView) popup.getContentView(), 1));
        assertFalse(popup.isShowing());
        assertEquals("衣櫃", text(row(grid, 1), R.id.text));
        tap(row(grid, 1));
        // follow returns the activity that main started from the grid tap. The wardrobe category
        // holds one product.
        SingleGoodsTypeActivity list = follow(main);
        waitFor(() -> items(goods(list)) == 1);
        assertEquals("推拉門衣櫃", text(row(goods(list), 0), R.id.name));
    }

    @Test
    public void aCategorySortsCollectsAndPages() throws Exception {
        SingleGoodsTypeActivity list = sofas();
        // The first price tap puts the HK$ 2,999.00 leather single ahead of the fabric
        // three-seater, and the second tap reverses that order.
        tap(list, R.id.pricelay);
        waitFor(() -> names(list).equals("真皮單人沙發,三人布藝沙發"));
        assertEquals("HK$ 2,999.00", text(row(goods(list), 0), R.id.price));
        tap(list, R.id.pricelay);
        waitFor(() -> names(list).equals("三人布藝沙發,真皮單人沙發"));
        // The new-goods tab narrows the list to one product.
        tap(list, R.id.newgoods);
        waitFor(() -> items(goods(list)) == 1);

        // Collecting needs a signed-in user, so a second list is opened after signIn instead of
        // reusing the first.
        signIn();
        SingleGoodsTypeActivity mine = sofas();
        tap(row(goods(mine), 1).findViewById(R.id.collect));
        // The icon switches to the liked mipmap once the server answers. The server then holds a
        // collect of product 2, and the collection-change broadcast names that id.
        waitFor(() -> icon(row(goods(mine), 1).findViewById(R.id.collect)) == R.mipmap.home_icon_like02);
        assertEquals(2, mine("collects").get(0).get("product").getAsInt());
        assertEquals("repair.collectionchange.collect 2", lastBroadcast());

        // Nine copies of products[1], with ids 950 to 958, give this category 2 + 9 = 11 products:
        // a first page of 10 and one more row after a load-more.
        var products = server.db.getAsJsonArray("products");
        for (int i = 0; i < 9; i++) {
            JsonObject copy = products.get(1).getAsJsonObject().deepCopy();
            copy.addProperty("id", 950 + i);
            products.add(copy);
        }
        try {
            // Reusing the first list's intent opens the same category with the same extras.
            SingleGoodsTypeActivity paged = start(SingleGoodsTypeActivity.class, list.getIntent());
            SmartRefreshLayout refresh = paged.findViewById(R.id.smartrefresh);
            // The pull waits until the first 10 rows are in and the refresh layout is idle, so the
            // load-more does not overlap the first load.
            waitFor(() -> items(goods(paged)) == 10 && refresh.getState() == RefreshState.None);
            assertTrue(pull(refresh, true));
            waitFor(() -> items(goods(paged)) == 11);
        } finally {
            // Removing the last nine entries takes out exactly the appended copies, so the
            // products array is as before even when an assertion fails.
            for (int i = 0; i < 9; i++) products.remove(products.size() - 1);
        }
    }

    @Test
    public void thePopularityTabPutsTheMostSoldFirst() {
        SingleGoodsTypeActivity list = sofas();
        // Before any tap, the fabric three-seater comes first; the popularity tab puts the leather
        // single first.
        assertEquals("三人布藝沙發,真皮單人沙發", names(list));
        tap(list, R.id.sentiment);
        waitFor(() -> names(list).equals("真皮單人沙發,三人布藝沙發"));
    }

    @Test
    public void theOlderDetailShowsItsPagesCollectsAndAddsTheChosenOptionToTheCart() throws Exception {
        signIn();
        restock();
        SingleGoodsTypeActivity list = sofas();
        tap(row(goods(list), 0));
        // Row 0 opens the older detail of the fabric three-seater. Its name stays empty until the
        // detail request returns, hence the wait.
        GoodsDetailActivity detail = follow(list);
        TextView name = detail.findViewById(R.id.name);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("三人布藝沙發", name.getText().toString());
        assertEquals("HK$ 3,999.00", ((TextView) detail.findViewById(R.id.price)).getText().toString());
        assertEquals("棉麻", ((TextView) detail.findViewById(R.id.goodsdescription)).getText().toString());
        // Both fragments are added up front, and each one's WebView loads its own server page. The
        // params tab hides the images fragment and shows its own.
        Fragment images = fragment(detail, FragGoodsDetailImg.class), params = fragment(detail, FragGoodsParams.class);
        assertTrue(shadowOf((WebView) images.getView().findViewById(R.id.webview)).getLastLoadedUrl().endsWith("/page/detail"));
        assertTrue(shadowOf((WebView) params.getView().findViewById(R.id.webview)).getLastLoadedUrl().endsWith("/page/params"));
        tap(detail, R.id.goodsparams);
        assertTrue(images.isHidden());
        assertFalse(params.isHidden());

        tap(detail, R.id.addtocart);
        // The add-to-cart button opens the option dialog, where child 1 of the tag flow is the
        // grey, enlarged option.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup options = dialog.findViewById(R.id.tagflow);
        assertEquals("顏色:灰色,尺寸:加大", ((TextView) options.getChildAt(1)).getText().toString());
        tap(options.getChildAt(1));
        // Choosing that option changes the dialog price from HK$ 3,999.00 to HK$ 4,599.00. The add
        // button then raises the quantity from 1 to 2.
        assertEquals("HK$ 4,599.00", ((TextView) dialog.findViewById(R.id.price)).getText().toString());
        tap(dialog.findViewById(R.id.add));
        tap(dialog.findViewById(R.id.confirmbtn));
        // The toppoint view turns visible once the cart request succeeds. The server then stores
        // SKU 102 with number 2.
        waitFor(() -> detail.findViewById(R.id.toppoint).getVisibility() == View.VISIBLE);
        JsonObject cart = mine("carts").get(0);
        assertEquals(102, cart.get("sku").getAsInt());
        assertEquals(2, cart.get("number").getAsInt());

        tap(detail, R.id.collect);
        waitFor(() -> icon(detail.findViewById(R.id.collect)) == R.mipmap.home_icon_like02);
        assertEquals(1, mine("collects").size());
        tap(detail, R.id.back);
        // Going back hands the detail's result to the list, which then shows row 0 as collected.
        returnResult(list, detail);
        assertEquals(R.mipmap.home_icon_like02, icon(row(goods(list), 0).findViewById(R.id.collect)));
    }

    @Test
    public void buyNowOnTheOlderDetailOrdersTheChosenOption() throws Exception {
        signIn();
        // Buy now ends at ConfirmOrderActivity, so an address is saved first.
        addAddress();
        restock();
        SingleGoodsTypeActivity list = sofas();
        tap(row(goods(list), 0));
        GoodsDetailActivity detail = follow(list);
        waitFor(() -> ((TextView) detail.findViewById(R.id.name)).getText().length() > 0);
        tap(detail, R.id.buynow);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(((ViewGroup) dialog.findViewById(R.id.tagflow)).getChildAt(1));
        tap(dialog.findViewById(R.id.add));
        tap(dialog.findViewById(R.id.confirmbtn));
        // Under buy now, the same dialog starts ConfirmOrderActivity directly, and its total is 2
        // × 4,599.00 = HK$ 9,198.00.
        ConfirmOrderActivity order = follow(detail);
        assertEquals("HK$ 9,198.00", shown(order, R.id.totalprice));
        pay(order, 0);
        // Paying with method 0 stores an order whose only product keeps the option name and the
        // quantity 2 chosen in the dialog.
        JsonObject product = mine("orders").get(0).getAsJsonArray("order_product").get(0).getAsJsonObject();
        assertEquals("顏色:灰色,尺寸:加大 x2", product.get("options_name").getAsString() + " x" + product.get("number"));
    }

    @Test
    public void theAdvertClosesOnItsButton() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvertisingActivity.class).putExtra("url", server.url + "/img/ad.png");
        AdvertisingActivity advert = start(AdvertisingActivity.class, intent);
        // Tapping the image leaves the screen open; only the close button finishes it.
        tap(advert, R.id.img);
        assertFalse(advert.isFinishing());
        tap(advert, R.id.close);
        assertTrue(advert.isFinishing());
    }
}
