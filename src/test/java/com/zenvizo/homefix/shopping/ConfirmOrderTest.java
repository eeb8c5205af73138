/*
 * Runs the order confirmation screen end to end. Most tests start from order(), which leaves a
 * signed-in user's checked-out cart open on ConfirmOrderActivity. They then work the address,
 * coupon, payment-type and notes controls, and check both the screen text and the orders and carts
 * read back through mine. The payment outcome follows the static Billing.paid flag, so the
 * paid-path test sets it and restores it in a finally block, leaving later tests with unpaid
 * results. Screens that the confirmation activity opens are reached with follow and answered with
 * returnResult.
 */
package com.zenvizo.homefix.shopping;

import static com.zenvizo.homefix.shopping.ShoppingCartTest.addAddress;
import static com.zenvizo.homefix.shopping.ShoppingCartTest.addToCart;
import static com.zenvizo.homefix.shopping.ShoppingCartTest.checkOut;
import static com.zenvizo.homefix.shopping.ShoppingCartTest.openCart;
import static com.zenvizo.homefix.shopping.ShoppingCartTest.pay;
import static com.zenvizo.homefix.shopping.ShoppingCartTest.restock;
import static com.zenvizo.homefix.shopping.ShoppingCartTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenvizo.data.HttpParamsHelp;
import com.zenvizo.data.HttpUrl;
import com.zenvizo.homefix.AppTestBase;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.StripePayActivity;
import com.zenvizo.homefix.mine.AddressManagerActivity;
import com.zenvizo.homefix.wxapi.WeChatPayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import billing.Billing;

/** Confirming an order from the cart, and paying it through the payment screens. */
public class ConfirmOrderTest extends AppTestBase {

    /** A new user with a default address and one oak table (HK$ 899) in the cart, checked out. */
    private static ConfirmOrderActivity order() throws Exception {
        // The item is marked with selectall before checkOut. The last test shows that without the
        // addAddress step, confirming is refused with an address prompt.
        signIn();
        addAddress();
        restock();
        addToCart(3, 301, 1);
        ShoppingCartActivity cart = openCart(1);
        tap(cart, R.id.selectall);
        return checkOut(cart);
    }

    @Test
    public void anOrderTakesTheChosenAddressCouponPaymentAndMessage() throws Exception {
        ConfirmOrderActivity confirm = order();
        // A second address is posted straight to the server, so the address list later has two
        // rows. The confirm screen still shows the default Hong Kong Island address it loaded
        // earlier.
        post(HttpUrl.addAddress, HttpParamsHelp.getInstance().paramsAddAddress("李小明", "61234567", "2", "22", "觀塘道2號", false, "", "853"));
        assertEquals("香港島中西區皇后大道中1號", shown(confirm, R.id.addaddr));
        tap(confirm, R.id.addaddr);
        AddressManagerActivity addresses = follow(confirm);
        ListView list = addresses.findViewById(R.id.listview);
        waitFor(() -> list.getChildCount() == 2);
        // Row 1 is the newly posted Kowloon address, and returnResult hands the selection back to
        // the confirm screen.
        list.performItemClick(list.getChildAt(1), 1, 0);
        returnResult(confirm, addresses);
        assertEquals("九龍觀塘區觀塘道2號", shown(confirm, R.id.addaddr));

        tap(confirm, R.id.usecoupons);
        RecyclerView coupons = ShadowDialog.getLatestDialog().findViewById(R.id.recycleview);
        waitFor(() -> coupons.getChildCount() == 2);
        // The second coupon is refused with the cannotUseCoupon toast. The first takes 50 off, so
        // 899 − 50 gives the HK$ 849.00 checked below.
        tap(coupons.getChildAt(1).findViewById(R.id.itemcoupon));
        assertEquals(confirm.getString(R.string.cannotUseCoupon), toast());
        tap(coupons.getChildAt(0).findViewById(R.id.itemcoupon));
        assertEquals("HK$ 50.00", shown(confirm, R.id.couponprice));
        assertEquals("HK$ 849.00", shown(confirm, R.id.realpay));
        ((EditText) confirm.findViewById(R.id.leftnotes)).setText("請下午送貨");
        // Payment row 0 is stored as payment_id 2 and starts StripePayActivity, carrying the new
        // order's id and a client secret that begins with pi_.
        pay(confirm, 0);

        JsonObject order = mine("orders").get(0);
        assertEquals("李小明", order.getAsJsonObject("user_address").get("consignee").getAsString());
        assertEquals("新人優惠券", order.get("coupon_name").getAsString());
        assertEquals("849.00", order.get("order_total").getAsString());
        assertEquals("請下午送貨", order.get("level_message").getAsString());
        assertEquals(2, order.get("payment_id").getAsInt());
        // Placing the order also empties the user's cart.
        assertEquals(0, mine("carts").size());
        Intent stripe = shadowOf(confirm).peekNextStartedActivity();
        assertEquals(StripePayActivity.class.getName(), stripe.getComponent().getClassName());
        assertEquals(order.get("id").getAsString(), stripe.getStringExtra("orderId"));
        assertTrue(stripe.getStringExtra("clientSecret").startsWith("pi_"));
    }

