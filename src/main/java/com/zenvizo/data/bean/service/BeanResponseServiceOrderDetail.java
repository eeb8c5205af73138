/*
 * Models the answer for one service order: a data object that extends the list's order type, so it
 * carries every list field plus the contact's name and phone, the question text, the master's name
 * and phone, and the acceptance remark and images.
 */
package com.zenvizo.data.bean.service;

import com.zenvizo.data.bean.common.BeanResponseBase;

import java.util.List;

/**
 * One service order with its contact, the master and the acceptance.
 */
public class BeanResponseServiceOrderDetail extends BeanResponseBase {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Inherits status, files and the rest from the list entry, so a field added there appears here
     * with no change.
     */
    public static class DataBean extends BeanResponseServiceOrder.DataBean {

        private String consignee;
        private String tel;
        private String question;
        private String master_name;
        /**
         * Phone numbers stay text, so leading zeros and signs survive.
         */
        private String master_tel;
        private String acceptance_remark;
        /**
         * Image addresses of the acceptance; null, not empty, when the answer leaves them out.
         */
        private List<String> acceptance_image;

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

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getMaster_name() {
            return master_name;
        }

        public void setMaster_name(String master_name) {
            this.master_name = master_name;
        }

        public String getMaster_tel() {
            return master_tel;
        }

        public void setMaster_tel(String master_tel) {
            this.master_tel = master_tel;
        }

        public String getAcceptance_remark() {
            return acceptance_remark;
        }

        public void setAcceptance_remark(String acceptance_remark) {
            this.acceptance_remark = acceptance_remark;
        }

        public List<String> getAcceptance_image() {
            return acceptance_image;
        }

        public void setAcceptance_image(List<String> acceptance_image) {
            this.acceptance_image = acceptance_image;
        }
    }
}
