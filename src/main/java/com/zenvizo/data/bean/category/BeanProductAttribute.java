/*
 * Holds one product attribute as a plain data holder: its name, its option id and its list of
 * option values. Each getter returns the field as stored and each setter replaces the reference it
 * is given, with no checks or copying. A list or String never set stays null and an int stays 0,
 * so callers must handle a null data list.
 */
package com.zenvizo.data.bean.category;

import java.io.Serializable;
import java.util.List;

/**
 * One attribute of a product (for example colour) with its values. It travels inside
 * ResponseGoodsDetail2.DataBean, so it and its values are Serializable. selected is set on this side.
 */
public class BeanProductAttribute implements Serializable {

    private String name;
    private int product_attribute_option_id;
    /**
     * These are the attribute's values. When the outer object is serialized this list goes with
     * it, so each element type must be Serializable as well.
     */
    private List<DataBean> data;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getProduct_attribute_option_id() {
        return product_attribute_option_id;
    }

    public void setProduct_attribute_option_id(int product_attribute_option_id) {
        this.product_attribute_option_id = product_attribute_option_id;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * This is one value of the attribute. Its id and text come in with the answer, while selected
     * is the only field meant to change afterwards.
     */
    public static class DataBean implements Serializable {

        private int product_attribute_option_value_id;
        private String product_attribute_option_value;
        /**
         * This starts false for every new value. isSelected returns whatever setSelected last
         * stored, and nothing here clears the other values when one is selected.
         */
        private boolean selected;

        public int getProduct_attribute_option_value_id() {
            return product_attribute_option_value_id;
        }

        public void setProduct_attribute_option_value_id(int product_attribute_option_value_id) {
            this.product_attribute_option_value_id = product_attribute_option_value_id;
        }

        public String getProduct_attribute_option_value() {
            return product_attribute_option_value;
        }

        public void setProduct_attribute_option_value(String product_attribute_option_value) {
            this.product_attribute_option_value = product_attribute_option_value;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
