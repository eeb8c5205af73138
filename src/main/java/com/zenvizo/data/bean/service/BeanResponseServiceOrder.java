/*
 * Models one page of the service order list: the base answer type wraps a list of orders, each
 * with an id, status code, order number, price text, attached file addresses, address, category,
 * visit day and slot texts, parts text, the master's avatar and the bill address. The detail
 * answer extends this same order type, so a field added or changed here reaches both answers and
 * any code written for a list entry also accepts a detail entry.
 */
package com.zenvizo.data.bean.service;

import com.zenvizo.data.bean.common.BeanResponseBase;

import java.util.List;

/**
 * One page of service orders.
 */
public class BeanResponseServiceOrder extends BeanResponseBase {

    /**
     * Null when unset; callers should treat that and an empty list alike as no orders.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A service order. status: 0 waiting for a master, 1 allotted, 2 waiting for payment,
     * 3 waiting for a comment, 4 over, 5 cancelled, 6 price refused. files are image or video addresses;
     * pdf is the bill.
     */
    public static class DataBean {

        private int id;
        /**
         * Plain int codes with no enum, so a code outside 0 to 6 reaches callers unchanged and a
         * switch over it should keep a default branch.
         */
        private int status;
        /**
         * The order number shown as text, separate from the numeric id.
         */
        private String service_order_sn;
        private int is_contact;
        /**
         * Price as text; parse it before any arithmetic or comparison.
         */
        private String service_order_price;
        /**
         * Each entry is only an address: no field records whether it is an image or a video, so
         * callers must tell them apart from the address itself.
         */
        private List<String> files;
        private String address;
        private String category;
        /**
         * Both this and period_time are display texts, not parsed dates, so any date logic needs
         * parsing first.
         */
        private String visit_time;
        private String period_time;
        /**
         * Parts as a single text, not the list of part ids ticked in the order form.
         */
        private String options;
        private String master_image;
        /**
         * Null when the answer has no bill, so check before opening it.
         */
        private String pdf;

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

        public String getService_order_sn() {
            return service_order_sn;
        }

        public void setService_order_sn(String service_order_sn) {
            this.service_order_sn = service_order_sn;
        }

        public int getIs_contact() {
            return is_contact;
        }

        public void setIs_contact(int is_contact) {
            this.is_contact = is_contact;
        }

        public String getService_order_price() {
            return service_order_price;
        }

        public void setService_order_price(String service_order_price) {
            this.service_order_price = service_order_price;
        }

        public List<String> getFiles() {
            return files;
        }

        public void setFiles(List<String> files) {
            this.files = files;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getVisit_time() {
            return visit_time;
        }

        public void setVisit_time(String visit_time) {
            this.visit_time = visit_time;
        }

        public String getPeriod_time() {
            return period_time;
        }

        public void setPeriod_time(String period_time) {
            this.period_time = period_time;
        }

        public String getOptions() {
            return options;
        }

        public void setOptions(String options) {
            this.options = options;
        }

        public String getMaster_image() {
            return master_image;
        }

        public void setMaster_image(String master_image) {
            this.master_image = master_image;
        }

        public String getPdf() {
            return pdf;
        }

        public void setPdf(String pdf) {
            this.pdf = pdf;
        }
    }
}
