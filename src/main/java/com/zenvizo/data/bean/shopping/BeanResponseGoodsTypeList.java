/*
 * Models the shop category answer: a list of top categories, each with a name, a selected flag and
 * its sub-categories with id, name and image address. Only the sub-category type is Serializable,
 * so a sub-category can go into an Intent while a top category cannot.
 */
package com.zenvizo.data.bean.shopping;

import com.zenvizo.data.bean.common.BeanResponseBase;

import java.io.Serializable;
import java.util.List;

/**
 * Shop categories with their sub-categories. selected is set on this side.
 */
public class BeanResponseGoodsTypeList extends BeanResponseBase {

    /**
     * Null when unset; treat that and an empty list alike as no categories.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        /**
         * Starts false; nothing keeps only one category selected, so the caller clears the
         * previous one when another is picked.
         */
        private boolean selected;
        /**
         * Null when a category has no sub-categories, so check before iterating.
         */
        private List<WithStoreCategoryTwoBean> with_store_category_two;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public List<WithStoreCategoryTwoBean> getWith_store_category_two() {
            return with_store_category_two;
        }

        public void setWith_store_category_two(List<WithStoreCategoryTwoBean> with_store_category_two) {
            this.with_store_category_two = with_store_category_two;
        }

        /**
         * A sub-category. It is handed to the product list in an Intent.
         */
        public static class WithStoreCategoryTwoBean implements Serializable {

            /**
             * Callers can read it but not set it: there is a getter and no setter.
             */
            private int id;
            private String name;
            /**
             * Image address of the sub-category.
             */
            private String app_image;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getApp_image() {
                return app_image;
            }

            public void setApp_image(String app_image) {
                this.app_image = app_image;
            }
        }
    }
}
