/*
 * Exercises the shopping cart opened from the store tab against the test server: its rows and
 * attributes, the selection total, quantity and attribute changes, deletion, the quantity limits,
 * and checking selected rows out to an order. Static helpers seed the server through the same HTTP
 * requests the app sends, open the cart once its rows have loaded, and drive the order screen's
 * payment dialog. OlderStoreTest reuses addAddress, pay and shown from here. Every test signs in
 * before seeding, because cart rows belong to the signed-in user and cartRow reads them back
 * through mine.
 */
package com.zenvizo.homefix.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenvizo.data.HttpParamsHelp;
import com.zenvizo.data.HttpUrl;
import com.zenvizo.data.bean.category.ResponseGoodsDetail2;
import com.zenvizo.homefix.AppTestBase;
import com.zenvizo.homefix.MainActivity;
import com.zenvizo.homefix.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;


/** The cart from the store tab: its rows, selection and total, changes, deletion and check out. */
public class ShoppingCartTest extends AppTestBase {


    /** Puts a product's SKU in the signed-in user's cart, as the goods page does. */
    static void addToCart(int product, int sku, int number) throws Exception {
        // Sends the SKU, product and number as strings in the addToCart request, with an empty
        // third field.
        post(HttpUrl.addToCart, HttpParamsHelp.getInstance().paramsAddToCart(sku + "", product + "", "", number + ""));
    }

    /** Gives the oak table's SKU (301) stock for the orders of a run. */
    static void restock() {
        // Gives the first SKU of products[2] a stock of 99, which covers the orders placed in one
        // test.
        server.db.getAsJsonArray("products").get(2).getAsJsonObject().getAsJsonArray("skus").get(0).getAsJsonObject().addProperty("stock", 99);
    }

    /** The store tab's cart button opens the cart, which loads the given number of rows. */
    static ShoppingCartActivity openCart(int rows) throws Exception {
        MainActivity main = start(MainActivity.class);
        // The cart button sits on the store tab, so the tab is chosen first.
        tap(main, R.id.store);
        tap(main, R.id.cart);
        ShoppingCartActivity cart = follow(main);
        ListView list = cart.findViewById(R.id.listview);
        // Waits on both the row count and the empty view, which is visible for zero rows and gone
        // otherwise. So openCart(0) waits for the empty state instead of returning at once.
        waitFor(() -> list.getChildCount() == rows && cart.findViewById(R.id.nogoodslay).getVisibility() == (rows == 0 ? View.VISIBLE : View.GONE));
        return cart;
    }

