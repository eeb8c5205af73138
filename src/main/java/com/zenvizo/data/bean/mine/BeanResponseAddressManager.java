/*
 * Holds the user's addresses as a list of entries. Each entry stores a String id, contact fields,
 * int province and city ids alongside their display names, the address text and an int status. The
 * entry type is Serializable, and every one of its fields is a String or an int, so it can be
 * handed between screens as it is. The login answer's default-address type extends this entry.
 */
package com.zenvizo.data.bean.mine;

import com.zenvizo.data.bean.common.BeanResponseBase;

import java.io.Serializable;
import java.util.List;

/**
 * The user's addresses.
 */
public class BeanResponseAddressManager extends BeanResponseBase {

    /**
     * This list is null, not empty, when the answer has no data.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * An address. It is handed between screens in an Intent. status 1 marks the default address,
     * as the add-address request sends it.
     */
    public static class DataBean implements Serializable {

        /**
         * Unlike the other ids in this data, this one is a String, so compare it with equals
         * rather than ==.
         */
        private String id;
        private String consignee;
        private String tel;
        private String zone;
        /**
         * This and city below are int ids that go with province_name and city_name. Nothing here
         * keeps each id and its name in step, so update both together.
         */
        private int province;
        private int city;
        private String province_name;
        private String city_name;
        private String address_info;
        /**
         * This starts at 0 for a new entry, which isDefaultAddr reads as not default.
         */
        private int status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getZone() {
            return zone;
        }

        public void setZone(String zone) {
            this.zone = zone;
        }

        public int getProvince() {
            return province;
        }

        public void setProvince(int province) {
            this.province = province;
        }

        public int getCity() {
            return city;
        }

        public void setCity(int city) {
            this.city = city;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getAddress_info() {
            return address_info;
        }

        public void setAddress_info(String address_info) {
            this.address_info = address_info;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * This is true only when status is exactly 1. For example, status 1 returns true, while 0
         * or 2 return false.
         */
        public boolean isDefaultAddr() {
            return status == 1;
        }
    }
}
