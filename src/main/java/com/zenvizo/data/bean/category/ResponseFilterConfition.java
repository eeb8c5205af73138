/*
 * Groups the filter choices under one data object with three lists: product attributes, each
 * holding its own option children, then designers and brands. Designers and brands share one item
 * type. Every leaf item carries an id, a name and a selected flag that starts false. Reading a
 * choice goes through getData() and then one of the three list getters, and any level can be null
 * when the answer omits it.
 */
package com.zenvizo.data.bean.category;

import com.zenvizo.data.bean.common.BeanResponseBase;

import java.util.List;

/**
 * Filter choices for the product list: attributes with their values, designers and brands.
 * selected is set on this side.
 */
public class ResponseFilterConfition extends BeanResponseBase {

    /**
     * This is a single object, not a list. getData() returns null if the answer has no data.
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
         * These are attribute groups. Each group has a name and its own list of choosable values.
         */
        private List<ProductAttributeBean> product_attribute;
        /**
         * Designers and brands (the field below) use the same item type, so code that handles a
         * designer item can handle a brand item unchanged.
         */
        private List<DesignerAndProductBrandBean> designer;
        private List<DesignerAndProductBrandBean> product_brand;

        public List<ProductAttributeBean> getProduct_attribute() {
            return product_attribute;
        }

        public void setProduct_attribute(List<ProductAttributeBean> product_attribute) {
            this.product_attribute = product_attribute;
        }

        public List<DesignerAndProductBrandBean> getDesigner() {
            return designer;
        }

        public void setDesigner(List<DesignerAndProductBrandBean> designer) {
            this.designer = designer;
        }

        public List<DesignerAndProductBrandBean> getProduct_brand() {
            return product_brand;
        }

        public void setProduct_brand(List<DesignerAndProductBrandBean> product_brand) {
            this.product_brand = product_brand;
        }

        /**
         * This is one attribute group. Its name labels the group, and children holds the values
         * that can be picked.
         */
        public static class ProductAttributeBean {

            private String name;
            private List<ChildrenBean> children;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * This is one value of an attribute group. Its id identifies the choice, and selected
             * records whether it is picked.
             */
            public static class ChildrenBean {

                private int id;
                private String name;
                /**
                 * This starts false. setSelected on one value leaves its siblings unchanged, so
                 * clearing the other values, if needed, is up to the caller.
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

        /**
         * This is one designer or brand. It has the same id, name and selected layout as an
         * attribute value, but it is a separate class.
         */
        public static class DesignerAndProductBrandBean {

            private int id;
            private String name;
            /**
             * This starts false. Each item's flag is independent of the other items in its list.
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
}
