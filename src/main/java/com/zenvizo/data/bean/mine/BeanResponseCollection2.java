/*
 * Holds the answer listing the user's collected products: the base answer type wraps a data object
 * whose product list gives each item's id, name, cover image address and selling price as text.
 * Each item also carries two flags, selected and showSelect, which start false on a new object and
 * are changed only through their setters.
 */
package com.zenvizo.data.bean.mine;

import com.zenvizo.data.bean.common.BeanResponseBase;

import java.util.List;

/**
 * The user's collected products. selected and showSelect are set on this side.
 */
public class BeanResponseCollection2 extends BeanResponseBase {

    /**
     * Null until set, so callers reading getData().getProduct() must handle a missing data object
     * as well as a missing list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ProductBean> product;

        public List<ProductBean> getProduct() {
            return product;
        }

        public void setProduct(List<ProductBean> product) {
            this.product = product;
        }

        public static class ProductBean {

            private int id;
            private String name;
            private String cover_image;
            /**
             * Kept as text, not a number, so any sum or sort on price needs parsing first.
             */
            private String selling_price;
            /**
             * Defaults to false, so every item starts unselected.
             */
            private boolean selected;
            /**
             * Independent of selected: turning it off does not clear selected, so code that hides
             * the boxes decides for itself whether to reset the choices.
             */
            private boolean showSelect;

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

            public String getCover_image() {
                return cover_image;
            }

            public void setCover_image(String cover_image) {
                this.cover_image = cover_image;
            }

            public String getSelling_price() {
                return selling_price;
            }

            public void setSelling_price(String selling_price) {
                this.selling_price = selling_price;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public boolean isShowSelect() {
                return showSelect;
            }

            public void setShowSelect(boolean showSelect) {
                this.showSelect = showSelect;
            }
        }
    }
}