    static View row(Activity cart, int position) {
        // getChildAt returns only laid-out rows, so positions are on-screen positions, which is
        // enough for carts of a few rows.
        return ((ListView) cart.findViewById(R.id.listview)).getChildAt(position);
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The text of a view on the activity's screen. */
    public static String shown(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The signed-in user's cart row of a product on the server. */
    static JsonObject cartRow(int product) {
        // Returns null when the user has no cart row for that product; the deletion test relies on
        // this.
        return mine("carts").stream().filter(c -> c.get("product").getAsInt() == product).findFirst().orElse(null);
    }

    /** Taps a tag of an attribute row in the attribute dialog. */
    static void tag(Dialog dialog, int attribute, int value) {
        RecyclerView attrs = dialog.findViewById(R.id.recyclerView);
        // The attribute rows bind after the dialog shows, so the holder at that position is
        // awaited before the value-th tag of its flow layout is tapped.
        waitFor(() -> attrs.findViewHolderForAdapterPosition(attribute) != null);
        tap(((ViewGroup) attrs.findViewHolderForAdapterPosition(attribute).itemView.findViewById(R.id.flowlayout)).getChildAt(value));
    }

    /** Saves a default address for the signed-in user, as AddAddressActivity does. */
    public static void addAddress() throws Exception {
        // The true flag saves this address as the default.
        post(HttpUrl.addAddress, HttpParamsHelp.getInstance().paramsAddAddress("陳大文", "91234567", "1", "11", "皇后大道中1號", true, "", "852"));
    }

    /** Checks the selected rows out: the order screen, loaded (the user has an address). */
    static ConfirmOrderActivity checkOut(ShoppingCartActivity cart) throws Exception {
        tap(cart, R.id.confirmtopay);
        ConfirmOrderActivity confirm = follow(cart);
        RecyclerView goods = confirm.findViewById(R.id.recycleview);
        // The order screen counts as ready once it shows goods rows and its address text is
        // filled.
        waitFor(() -> goods.getChildCount() > 0 && shown(confirm, R.id.addaddr).length() > 0);
        return confirm;
    }

    /** Picks the payment method at that position and confirms the order. */
    static void pay(ConfirmOrderActivity confirm, int payment) {
        tap(confirm, R.id.paytype);
        // The payment dialog's rows may be added after it shows, hence the wait for more children
        // than the chosen index.
        ListView payments = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        waitFor(() -> payments.getChildCount() > payment);
        // performItemClick fires the list's item listener as a tap would. The method then waits
        // until the confirm button has started the next activity.
        payments.performItemClick(payments.getChildAt(payment), payment, 0);
        tap(confirm, R.id.btnconfirmtopay);
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
    }

    @Test
    public void theCartShowsItsRowsAndTotalsTheSelectedOnes() throws Exception {
        signIn();
        // Two cart rows result: product 1 with SKU 101 × 2, and product 3 with SKU 301 × 1. The
        // later-added oak table shows as row 0.
        addToCart(1, 101, 2);
        addToCart(3, 301, 1);
        ShoppingCartActivity cart = openCart(2);
        assertEquals("橡木茶几", text(row(cart, 0), R.id.name));
        assertEquals("顏色:原木色", text(row(cart, 0), R.id.attr));
        assertEquals("HK$ 899.00", text(row(cart, 0), R.id.price));
        assertEquals("顏色:白色,尺寸:標準", text(row(cart, 1), R.id.attr));
        assertEquals("2", text(row(cart, 1), R.id.num));
        // Selecting only the sofa row gives 2 × 3,999.00 = HK$ 7,998.00. Select-all adds the oak
        // table's 899.00, for HK$ 8,897.00.
        tap(row(cart, 1).findViewById(R.id.selecticon));
        assertEquals("HK$ 7,998.00", shown(cart, R.id.total));
        tap(cart, R.id.selectall);
        assertEquals("HK$ 8,897.00", shown(cart, R.id.total));
        // Deselecting row 0 takes its 899.00 off again.
        tap(row(cart, 0).findViewById(R.id.selecticon));
        assertEquals("HK$ 7,998.00", shown(cart, R.id.total));
        // These two taps on select-all end with nothing selected, so the total is HK$ 0.00.
        tap(cart, R.id.selectall);
        tap(cart, R.id.selectall);
        assertEquals("HK$ 0.00", shown(cart, R.id.total));
    }

    @Test
    public void aRowsQuantityAndAttributesChangeOnTheServerAndARowIsDeletedOnConfirm() throws Exception {
        signIn();
        addToCart(1, 101, 1);
        addToCart(3, 301, 1);
        ShoppingCartActivity cart = openCart(2);
        tap(row(cart, 1).findViewById(R.id.selecticon));
        // The add button sends the new number to the server, and the row shows 2 only after the
        // reply. Because the row is selected, the total becomes 7,998.00.
        tap(row(cart, 1).findViewById(R.id.add));
        waitFor(() -> text(row(cart, 1), R.id.num).equals("2"));
        assertEquals(2, cartRow(1).get("number").getAsInt());
        assertEquals("HK$ 7,998.00", shown(cart, R.id.total));

        tap(row(cart, 1).findViewById(R.id.attr));
        Dialog attributes = ShadowDialog.getLatestDialog();
        // Picking the second tag of both attributes selects SKU 102. The server row changes its
        // SKU but keeps number 2.
        tag(attributes, 0, 1);
        tag(attributes, 1, 1);
        tap(attributes.findViewById(R.id.confirmBtn));
        waitFor(() -> text(row(cart, 1), R.id.attr).equals("顏色:灰色,尺寸:加大"));
        assertEquals(102, cartRow(1).get("sku").getAsInt());
        assertEquals(2, cartRow(1).get("number").getAsInt());

        // The delete button asks first, and the dialog's right button confirms. The oak table's
        // row then leaves both the server and the list.
        tap(row(cart, 0).findViewById(R.id.delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rightbtn));
        ListView list = cart.findViewById(R.id.listview);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals(null, cartRow(3));
        // A long press opens the same confirm, here for the last row, which leaves the server cart
        // empty.
        list.getOnItemLongClickListener().onItemLongClick(list, row(cart, 0), 0, 0);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rightbtn));
        waitFor(() -> list.getChildCount() == 0);
        assertEquals(0, mine("carts").size());
    }

