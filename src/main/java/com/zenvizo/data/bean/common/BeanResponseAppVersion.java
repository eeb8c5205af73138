/*
 * Carries an app version response that extends BeanResponseBase and adds one nested DataBean under
 * the data field. The nested bean has three parallel groups of fields, for user, master and
 * customer_service. Each group has a plain string, a download link, update content text and an int
 * force-update flag, and the bean also has an id and a status. When a name-based JSON mapper such
 * as Gson fills it, the snake_case field names are the JSON keys, so renaming a field breaks that
 * mapping.
 */
package com.zenvizo.data.bean.common;

public class BeanResponseAppVersion extends BeanResponseBase{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Plain holder with one getter and setter per field and no validation, so a missing key leaves
     * a string null and an int 0.
     */
    public static class DataBean {

        private int id;
        private String user;
        private String master;
        private String customer_service;
        private String user_download_link;
        private String master_download_link;
        private String customer_service_download_link;
        private String user_update_content;
        private String master_update_content;
        private String customer_service_update_content;
        /**
         * The three force-update flags are ints, not booleans, and the code that reads them
         * decides what each value means; an absent value reads as 0.
         */
        private int user_is_force_update;
        private int master_is_force_update;
        private int customer_service_is_force_update;
        /**
         * status is stored as given and is not interpreted anywhere in this bean.
         */
        private int status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public String getMaster() {
            return master;
        }

        public void setMaster(String master) {
            this.master = master;
        }

        public String getCustomer_service() {
            return customer_service;
        }

        public void setCustomer_service(String customer_service) {
            this.customer_service = customer_service;
        }

        public String getUser_download_link() {
            return user_download_link;
        }

        public void setUser_download_link(String user_download_link) {
            this.user_download_link = user_download_link;
        }

        public String getMaster_download_link() {
            return master_download_link;
        }

        public void setMaster_download_link(String master_download_link) {
            this.master_download_link = master_download_link;
        }

        public String getCustomer_service_download_link() {
            return customer_service_download_link;
        }

        public void setCustomer_service_download_link(String customer_service_download_link) {
            this.customer_service_download_link = customer_service_download_link;
        }

        public String getUser_update_content() {
            return user_update_content;
        }

        public void setUser_update_content(String user_update_content) {
            this.user_update_content = user_update_content;
        }

        public String getMaster_update_content() {
            return master_update_content;
        }

        public void setMaster_update_content(String master_update_content) {
            this.master_update_content = master_update_content;
        }

        public String getCustomer_service_update_content() {
            return customer_service_update_content;
        }

        public void setCustomer_service_update_content(String customer_service_update_content) {
            this.customer_service_update_content = customer_service_update_content;
        }

        public int getUser_is_force_update() {
            return user_is_force_update;
        }

        public void setUser_is_force_update(int user_is_force_update) {
            this.user_is_force_update = user_is_force_update;
        }

        public int getMaster_is_force_update() {
            return master_is_force_update;
        }

        public void setMaster_is_force_update(int master_is_force_update) {
            this.master_is_force_update = master_is_force_update;
        }

        public int getCustomer_service_is_force_update() {
            return customer_service_is_force_update;
        }

        public void setCustomer_service_is_force_update(int customer_service_is_force_update) {
            this.customer_service_is_force_update = customer_service_is_force_update;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
