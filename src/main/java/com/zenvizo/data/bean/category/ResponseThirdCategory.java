/*
 * Holds a flat list of categories, each with an id, a name and a selected flag that starts false.
 * The list and the names are null when missing.
 */
package com.zenvizo.data.bean.category;

import com.zenvizo.data.bean.common.BeanResponseBase;

import java.util.List;

/**
 * Third-level categories shown as chips. selected is set on this side.
 */
public class ResponseThirdCategory extends BeanResponseBase {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * This is one category chip. Its id identifies the chip and its name labels it.
     */
    public static class DataBean {

        private int id;
        private String name;
        /**
         * setSelected changes only this chip. Keeping a single chip selected across the list is
         * left to the caller.
         */
        private boolean selected;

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

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
