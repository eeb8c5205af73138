/*
 * Models the product detail answer: a data object with the product's id, name, price text, short
 * text, image addresses, collect flag, two page addresses and its specifications. The data object
 * and each specification are Serializable, so the whole product, options included, can travel in
 * an Intent; any field added to them must be serializable too, or writing the extra fails. The
 * collect flag is stored as an int and read through two getters, one giving a boolean and one the
 * raw number.
 */
package com.zenvizo.data.bean.shopping;

import com.zenvizo.data.bean.common.BeanResponseBase;

import java.io.Serializable;
import java.util.List;

/**
 * Product detail of the older shop pages.
 */
public class BeanResponseGoodsDetail extends BeanResponseBase {

    /**
     * Null until set, so check it before reading the product.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A product. It is handed to the order page in an Intent. is_collect 1 means collected;
     * parameter and image_description are page addresses. num is the chosen quantity, set on this side.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String name;
        /**
         * Price as text; a line total needs parsing, e.g. price "12.50" with num "3" gives 37.50.
         */
        private String price;
        private String brief_description;
        /**
         * Null when the answer has no images, so check before iterating.
         */
        private List<String> image;
        /**
         * Raw flag; read it through getIs_collect for a boolean or getCollect for the number.
         */
        private int is_collect;
        private String parameter;
        private String image_description;
        /**
         * Specifications of the product; each has its own selected flag and nothing here keeps
         * only one true.
         */
        private List<OptionsBean> options;
        /**
         * Quantity as text and null until the caller sets it, so parse it (e.g. "2") before any
         * arithmetic.
         */
        private String num;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getBrief_description() {
            return brief_description;
        }

        public void setBrief_description(String brief_description) {
            this.brief_description = brief_description;
        }

        public List<String> getImage() {
            return image;
        }

        public void setImage(List<String> image) {
            this.image = image;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public String getParameter() {
            return parameter;
        }

        public void setParameter(String parameter) {
            this.parameter = parameter;
        }

        public String getImage_description() {
            return image_description;
        }

        public void setImage_description(String image_description) {
            this.image_description = image_description;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public void setOptions(List<OptionsBean> options) {
            this.options = options;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        /**
         * Only exactly 1 counts as collected: 0, 2 or -1 all give false.
         */
        public boolean getIs_collect() {
            return is_collect == 1;
        }

        /**
         * Returns the raw value, unlike getIs_collect; use it where the number itself is needed.
         */
        public int getCollect() {
            return is_collect;
        }

        /**
         * A specification of the product. selected is set on this side.
         */
        public static class OptionsBean implements Serializable {

            private int id;
            /**
             * Declared as Object, so its run-time type depends on what the answer holds; check the
             * type before casting, and it must also be serializable for the Intent.
             */
            private Object options_name;
            /**
             * Price of this specification as text; parse it before any sum.
             */
            private String options_price;
            /**
             * Starts false; several may be true at once unless the caller clears the others.
             */
            private boolean selected;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public Object getOptions_name() {
                return options_name;
            }

            public void setOptions_name(Object options_name) {
                this.options_name = options_name;
            }

            public String getOptions_price() {
                return options_price;
            }

            public void setOptions_price(String options_price) {
                this.options_price = options_price;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
