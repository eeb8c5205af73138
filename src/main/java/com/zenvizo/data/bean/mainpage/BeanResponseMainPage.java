/*
 * Wraps the home tab's hot list under one data object. Each hot entry has an int id, a name and an
 * image String. Reading entries goes through getData().getHot(), and either step can return null
 * when the answer omits it.
 */
package com.zenvizo.data.bean.mainpage;

import com.zenvizo.data.bean.common.BeanResponseBase;

import java.util.List;

/**
 * The home tab's answer: the hot lists, each opened as a product list by its id.
 */
public class BeanResponseMainPage extends BeanResponseBase {

    /**
     * This is a single object. It is null when the answer has no data.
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
         * This is null, not empty, when absent, so check it before looping over it.
         */
        private List<HotBean> hot;

        public List<HotBean> getHot() {
            return hot;
        }

        public void setHot(List<HotBean> hot) {
            this.hot = hot;
        }

        /**
         * This is one hot entry. Only its id is used to open the matching product list, while the
         * name and image are display values.
         */
        public static class HotBean {

            /**
             * This is an int, so a missing id reads 0.
             */
            private int id;
            private String name;
            private String image;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
