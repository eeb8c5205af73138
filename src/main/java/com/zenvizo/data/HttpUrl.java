/*
 * Holds the absolute URLs of the backend endpoints the app calls. A static block picks the hosts
 * from App.isDebugMode and then lets the homefix.server system property override both. The
 * endpoint constants below are built once, by joining those hosts with fixed paths. Most endpoints
 * use ipName, while the last group uses shopHost.
 */
package com.zenvizo.data;

import com.zenvizo.homefix.App;

public class HttpUrl {
    /**
     * Not final, so the static block can replace it; both branches of that block overwrite this
     * initial value.
     */
    public static String ipName = "https://www.repairservice.example";
    /**
     * shopHost holds a full base URL. It is used only by the newer shop endpoints at the end of this
     * class.
     */
    public static String shopHost = "https://www.furnishstore.example";
    /**
     * Not derived from ipName, so the system-property override leaves it unchanged.
     */
    public static String serviceUrl = "https://supportdesk.ladesk.com/scripts/inline_chat.php?cwid=CHAT_WIDGET_ID";

    static {
        // App.isDebugMode is read only once, when HttpUrl is first initialized; changing it
        // afterwards does not switch hosts.
        if (App.isDebugMode) {
            ipName = "https://test45.staging.example";
            shopHost = "https://www.furnishstore.example";
            serviceUrl = "https://supportdesk.ladesk.com/scripts/inline_chat.php?cwid=CHAT_WIDGET_ID";
        } else {
            ipName = "https://www.repairservice.example";
            shopHost = "https://www.furnishstore.example";
            serviceUrl = "https://supportdesk.ladesk.com/scripts/inline_chat.php?cwid=CHAT_WIDGET_ID";
        }
        // The system property homefix.server points both hosts at the backend replacement (stubs/server).
        if (System.getProperty("homefix.server") != null) ipName = shopHost = System.getProperty("homefix.server");
    }