    @Test
    public void aRefreshDropsTheCouponAndItsDiscount() throws Exception {
        ConfirmOrderActivity confirm = order();
        tap(confirm, R.id.usecoupons);
        RecyclerView coupons = ShadowDialog.getLatestDialog().findViewById(R.id.recycleview);
        waitFor(() -> coupons.getChildCount() == 2);
        tap(coupons.getChildAt(0).findViewById(R.id.itemcoupon));
        assertEquals("HK$ 849.00", shown(confirm, R.id.realpay));
        // The wait ends once the coupon label is cleared. After that the discount reads 0 and both
        // totals return to the undiscounted 899.
        pull(confirm.findViewById(R.id.smartrefresh), false);
        waitFor(() -> shown(confirm, R.id.usecoupons).isEmpty());
        assertEquals("HK$ 0.00", shown(confirm, R.id.couponprice));
        assertEquals("HK$ 899.00", shown(confirm, R.id.realpay));
        assertEquals("HK$ 899.00", shown(confirm, R.id.totalpricebottom));
    }

    @Test
    public void theEditLinkOpensTheAddressListToSelect() throws Exception {
        ConfirmOrderActivity confirm = order();
        tap(confirm, R.id.edit);
        AddressManagerActivity addresses = follow(confirm);
        // The edit link opens the address list with the tag "select", the same picking mode used
        // through the addaddr row above.
        assertEquals("select", addresses.getIntent().getStringExtra("tag"));
    }

    @Test
    public void unpaidStripeAndWeChatPaymentsOpenTheUnpaidOrder() throws Exception {
        ConfirmOrderActivity stripe = order();
        // With Billing.paid left false, returning from the payment screen shows payfailed. The
        // confirm screen then finishes and opens that order's detail, where the order is still
        // status 0 and its pay button is visible.
        pay(stripe, 0);
        JsonObject order = mine("orders").get(0);
        follow(stripe);
        assertEquals(stripe.getString(R.string.payfailed), toast());
        waitFor(stripe::isFinishing);
        ShoppingOrderDetailActivity detail = follow(stripe);
        assertEquals(order.get("id").getAsString(), detail.getIntent().getStringExtra("id"));
        waitFor(() -> detail.findViewById(R.id.confirmtopay).getVisibility() == View.VISIBLE);
        assertEquals(detail.getString(R.string.order_ordernumber) + order.get("store_order_sn").getAsString(), shown(detail, R.id.ordernumber));
        assertEquals(0, order.get("status").getAsInt());

        ConfirmOrderActivity wechat = order();
        // Payment row 2 opens WeChatPayActivity. An unpaid return starts the order detail with the
        // order id and finishes the confirm screen.
        pay(wechat, 2);
        Activity payment = follow(wechat);
        assertTrue(payment instanceof WeChatPayActivity);
        returnResult(wechat, payment);
        assertEquals(mine("orders").get(0).get("id").getAsString(), started(wechat).getStringExtra("id"));
        assertTrue(wechat.isFinishing());
    }

    @Test
    public void paidPaymentsShowTheSuccessPage() throws Exception {
        // Every payment counts as paid while this flag is set. The finally block clears it even if
        // an assertion fails, so other tests keep the unpaid behaviour.
        Billing.paid = true;
        try {
            ConfirmOrderActivity wechat = order();
            pay(wechat, 2);
            returnResult(wechat, follow(wechat));
            assertEquals(wechat.getString(R.string.paysuccess_title), toast());
            assertEquals("paid on the server", 1, mine("orders").get(0).get("status").getAsInt());
            PaySuccessActivity success = follow(wechat);
            // The confirm screen reports RESULT_OK as it moves to the success page, and the finish
            // button on that page also reports RESULT_OK.
            assertEquals(Activity.RESULT_OK, shadowOf(wechat).getResultCode());
            tap(success, R.id.finishbtn);
            assertEquals(Activity.RESULT_OK, shadowOf(success).getResultCode());

            ConfirmOrderActivity stripe = order();
            // Payment row 1 also ends on PaySuccessActivity once the confirm screen finishes.
            pay(stripe, 1);
            follow(stripe);
            waitFor(stripe::isFinishing);
            assertEquals(PaySuccessActivity.class.getName(), started(stripe).getComponent().getClassName());
        } finally {
            Billing.paid = false;
        }
    }

    @Test
    public void anOrderNeedsAPaymentMethodAndAnAddress() throws Exception {
        // There is no addAddress or restock here, and the cart's confirmtopay button is tapped
        // directly instead of going through checkOut.
        signIn();
        addToCart(3, 301, 1);
        ShoppingCartActivity cart = openCart(1);
        tap(cart, R.id.selectall);
        tap(cart, R.id.confirmtopay);
        ConfirmOrderActivity confirm = follow(cart);
        tap(confirm, R.id.paytype);
        ListView payments = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // The dialog lists three payment options. Confirming before choosing one asks for a
        // payment method. Picking row 0 shows 信用卡, after which the missing address blocks the
        // order, so no order is created.
        waitFor(() -> payments.getChildCount() == 3);
        tap(confirm, R.id.btnconfirmtopay);
        assertEquals("請選擇支付方式", toast());
        payments.performItemClick(payments.getChildAt(0), 0, 0);
        assertEquals("信用卡", shown(confirm, R.id.paytype));
        tap(confirm, R.id.btnconfirmtopay);
        assertEquals("請選擇地址", toast());
        assertEquals(0, mine("orders").size());
    }
}
