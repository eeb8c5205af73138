/*
 * Holds the answer that shows the comment already given to a service order: a data object with the
 * master's avatar address, the star rating and the comment text.
 */
package com.zenvizo.data.bean.service;

import com.zenvizo.data.bean.common.BeanResponseBase;

/**
 * The comment given to a service order, with the master's avatar.
 */
public class BeanResponseServiceCommentCheck extends BeanResponseBase {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String master_image;
        /**
         * A float, so half stars such as 4.5 are kept; a missing rating reads as 0.0 rather than
         * null.
         */
        private float stars;
        /**
         * Comment text; null when the answer has none.
         */
        private String evaluate;

        public String getMaster_image() {
            return master_image;
        }

        public void setMaster_image(String master_image) {
            this.master_image = master_image;
        }

        public float getStars() {
            return stars;
        }

        public void setStars(float stars) {
            this.stars = stars;
        }

        public String getEvaluate() {
            return evaluate;
        }

        public void setEvaluate(String evaluate) {
            this.evaluate = evaluate;
        }
    }
}
