/*
 * Models one page of the shop order list: the base answer type wraps a list of orders, each with
 * id, status code, order number, payment method id and the ordered products. Each product gives
 * its id as text, an image address, its name, a specification name, a specification price text and
 * a count.
 */
package com.zenvizo.data.bean.shopping;

import com.zenvizo.data.bean.common.BeanResponseBase;

import java.util.List;

/**
 * One page of shop orders.
 */
public class BeanResponseShopOrderList extends BeanResponseBase {

    /**
     * Null when unset; treat that and an empty list alike as no orders.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A shop order. status: 0 waiting for payment, 1 waiting for receipt, 2 waiting for a comment,
     * 3 over, 5 cancelled.
     */
    public static class DataBean {

        private int id;
        /**
         * Plain int codes; 4 is not among those listed, so a switch over status needs a default
         * branch for 4 and any new code.
         */
        private int status;
        private String store_order_sn;
        private int payment_id;
        /**
         * Products of the order; one order can hold several, and the list is null if the answer
         * leaves it out.
         */
        private List<OrderProductBean> order_product;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStore_order_sn() {
            return store_order_sn;
        }

        public void setStore_order_sn(String store_order_sn) {
            this.store_order_sn = store_order_sn;
        }

        public int getPayment_id() {
            return payment_id;
        }

        public void setPayment_id(int payment_id) {
            this.payment_id = payment_id;
        }

        public List<OrderProductBean> getOrder_product() {
            return order_product;
        }

        public void setOrder_product(List<OrderProductBean> order_product) {
            this.order_product = order_product;
        }

        /**
         * A product of an order; id is the product's id.
         */
        public static class OrderProductBean {

            /**
             * Text, unlike the int id of a product in the detail answer, so compare by parsing or
             * with equals, never with ==.
             */
            private String id;
            private String image;
            private String name;
            /**
             * Declared as Object, as in the product detail's specifications, so check its type
             * before casting.
             */
            private Object options_name;
            /**
             * Specification price as text; parse it before any sum.
             */
            private String options_price;
            /**
             * How many of this product the order holds; defaults to 0 when the answer leaves it
             * out.
             */
            private int number;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }
        }
    }
}