    @Test
    public void quantitiesStayWithinOneTo99999AndTheStockAndCheckOutNeedsSelectedRows() throws Exception {
        signIn();
        ShoppingCartActivity empty = openCart(0);
        // With no rows, check-out only shows the noProductToPay toast.
        tap(empty, R.id.confirmtopay);
        assertEquals(empty.getString(R.string.noProductToPay), toast());
        // The second SKU of products[0], the 102 added next, gets a stock of 3, so the cart row of
        // 3 holds the whole stock.
        server.db.getAsJsonArray("products").get(0).getAsJsonObject().getAsJsonArray("skus").get(1).getAsJsonObject().addProperty("stock", 3);
        addToCart(1, 102, 3);
        ShoppingCartActivity cart = openCart(1);
        tap(cart, R.id.confirmtopay);
        assertEquals(cart.getString(R.string.pleaseSelectProductToPay), toast());
        // With no row selected, check-out shows a toast and starts nothing.
        assertEquals(null, started(cart));
        tap(row(cart, 0).findViewById(R.id.add));
        // Adding past the stock of 3 brings the server's stock toast, and the row stays at 3.
        waitFor(() -> toast().equals("庫存不足"));
        assertEquals("3", text(row(cart, 0), R.id.num));
        // The row's bean is changed in place so the next taps test the bounds directly. At 99999
        // the add button shows ismax, and at 1 subtract shows ismin, both without waiting.
        ResponseGoodsDetail2.DataBean bean = (ResponseGoodsDetail2.DataBean) ((ListView) cart.findViewById(R.id.listview)).getItemAtPosition(0);
        bean.getCart_info().setNumber(99999);
        tap(row(cart, 0).findViewById(R.id.add));
        assertEquals(cart.getString(R.string.ismax), toast());
        bean.getCart_info().setNumber(1);
        tap(row(cart, 0).findViewById(R.id.subtract));
        assertEquals(cart.getString(R.string.ismin), toast());
        // Neither bound check reached the server, which still holds number 3.
        assertEquals(3, cartRow(1).get("number").getAsInt());
    }

    @Test
    public void theSelectedRowsCheckOutAndTheCartReloadsOnReturn() throws Exception {
        signIn();
        addAddress();
        restock();
        addToCart(1, 101, 1);
        addToCart(3, 301, 2);
        ShoppingCartActivity cart = openCart(2);
        // Only row 0, the oak table × 2, is selected. The order therefore holds one row at 2 ×
        // 899.00 = HK$ 1,798.00 and carries the isFromCart flag.
        tap(row(cart, 0).findViewById(R.id.selecticon));
        ConfirmOrderActivity confirm = checkOut(cart);
        assertTrue(confirm.getIntent().getBooleanExtra("isFromCart", false));
        RecyclerView goods = confirm.findViewById(R.id.recycleview);
        assertEquals(1, goods.getChildCount());
        assertEquals("橡木茶几", text(goods.getChildAt(0), R.id.name));
        assertEquals("HK$ 1,798.00", shown(confirm, R.id.totalprice));
        pay(confirm, 0);
        // follow consumes the activity that paying started, after which the order screen finishes.
        follow(confirm);
        waitFor(confirm::isFinishing);
        // Handing the order screen's result back makes the cart reload. The paid oak table is gone
        // and only the sofa remains.
        returnResult(cart, confirm);
        waitFor(() -> ((ListView) cart.findViewById(R.id.listview)).getChildCount() == 1);
        assertEquals("三人布藝沙發", text(row(cart, 0), R.id.name));
    }
}
