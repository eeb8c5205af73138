/*
 * Models one response carrying a product's detail. Its data field holds a DataBean with the
 * product's prices, stock, descriptive text fields and image list. DataBean also holds a list of
 * SKU variants, each with its own price, stock, image and links to attribute options, plus the
 * product's attribute list and its cart entry. The classes hold no logic beyond getters and
 * setters: values are returned exactly as stored, prices stay Strings, and nothing is validated.
 * DataBean also carries two booleans, selected and open, which start false and change only through
 * their setters.
 */
package com.zenvizo.data.bean.category;

import com.zenvizo.data.bean.common.BeanResponseBase;

import java.io.Serializable;
import java.util.List;

/**
 * Inherits whatever BeanResponseBase declares; only data is added here.
 */
public class ResponseGoodsDetail2 extends BeanResponseBase {


    /**
     * Public and also exposed by getter and setter, so callers may read or replace it either way;
     * null until assigned.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Java serialization of a DataBean needs every object it reaches to be serializable, which is
     * why the nested bean classes implement Serializable as well. No serialVersionUID is declared,
     * so the JVM computes one from the class's shape, and a changed field list makes earlier
     * serialized copies unreadable.
     */
    public static class DataBean implements Serializable{

        /**
         * Field names are snake_case with no serialization annotations, so a reflection-based JSON
         * mapper matches each to a key of exactly that name; renaming a field changes which key
         * fills it.
         */
        private int id;
        private int format;
        private int discount_status;
        private int user_product_collection;
        private String name;
        private String discount_text;
        /**
         * All price fields are Strings returned as stored, so arithmetic or comparison needs
         * parsing first, and the caller must handle a null or non-numeric value.
         */
        private String local_price;
        private String selling_price;
        private String original_price;
        private String cover_image;
        private String product_no;
        private String used;
        private String main_material;
        private String packed_rear_size;
        private String product_size;
        private String weight;
        private String packed_rear_weight;
        private String voltage_demand;
        private String fit_put_place;
        private String customized_time;
        /**
         * Product-level count; each ProductSkuBean carries its own stock too, and nothing here
         * keeps the two in agreement.
         */
        private int stock;
        private String attest;
        private String remarks;
        private String currency;
        /**
         * Starts false for every new instance and is changed only by setSelected.
         */
        private boolean selected = false;
        /**
         * Like selected, starts false and is changed only by setOpen.
         */
        private boolean open=false;
        /**
         * Null unless assigned; getCart_info returns it without a check.
         */
        private CartInfoBean cart_info;

        public CartInfoBean getCart_info() {
            return cart_info;
        }