    /**
     * These finals are not compile-time constants, because ipName is not final. Java therefore
     * evaluates them during class initialization, after the static block, in textual order. They
     * keep the hosts chosen there, and assigning ipName later leaves them unchanged. Example: with
     * homefix.server set, login becomes that value followed by /api/login.
     */
    public static final String login = ipName + "/api/login";
    public static final String getVerifyCode = ipName + "/api/phone_code";
    public static final String resetPssdVerifyCode = ipName + "/api/reset_code";
    public static final String resetPssd = ipName + "/api/reset_password";
    public static final String registVerifycode = ipName + "/api/register_code";
    public static final String regist = ipName + "/api/register";
    public static final String license = ipName + "/api/deal";
    //隐私权政策
    public static final String privacy = ipName + "/privacy";
    /**
     * Differs from privacy above, which points at /privacy without the /api prefix.
     */
    public static final String provicyPolicy = ipName + "/api/privacy";
    public static final String fragMainPage = ipName + "/api/index";
    public static final String exitLogin = ipName + "/api/logout";
    public static final String cityList = ipName + "/api/province_city_list";
    public static final String myDiscountCoupon = ipName + "/api/user_coupon_list";
    public static final String discountCouponDetail = ipName + "/api/user_coupon_details";
    public static final String collectionList = ipName + "/api/store_product_collect_list";
    public static final String collectionListIds = ipName + "/api/store_product_collect_list_ids";
    public static final String collect = ipName + "/api/store_product_collect";
    public static final String repairCase = ipName + "/api/decorate_case_list";
    public static final String repairCaseDetail = ipName + "/api/decorate_case_details";
    public static final String repairCheck = ipName + "/api/decorate_query_submit";
    public static final String freeSizeCheck = ipName + "/api/measure_submit";
    public static final String search = ipName + "/api/search_result_list";
    public static final String addressManager = ipName + "/api/user_address_list";
    public static final String deleteAddress = ipName + "/api/user_address_delete";
    public static final String addAddress = ipName + "/api/user_address_operation";
    public static final String personalInfoSet = ipName + "/api/personal_settings";
    public static final String userInfo = ipName + "/api/user";
    public static final String bindPhoneVerifyCode = ipName + "/api/bind_code";
    public static final String pushMsgSet = ipName + "/api/user_message_status";
    public static final String serviceTel = ipName + "/api/service_tel";
    public static final String messageCenter = ipName + "/api/message_how_much";
    public static final String actionMessage = ipName + "/api/activity_message_list";
    //shop
    public static final String goodsTypeList = ipName + "/api/store_category";
    /**
     * Like most endpoints in this class, the shop endpoints from here down to appVersion are built
     * on ipName, not shopHost.
     */
    public static final String singleGoodsTypeList = ipName + "/api/store_product_list";
    public static final String goodsDetail = ipName + "/api/store_product_details";
    public static final String addToCart = ipName + "/api/store_product_operation_cart";
    public static final String confirmOrder = ipName + "/api/store_product_buynow_entrance";
    public static final String confirmOrder_v2 = ipName + "/api/store_product_buynow_entrance_v2";
    public static final String createOrder = ipName + "/api/store_product_buynow_order";
    public static final String shoppingCastList = ipName + "/api/store_product_cart_list";
    public static final String deleteCartGoods = ipName + "/api/store_product_cart_delete";
    public static final String shopOrderList = ipName + "/api/order_list";
    public static final String deleteShoppingOrder = ipName + "/api/store_order_delete";
    public static final String shoppingOrderDetail = ipName + "/api/store_order_details";
    public static final String changeShoppingOrderState = ipName + "/api/store_order_edit_status";
    public static final String checkShoppingComment = ipName + "/api/store_order_show_evaluate";
    /**
     * Same path as search, so both names resolve to one URL.
     */
    public static final String searchList = ipName + "/api/search_result_list";
    //service
    public static final String serviceTypeList = ipName + "/api/service_category";
    public static final String serviceOrderIncome = ipName + "/api/service_order_entrance";
    public static final String serviceOrderCreate = ipName + "/api/service_order";
    public static final String deleteServiceOrder = ipName + "/api/service_order_delete";
    public static final String serviceOrderCommentCheck = ipName + "/api/service_order_show_evaluate";
    /**
     * Reuses shopOrderList, so shop and service order lists call the same URL and differ only in
     * the parameters sent, such as order_type from paramsOrderList.
     */
    public static final String serviceOrderList = shopOrderList;
    public static final String changeServiceOrderStateAndComment = ipName + "/api/service_order_status_user";
    public static final String serviceOrderDetail = ipName + "/api/service_order_details";
    public static final String dropinTime = ipName + "/api/period_time";
    public static final String orderMsgList = ipName + "/api/order_message_list";
    public static final String sendNonce = ipName + "/api/paypal";
    public static final String unreadMsgNum = ipName + "/api/order_message_count";
    public static final String getAuthorization = ipName + "/api/store_order_continue_payment";
    public static final String appVersion = ipName + "/api/get_app_version";
    //Paypal
    public static final String payTyprService = ipName + "/api/service_payment";
    public static final String payTypeService_v2 = ipName + "/api/service_payment_v2";
    public static final String serviceOrderPayment = ipName + "/api/service_order_payment";
    public static final String serviceOrderPay = ipName + "/api/service_paypal";
    public static final String storePayType = ipName + "/api/store_payment";
    public static final String storePayAccessToken = ipName + "/api/store_order_payment";
    public static final String areacode = ipName + "/api/country_code";
    public static final String modifyPssdSendCode = ipName + "/api/update_password_code";
    public static final String modifyPssd = ipName + "/api/update_password";
    /**
     * These send-code URLs repeat paths defined above: loginSendCode matches getVerifyCode,
     * registerSendCode matches registVerifycode, forgetPssdSendCode matches resetPssdVerifyCode
     * and bindPhoneSendCode matches bindPhoneVerifyCode.
     */
    public static final String loginSendCode = ipName + "/api/phone_code";
    public static final String registerSendCode = ipName + "/api/register_code";
    public static final String forgetPssdSendCode = ipName + "/api/reset_code";
    public static final String bindPhoneSendCode = ipName + "/api/bind_code";
    //商城新接口
    public static final String category = shopHost + "/api/product_category_sup";
    /**
     * productList, productDetail and goodsList are the same string. Calls to them differ only in
     * the parameter maps sent, such as product_id from paramsProductDetail.
     */
    public static final String productList = shopHost + "/api/product";
    public static final String productDetail = shopHost + "/api/product";
    public static final String thirdCategory = shopHost + "/api/product_category_back";
    public static final String goodsList = shopHost + "/api/product";
    public static final String filterCondition = shopHost + "/api/filter_data";
    /**
     * The path uses the same keysword spelling as the keysword parameter key in HttpParamsHelp.
     */
    public static final String searchKeyword = shopHost + "/api/search_keysword";

}
