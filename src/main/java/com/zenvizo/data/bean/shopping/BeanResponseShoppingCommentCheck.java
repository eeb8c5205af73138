/*
 * Holds the comment already given to a shop order as a response with one DataBean under data. That
 * DataBean keeps the comment's photos, its star score, its text and the image of the product it is
 * about, and nothing here checks or converts any of them.
 */
package com.zenvizo.data.bean.shopping;

import com.zenvizo.data.bean.common.BeanResponseBase;

import java.util.List;

/**
 * The comment given to a shop order, with the product's image.
 */
public class BeanResponseShoppingCommentCheck extends BeanResponseBase {

    /**
     * Null until set or parsed. Every value of the comment sits below it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Each entry is one photo of the comment as a String, and the list stays null if never
         * set.
         */
        private List<String> evaluate_image;
        /**
         * A float, so a score need not be a whole number of stars.
         */
        private float stars;
        private String evaluate_remark;
        private String store_product_image;

        public List<String> getEvaluate_image() {
            return evaluate_image;
        }

        public void setEvaluate_image(List<String> evaluate_image) {
            this.evaluate_image = evaluate_image;
        }

        public float getStars() {
            return stars;
        }

        public void setStars(float stars) {
            this.stars = stars;
        }

        public String getEvaluate_remark() {
            return evaluate_remark;
        }

        public void setEvaluate_remark(String evaluate_remark) {
            this.evaluate_remark = evaluate_remark;
        }

        public String getStore_product_image() {
            return store_product_image;
        }

        public void setStore_product_image(String store_product_image) {
            this.store_product_image = store_product_image;
        }
    }
}