        public void setCart_info(CartInfoBean cart_info) {
            this.cart_info = cart_info;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        /**
         * Declared between methods, but with no initializers their placement has no effect on
         * construction; like the other lists they stay null until set, so callers must check
         * before iterating.
         */
        private List<String> multiple_image;
        private List<ProductSkuBean> product_sku;

        public String getCover_image() {
            return cover_image;
        }

        public void setCover_image(String cover_image) {
            this.cover_image = cover_image;
        }

        /**
         * Element type BeanProductAttribute comes from the same package; the list is null until
         * set.
         */
        private List<BeanProductAttribute> product_attribute;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getFormat() {
            return format;
        }

        public void setFormat(int format) {
            this.format = format;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getDiscount_status() {
            return discount_status;
        }

        public void setDiscount_status(int discount_status) {
            this.discount_status = discount_status;
        }

        public String getDiscount_text() {
            return discount_text;
        }

        public void setDiscount_text(String discount_text) {
            this.discount_text = discount_text;
        }

        public String getLocal_price() {
            return local_price;
        }

        public void setLocal_price(String local_price) {
            this.local_price = local_price;
        }

        public String getSelling_price() {
            return selling_price;
        }

        public void setSelling_price(String selling_price) {
            this.selling_price = selling_price;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getProduct_no() {
            return product_no;
        }

        public void setProduct_no(String product_no) {
            this.product_no = product_no;
        }

        public String getUsed() {
            return used;
        }

        public void setUsed(String used) {
            this.used = used;
        }

        public String getMain_material() {
            return main_material;
        }

        public void setMain_material(String main_material) {
            this.main_material = main_material;
        }

        public String getProduct_size() {
            return product_size;
        }

        public void setProduct_size(String product_size) {
            this.product_size = product_size;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getPacked_rear_size() {
            return packed_rear_size;
        }

        public void setPacked_rear_size(String packed_rear_size) {
            this.packed_rear_size = packed_rear_size;
        }

        public String getPacked_rear_weight() {
            return packed_rear_weight;
        }

        public void setPacked_rear_weight(String packed_rear_weight) {
            this.packed_rear_weight = packed_rear_weight;
        }

        public String getFit_put_place() {
            return fit_put_place;
        }

        public void setFit_put_place(String fit_put_place) {
            this.fit_put_place = fit_put_place;
        }

        public String getCustomized_time() {
            return customized_time;
        }

        public void setCustomized_time(String customized_time) {
            this.customized_time = customized_time;
        }

        public String getVoltage_demand() {
            return voltage_demand;
        }

        public void setVoltage_demand(String voltage_demand) {
            this.voltage_demand = voltage_demand;
        }

        /**
         * Returns the product-level value only, not a sum over the SKU stocks.
         */
        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public String getAttest() {
            return attest;
        }

        public void setAttest(String attest) {
            this.attest = attest;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public int getUser_product_collection() {
            return user_product_collection;
        }

        public void setUser_product_collection(int user_product_collection) {
            this.user_product_collection = user_product_collection;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it show up in this bean.
         */
        public List<String> getMultiple_image() {
            return multiple_image;
        }

        public void setMultiple_image(List<String> multiple_image) {
            this.multiple_image = multiple_image;
        }

        public List<ProductSkuBean> getProduct_sku() {
            return product_sku;
        }

        public void setProduct_sku(List<ProductSkuBean> product_sku) {
            this.product_sku = product_sku;
        }

        public List<BeanProductAttribute> getProduct_attribute() {
            return product_attribute;
        }

        public void setProduct_attribute(List<BeanProductAttribute> product_attribute) {
            this.product_attribute = product_attribute;
        }

        /**
         * One variant of the product with its own id, product_id, image, product number, three
         * price strings and stock, plus the attribute options that define it.
         */
        public static class ProductSkuBean implements Serializable{

            private int id;
            private int product_id;
            private String image;
            private String product_no;
            private String local_price;
            private String selling_price;
            private String original_price;
            private int stock;
            /**
             * Each entry ties this SKU to one attribute option id and one option value id; null
             * until set.
             */
            private List<ProductSkuAttributeRelatedBean> product_sku_attribute_related;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public int getProduct_id() {
                return product_id;
            }

            public void setProduct_id(int product_id) {
                this.product_id = product_id;
            }

            public String getProduct_no() {
                return product_no;
            }

            public void setProduct_no(String product_no) {
                this.product_no = product_no;
            }

            public String getLocal_price() {
                return local_price;
            }

            public void setLocal_price(String local_price) {
                this.local_price = local_price;
            }

            public String getSelling_price() {
                return selling_price;
            }

            public void setSelling_price(String selling_price) {
                this.selling_price = selling_price;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public void setOriginal_price(String original_price) {
                this.original_price = original_price;
            }

            /**
             * Stock for this variant alone, independent of DataBean's stock.
             */
            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public List<ProductSkuAttributeRelatedBean> getProduct_sku_attribute_related() {
                return product_sku_attribute_related;
            }

            public void setProduct_sku_attribute_related(List<ProductSkuAttributeRelatedBean> product_sku_attribute_related) {
                this.product_sku_attribute_related = product_sku_attribute_related;
            }

            /**
             * Holds only int ids plus a deleted_at string; ids read 0 when never set and
             * deleted_at may be null.
             */
            public static class ProductSkuAttributeRelatedBean  implements Serializable{

                private int product_sku_id;
                private int product_attribute_option_value_id;
                private int product_attribute_option_id;
                private String deleted_at;

                public String getDeleted_at() {
                    return deleted_at;
                }

                public void setDeleted_at(String deleted_at) {
                    this.deleted_at = deleted_at;
                }

                public int getProduct_sku_id() {
                    return product_sku_id;
                }

                public void setProduct_sku_id(int product_sku_id) {
                    this.product_sku_id = product_sku_id;
                }

                public int getProduct_attribute_option_id() {
                    return product_attribute_option_id;
                }

                public void setProduct_attribute_option_id(int product_attribute_option_id) {
                    this.product_attribute_option_id = product_attribute_option_id;
                }

                public int getProduct_attribute_option_value_id() {
                    return product_attribute_option_value_id;
                }

                public void setProduct_attribute_option_value_id(int product_attribute_option_value_id) {
                    this.product_attribute_option_value_id = product_attribute_option_value_id;
                }
            }
        }



        /**
         * The cart entry tied to this product, holding ids and a number as plain ints that read 0
         * when never set.
         */
        public static class CartInfoBean  implements Serializable{

            private int id;
            private int store_product_id;
            private int store_options_id;
            private int number;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
            public int getStore_product_id() {
                return store_product_id;
            }

            public void setStore_product_id(int store_product_id) {
                this.store_product_id = store_product_id;
            }

            public int getStore_options_id() {
                return store_options_id;
            }

            public void setStore_options_id(int store_options_id) {
                this.store_options_id = store_options_id;
            }

            /**
             * Plain int with no bounds check; any value, including zero or a negative one, is kept
             * as given.
             */
            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }
        }


    }
}
