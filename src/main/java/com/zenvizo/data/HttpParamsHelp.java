/*
 * Builds the key-value maps that go out as request parameters for each backend call, plus one
 * header map. Most builders start from paramsCommon, which puts the stored token into a fresh
 * HashMap, and then add fixed or caller-supplied entries. The login, registration, password-reset,
 * code-sending and some form builders start from an empty map instead, so they carry no token.
 * Optional inputs are left out when empty or set to -1; required ones are put as given, even null,
 * which HashMap accepts as a value. Each call returns a new map, so callers may change it freely.
 */
package com.zenvizo.data;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class HttpParamsHelp {

    private HttpParamsHelp() {
    }

    /**
     * Returns the single instance held by SingleFactory. The holder class is initialized only on
     * the first call, and JVM class initialization ensures that concurrent first calls still see
     * one instance.
     */
    public static HttpParamsHelp getInstance() {
        return SingleFactory.instance;
    }

    private static class SingleFactory {
        private static HttpParamsHelp instance = new HttpParamsHelp();
    }

    /**
     * Reads the token from SpfHelp on every call rather than caching it, so each map reflects the
     * token stored at that moment. Every builder that extends this map inherits the token entry.
     */
    public Map<String, String> paramsCommon() {
        Map<String, String> params = new HashMap<>();
        params.put("token", SpfHelp.getInstnce().getToken());
        return params;
    }

    public Map<String, String> paramsSendCodeModifyPssd() {
        Map<String, String> params = paramsCommon();
        params.put("app_version", "1");
        return params;
    }

    /**
     * A string filter is sent only when TextUtils.isEmpty reports it non-empty (not null and not
     * zero length), and -1 in category or hot means leave it out. The new and discount flags and
     * the page are always sent, and no token is added. Example: category 5, all strings empty,
     * isNew true, isDiscount false, hot -1 and page 2 give back=5, new=1, discount=0, page=2.
     */
    public Map<String, String> paramsGoodsList(int category, String aov, String brand, String designer, String sprice, String eprice,
                                               String keysword, boolean isNew, boolean isDiscount, int hot, int page) {
        Map<String, String> params = new HashMap<>();
        if (category != -1) {
            params.put("back", category + "");
        }
        if (!TextUtils.isEmpty(aov)) {
            params.put("aov", aov);
        }
        if (!TextUtils.isEmpty(brand)) {
            params.put("brand", brand);
        }
        if (!TextUtils.isEmpty(designer)) {
            params.put("designer", designer);
        }
        if (!TextUtils.isEmpty(sprice)) {
            params.put("sprice", sprice);
        }
        if (!TextUtils.isEmpty(eprice)) {
            params.put("eprice", eprice);
        }
        if (!TextUtils.isEmpty(keysword)) {
            params.put("keysword", keysword);
        }
        params.put("new", isNew ? "1" : "0");
        params.put("discount", isDiscount ? "1" : "0");
        if (hot != -1) {
            params.put("hot", hot + "");
        }
        params.put("page", page + "");
        return params;
    }

    /**
     * Returns a header map rather than parameters, with Language fixed to "1" and no token.
     */
    public Map<String, String> headersKaza() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Language", "1");
        return headers;
    }

    public Map<String, String> paramsProductDetail(String productId) {
        Map<String, String> params = new HashMap<>();
        params.put("product_id", productId);
        return params;
    }

    /**
     * Unlike the int overload, every filter here is a string and is omitted when empty, so new is
     * sent only when the caller passes a value; page is always sent.
     */
    public Map<String, String> paramsGoodsList(String category, String keysword, String isNew, String sort, int page) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(category)) {
            params.put("back", category);
        }
        if (!TextUtils.isEmpty(keysword)) {
            params.put("keysword", keysword);
        }
        if (!TextUtils.isEmpty(isNew)) {
            params.put("new", isNew);
        }
        if (!TextUtils.isEmpty(sort)) {
            params.put("sort", sort);
        }
        params.put("page", page + "");
        return params;
    }

    /**
     * Puts the code, both password fields and app_version onto the token map as given; nothing
     * here checks that the two passwords match.
     */
    public Map<String, String> paramsModifyPssd(String authCode, String password, String confirmPassword) {
        Map<String, String> params = paramsCommon();
        params.put("code", authCode);
        params.put("password", password);
        params.put("app_version", "1");
        params.put("confirmpassword", confirmPassword);
        return params;
    }

    /**
     * Includes the token through paramsCommon, unlike paramsSendCode below, and always puts zone,
     * even when it is null or empty.
     */
    public Map<String, String> paramsBindPhoneSendCode(String phoneNumber, String zone) {
        Map<String, String> params = paramsCommon();
        params.put("tel", phoneNumber);
        params.put("zone", zone);
        return params;
    }

    /**
     * Starts from an empty map, so no token is sent; tel, app_version and zone are always put.
     */
    public Map<String, String> paramsSendCode(String phoneNumber, String zone) {
        Map<String, String> params = new HashMap<>();
        params.put("tel", phoneNumber);
        params.put("app_version", "1");
        params.put("zone", zone);
        return params;
    }

    /**
     * Starts from an empty map, so no token is sent. Every field except zone is put as given, even
     * when null or empty, and zone is added only when it is non-empty.
     */
    public Map<String, String> paramsLogin(String phoneNumber, String type, String authCode, String password, String cloudId, String zone) {
        Map<String, String> params = new HashMap<>();
        params.put("tel", phoneNumber);
        params.put("login_method", type);
        params.put("code", authCode);
        params.put("password", password);
        params.put("app_version", "1");
        params.put("app_cid", cloudId);
        params.put("app_version", "1");
        if (zone != null && !zone.equals("")) {
            params.put("zone", zone);
        }
        return params;
    }

    /**
     * Builds the same single tel map as paramsResetPssdVerifyCode and paramsRegistVerifyCode, with
     * no token.
     */
    public Map<String, String> paramsLoginVerifyCode(String phoneNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("tel", phoneNumber);
        return params;
    }

    public Map<String, String> paramsResetPssdVerifyCode(String phoneNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("tel", phoneNumber);
        return params;
    }

    /**
     * Same null-or-empty rule for zone as paramsLogin; the other fields are always put.
     */
    public Map<String, String> paramsResetPssd(String phoneNumber, String authCode, String password, String confirmPassword, String zone) {
        Map<String, String> params = new HashMap<>();
        params.put("tel", phoneNumber);
        params.put("code", authCode);
        params.put("password", password);
        params.put("app_version", "1");
        params.put("confirmpassword", confirmPassword);
        if (zone != null && !zone.equals("")) {
            params.put("zone", zone);
        }
        return params;
    }

    public Map<String, String> paramsRegistVerifyCode(String phoneNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("tel", phoneNumber);
        return params;
    }

    /**
     * is_review is fixed to "2", and unlike paramsLogin and paramsResetPssd no app_version is
     * sent; zone is optional as in those two.
     */
    public Map<String, String> paramsRegist(String phoneNumber, String authCode, String password, String confirmPassword, String cloudId, String zone) {
        Map<String, String> params = new HashMap<>();
        params.put("tel", phoneNumber);
        params.put("is_review","2");
        params.put("code", authCode);
        params.put("password", password);
        params.put("app_cid", cloudId);
        params.put("confirmpassword", confirmPassword);
        if (zone != null && !zone.equals("")) {
            params.put("zone", zone);
        }
        return params;
    }

    public Map<String, String> paramsDiscountCouponDetail(String coupondId) {
        Map<String, String> params = paramsCommon();
        params.put("user_coupon_id", coupondId);
        return params;
    }

    public Map<String, String> paramsCollect(String goodsId) {
        Map<String, String> params = paramsCommon();
        params.put("store_product_id", goodsId);
        return params;
    }

    /**
     * The key carries a literal [] suffix, and this method puts one id string under it;
     * paramsDeleteCartGoods does the same with its own key.
     */
    public Map<String, String> paramsDeleteMutiCollect(String goodsId) {
        Map<String, String> params = paramsCommon();
        params.put("store_product_id[]", goodsId);
        return params;
    }

    /**
     * The page is passed as a string and sent under start_page, as in the other paged builders.
     */
    public Map<String, String> paramsRepairCase(String page) {
        Map<String, String> params = paramsCommon();
        params.put("start_page", page);
        return params;
    }

    public Map<String, String> paramsRepairCaseDetail(String caseId) {
        Map<String, String> params = paramsCommon();
        params.put("details_id", caseId);
        return params;
    }

    /**
     * No token is added, and zone is always put, like every other field here.
     */
    public Map<String, String> paramsRepairCheck(String phoneNumber, String userName, String houseArea, String budget, String decorateDemand, String zone) {
        Map<String, String> params = new HashMap<>();
        params.put("tel", phoneNumber);
        params.put("name", userName);
        params.put("house_area", houseArea);
        params.put("budget", budget);
        params.put("decorate_demand", decorateDemand);
        params.put("zone", zone);
        return params;
    }

    /**
     * new_product is sent only as "1" when isNewProduct is true and left out otherwise. sales, and
     * price (sent as order_price), are each added only when non-empty. paramsSingleGoodsTypeList
     * follows the same rules.
     */
    public Map<String, String> paramsSearch(String search, String page, boolean isNewProduct, String sales, String price) {
        Map<String, String> params = paramsCommon();
        params.put("search", search);
        params.put("start_page", page);
        if (isNewProduct) {
            params.put("new_product", "1");
        }
        if (sales != null && !sales.equals("")) {
            params.put("sales", sales);
        }
        if (price != null && !price.equals("")) {
            params.put("order_price", price);
        }
        return params;
    }

    public Map<String, String> paramsAddressManager(String page) {
        Map<String, String> params = paramsCommon();
        params.put("start_page", page);
        return params;
    }

    public Map<String, String> paramsDeleteAddress(String addressId) {
        Map<String, String> params = paramsCommon();
        params.put("user_address_id", addressId);
        return params;
    }

    /**
     * status is "1" for a default address and "0" otherwise. user_address_id is included only when
     * a non-empty id is passed, and zone is always put.
     */
    public Map<String, String> paramsAddAddress(String userName, String phoneNumber, String province, String city, String address, boolean isDefault, String addressId, String zone) {
        Map<String, String> params = paramsCommon();
        params.put("consignee", userName);
        params.put("tel", phoneNumber);
        params.put("zone", zone);
        params.put("province", province);
        params.put("city", city);
        params.put("address_info", address);
        if (isDefault) {
            params.put("status", "1");
        } else {
            params.put("status", "0");
        }
        if (addressId != null && !addressId.equals("")) {
            params.put("user_address_id", addressId);
        }
        return params;
    }

    /**
     * Every field is optional and skipped when null or empty. For example, a call with only a user
     * name sends just token and name.
     */
    public Map<String, String> paramsPersonalInfoSet(String userName, String sex, String birthday, String bindPhone, String verifyCode, String zone) {
        Map<String, String> params = paramsCommon();
        if (userName != null && !userName.equals("")) {
            params.put("name", userName);
        }
        if (sex != null && !sex.equals("")) {
            params.put("sex", sex);
        }
        if (birthday != null && !birthday.equals("")) {
            params.put("birthday", birthday);
        }
        if (bindPhone != null && !bindPhone.equals("")) {
            params.put("bind_tel", bindPhone);
        }
        if (verifyCode != null && !verifyCode.equals("")) {
            params.put("bind_tel_code", verifyCode);
        }
        if (zone != null && !zone.equals("")) {
            params.put("zone", zone);
        }
        return params;
    }

    public Map<String, String> paramsBindPhoneVerifyCode(String phoneNumber) {
        Map<String, String> params = paramsCommon();
        params.put("tel", phoneNumber);
        return params;
    }

    public Map<String, String> paramsPushMsgSet(String type) {
        Map<String, String> params = paramsCommon();
        params.put("type", type);
        return params;
    }

    /**
     * Builds from an empty map, so unlike the other paged lists this one sends no token.
     */
    public Map<String, String> paramsActionMessage(String page) {
        Map<String, String> params = new HashMap<>();
        params.put("start_page", page);
        return params;
    }

    /**
     * Sends nothing but the token.
     */
    public Map<String, String> paramsGoodsTypeList() {
        return paramsCommon();
    }

    public Map<String, String> paramsSingleGoodsTypeList(String twoId, String page, boolean isNewProduct, String sales, String price) {
        Map<String, String> params = paramsCommon();
        params.put("store_category_two_id", twoId);
        params.put("start_page", page);
        if (isNewProduct) {
            params.put("new_product", "1");
        }
        if (sales != null && !sales.equals("")) {
            params.put("sales", sales);
        }
        if (price != null && !price.equals("")) {
            params.put("order_price", price);
        }
        return params;
    }

    /**
     * twoId is optional; the product id is always put.
     */
    public Map<String, String> paramsGoodsDetail(String id, String twoId) {
        Map<String, String> params = paramsCommon();
        params.put("store_product_id", id);
        if (twoId != null && !twoId.equals("")) {
            params.put("store_category_two_id", twoId);
        }
        return params;
    }

    /**
     * store_product_cart_id is added only when id is non-empty; options, product id and number are
     * always put.
     */
    public Map<String, String> paramsAddToCart(String options, String goodsId, String id, String number) {
        Map<String, String> params = paramsCommon();
        params.put("store_options_id", options);
        params.put("store_product_id", goodsId);
        if (id != null && !id.equals("")) {
            params.put("store_product_cart_id", id);
        }
        params.put("number", number);
        return params;
    }

    /**
     * delieveryType is sent under payment_id, and the coupon only when it is non-empty. isBuyNow
     * true becomes is_cart=1 and false becomes is_cart=0; the two messages are always put.
     */
    public Map<String, String> paramsCreateOrder(String addressId, String delieveryType, String coupondId,
                                                 String userMessage, String goodsMessage, boolean isBuyNow) {
        Map<String, String> params = paramsCommon();
        params.put("user_address_id", addressId);
        params.put("payment_id", delieveryType);
        if (coupondId != null && !coupondId.equals("")) {
            params.put("user_coupon_id", coupondId);
        }
        params.put("level_message", userMessage);
        params.put("store_product", goodsMessage);
        params.put("is_cart", isBuyNow ? "1" : "0");
        return params;
    }

    public Map<String, String> paramsDeleteCartGoods(String id) {
        Map<String, String> params = paramsCommon();
        params.put("store_product_cart_id[]", id);
        return params;
    }

    /**
     * status is optional; order_type, app_version and start_page are always sent.
     */
    public Map<String, String> paramsOrderList(String type, String status, String page) {
        Map<String, String> params = paramsCommon();
        params.put("order_type", type);
        params.put("app_version", "1");
        if (status != null && !status.equals("")) {
            params.put("status", status);
        }
        params.put("start_page", page);
        return params;
    }

    public Map<String, String> paramsDeleteShoppingOrder(String id) {
        Map<String, String> params = paramsCommon();
        params.put("store_order_id", id);
        return params;
    }

    /**
     * -1 means leave out order_message_id; any other int is turned into text with "" + value, so
     * 12 becomes "12".
     */
    public Map<String, String> paramsShoppingOrderDetail(String orderId, int messateId) {
        Map<String, String> params = paramsCommon();
        params.put("store_order_id", orderId);
        if (messateId != -1) {
            params.put("order_message_id", "" + messateId);
        }
        return params;
    }

    /**
     * Passes empty star and message, so the helper sends only token, store_order_id and type_id.
     */
    public Map<String, String> paramsChangeShoppingOrderState(String orderId, String type) {
        return paramsChangeStateAndComment(orderId, type, "", "");
    }

    /**
     * Fixes type_id to "3" and forwards the star and the message, each of which is sent only if
     * non-empty.
     */
    public Map<String, String> paramsShoppingOrderComment(String orderId, String star, String message) {
        return paramsChangeStateAndComment(orderId, "3", star, message);
    }

    /**
     * Example: paramsCancleShoppingOrder("88") yields token, store_order_id=88 and type_id=4, with
     * no stars or evaluate_remark.
     */
    public Map<String, String> paramsCancleShoppingOrder(String orderId) {
        return paramsChangeStateAndComment(orderId, "4", "", "");
    }

    /**
     * Shared by the three public order-state builders above; only stars and evaluate_remark depend
     * on non-empty input.
     */
    private Map<String, String> paramsChangeStateAndComment(String orderId, String type, String star, String message) {
        Map<String, String> params = paramsCommon();
        params.put("store_order_id", orderId);
        params.put("type_id", type);
        if (star != null && !star.equals("")) {
            params.put("stars", star);
        }
        if (message != null && !message.equals("")) {
            params.put("evaluate_remark", message);
        }
        return params;
    }

    public Map<String, String> paramsCheckShoppingComment(String orderId) {
        Map<String, String> params = paramsCommon();
        params.put("store_order_id", orderId);
        return params;
    }

    /**
     * Values are mapped by position: city is sent as province and region as city. Every value,
     * zone included, is put as given.
     */
    public Map<String, String> paramsServiceOrderCreate(String typeId, String length, String option,
                                                        String userName, String phone, String time, String city,
                                                        String region, String address, String message, String zone) {
        Map<String, String> params = paramsCommon();
        params.put("category_id", typeId);
        params.put("period_time_id", length);
        params.put("options_id", option);
        params.put("consignee", userName);
        params.put("tel", phone);
        params.put("visit_time", time);
        params.put("province", city);
        params.put("city", region);
        params.put("address", address);
        params.put("question", message);
        params.put("zone", zone);
        return params;
    }

    public Map<String, String> paramsDeleteServiceOrder(String id) {
        Map<String, String> params = paramsCommon();
        params.put("service_order_id", id);
        return params;
    }

    public Map<String, String> paramsServiceOrderCommentCheck(String orderId) {
        Map<String, String> params = paramsCommon();
        params.put("service_order_id", orderId);
        return params;
    }

    /**
     * Passes its arguments in the same order, orderId, type, evaluate and stars, to the shared
     * service-order helper.
     */
    public Map<String, String> paramsServiceOrderComment(String orderId, String type, String evaluate, String stars) {
        return paramsChangeServiceOrderStateAndComment(orderId, type, evaluate, stars);
    }

    /**
     * Passes empty evaluate and stars, so only token, service_order_id and type_id are sent.
     */
    public Map<String, String> paramsChangeServiceOrderState(String orderId, String type) {
        return paramsChangeServiceOrderStateAndComment(orderId, type, "", "");
    }

    private Map<String, String> paramsChangeServiceOrderStateAndComment(String orderId, String type, String evaluate, String stars) {
        Map<String, String> params = paramsCommon();
        params.put("service_order_id", orderId);
        params.put("type_id", type);
        if (evaluate != null && !evaluate.equals("")) {
            params.put("evaluate", evaluate);
        }
        if (stars != null && !stars.equals("")) {
            params.put("stars", stars);
        }
        return params;
    }

    /**
     * Applies the same -1 rule for order_message_id as paramsShoppingOrderDetail.
     */
    public Map<String, String> paramsServiceOrderDetail(String orderId, int messageId) {
        Map<String, String> params = paramsCommon();
        params.put("service_order_id", orderId);
        if (messageId != -1) {
            params.put("order_message_id", "" + messageId);
        }
        return params;
    }

    /**
     * No token is added; every field, zone included, is always put.
     */
    public Map<String, String> paramsFreeSizeCheck(String userName, String phone, String length, String time, String desc, String zone) {
        Map<String, String> params = new HashMap<>();
        params.put("name", userName);
        params.put("tel", phone);
        params.put("period_time_id", length);
        params.put("date_time", time);
        params.put("demand", desc);
        params.put("zone", zone);
        return params;
    }

    public Map<String, String> paramsOrderMsgList(String page) {
        Map<String, String> params = paramsCommon();
        params.put("start_page", page);
        return params;
    }

    /**
     * Produces the same keys as paramsServiceOrderPay but takes its arguments in the opposite
     * order (nonce first), so callers must match that order.
     */
    public Map<String, String> paramsSendNonce(String nonce, String orderId) {
        Map<String, String> params = paramsCommon();
        params.put("payment_method_nonce", nonce);
        params.put("order_id", orderId);
        return params;
    }

    public Map<String, String> paramsGetAuthorization(String id) {
        Map<String, String> params = paramsCommon();
        params.put("store_order_id", id);
        return params;
    }

    public Map<String, String> paramsSearchList(String searchContent, int startPage) {
        Map<String, String> params = paramsCommon();
        params.put("search", searchContent);
        params.put("start_page", "" + startPage);
        return params;
    }

    /**
     * No token; app_end is fixed to "1".
     */
    public Map<String, String> paramsAppVersion() {
        Map<String, String> params = new HashMap<>();
        params.put("app_end", "1");
        return params;
    }


    /**
     * Builds the same payment_id and order_id keys as paramsStorePayAccessToken.
     */
    public Map<String, String> paramsServiceOrderPayment(String payWay, String id) {
        Map<String, String> params = paramsCommon();
        params.put("payment_id", payWay);
        params.put("order_id", id);
        return params;
    }

    public Map<String, String> paramsServiceOrderPay(String orderId, String nonce) {
        Map<String, String> params = paramsCommon();
        params.put("order_id", orderId);
        params.put("payment_method_nonce", nonce);
        return params;
    }

    public Map<String, String> paramsStorePayAccessToken(String payWay, String id) {
        Map<String, String> params = paramsCommon();
        params.put("payment_id", payWay);
        params.put("order_id", id);
        return params;
    }
}
