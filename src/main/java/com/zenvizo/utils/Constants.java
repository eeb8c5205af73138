/*
 * Collects app-wide constants in nested static classes: a WeChat app id, tag values, WeChat pay
 * result codes and broadcast actions, Intent extra keys, RxBus event tags, request codes and
 * Stripe publishable keys. Nothing here holds state; callers compare against these values, so
 * changing one changes what every sender and receiver must match.
 */
package com.zenvizo.utils;

public class Constants {
    /**
     * 微信参数配置
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";//微信ap_id
    //1、服务   2、商城
    public static final String TAG_NAME = "tag";
    /**
     * These are the two values stored under the TAG_NAME key.
     */
    public static final String TAG_SERVICE = "service";
    public static final String TAG_SHOPPING = "shopping";
    //微信支付 -1、错误   0、成功   -2、取消
    public static final int PAY_ERROR = -1;
    public static final int PAY_SUCCESS = 0;
    public static final int PAY_CALCLE = -2;
    /**
     * Gives the key name as a constant so that the code writing a pay error code and the code
     * reading it use the same string.
     */
    public static final String ERROR_CODE_STR = "errorCode";
    /**
     * The two broadcast action strings differ, and a receiver gets only the broadcasts whose
     * action equals the one it registers.
     */
    public static final String PAY_RESULT_BROADCAST_ACTION = "com.zenvizo.wxpay.result";
    public static final String WX_RESULT_BROADCAST_ACTION = "com.zenvizo.wxpay.action";
    /**
     * intent参数配置
     */
    public static class IntentParams {

        /**
         * Each extra key's value equals its field name, so the keys match on both the sending and
         * the receiving side of an Intent.
         */
        public static final String data = "data";
        public static final String searchWord = "searchWord";
        public static final String url = "url";
        public static final String isPdfRead = "isPdfRead";
        public static final String isTerms = "isTerms";
        public static final String isFromCart = "isFromCart";
        public static final String isShoppingOrder = "isShoppingOrder";
        public static final String isPaySuccess = "isPaySuccess";
        public static final String isFromNew = "isFromNew";
        public static final String isFromDiscount = "isFromDiscount";
        public static final String orderId = "orderId";
        public static final String title = "title";
        public static final String img = "img";
        public static final String id = "id";
        public static final String hotId = "hotId";
        public static final String clientSecret = "clientSecret";
        public static final String AreaCode = "AreaCode";
        public static final String selectPosition = "selectPosition";
    }

    /**
     * RxBus消息配置
     */
    public static class RxBusEvent {

        /**
         * Subscribers match on the value, and TAG_PAY_SERVICE_SUCCESS carries
         * "TAG_PAY_GOODS_SUCCESS" rather than its own name.
         */
        public static final String TAG_PAY_SUCCESS = "TAG_PAY_SUCCESS";
        public static final String TAG_PAY_FAILED = "TAG_PAY_FAILED";
        public static final String TAG_PAY_SERVICE_SUCCESS = "TAG_PAY_GOODS_SUCCESS";
        public static final String TAG_COMMENT_SUCCESS = "TAG_COMMENT_SUCCESS";
        public static final String TAG_DELETE_COLLECTION = "TAG_DELETE_COLLECTION";
        public static final String TAG_REFRESH_CATEGORY = "TAG_REFRESH_CATEGORY";
        public static final String TAG_CLOSE_MENU =  "TAG_CLOSE_MENU";
    }

    /**
     * 不同页面间的请求码
     */
    public static class RequestCode {
        /**
         * The four codes 10001, 10002, 1004 and 1003 are all different, so onActivityResult can
         * tell these requests apart.
         */
        public static final int REQUEST_CODE = 10001;

        public static final int RESULT_CODE = 10002;
        public static final int REQUEST_STRIPE_PAY = 1004;
        public static final int REQUEST_AREA_CODE = 1003;
    }
    public static class StripeKey {

        /**
         * Holds two publishable keys, one for test mode and one for live mode.
         */
        public static final String KEY_TEST = "YOUR_STRIPE_TEST_PUBLISHABLE_KEY";
        public static final String KEY_PUBLISH = "YOUR_STRIPE_LIVE_PUBLISHABLE_KEY";
    }
}
