/*
 * Models the answer that fills the new service order form: a data object with four lists, namely
 * the two-level service categories, the user's addresses in the address manager's entry type, the
 * visit time slots and the parts. Second-level categories and parts carry a selected flag that
 * starts false, so the form marks choices on these objects itself. BeanResponseServiceTypeList
 * reuses ServiceCategoryBean through an empty subclass, so any change to it also reaches the
 * service tab's answer.
 */
package com.zenvizo.data.bean.service;

import com.zenvizo.data.bean.common.BeanResponseBase;
import com.zenvizo.data.bean.mine.BeanResponseAddressManager;

import java.util.List;

/**
 * What the service order form offers: categories, the user's addresses, visit time slots and parts.
 * The time slots are also the answer of the free-measure time request (BeanResponseDropinTime).
 */
public class BeanResponseServiceOrderIncome extends BeanResponseBase {

    /**
     * Null until set, so check it before reading any of the four lists.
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
         * Top-level categories, each holding its own second-level list, so picking a category
         * means walking two levels.
         */
        private List<ServiceCategoryBean> service_category;
        /**
         * Shares the address manager's entry type, so an address picked here can be handled the
         * same way as one from that list.
         */
        private List<BeanResponseAddressManager.DataBean> user_address;
        private List<ServicePeriodTimeBean> service_period_time;
        /**
         * Parts the user can tick; each carries its own selected flag and nothing here limits how
         * many are true at once.
         */
        private List<ServiceOptionsBean> service_options;

        public List<ServiceCategoryBean> getService_category() {
            return service_category;
        }

        public void setService_category(List<ServiceCategoryBean> service_category) {
            this.service_category = service_category;
        }

        public List<BeanResponseAddressManager.DataBean> getUser_address() {
            return user_address;
        }

        public void setUser_address(List<BeanResponseAddressManager.DataBean> user_address) {
            this.user_address = user_address;
        }

        public List<ServicePeriodTimeBean> getService_period_time() {
            return service_period_time;
        }

        public void setService_period_time(List<ServicePeriodTimeBean> service_period_time) {
            this.service_period_time = service_period_time;
        }

        public List<ServiceOptionsBean> getService_options() {
            return service_options;
        }

        public void setService_options(List<ServiceOptionsBean> service_options) {
            this.service_options = service_options;
        }

        /**
         * A top-level category; it has no selected flag of its own, so a choice is only ever
         * recorded on its second-level entries.
         */
        public static class ServiceCategoryBean {

            private int id;
            private String name;
            /**
             * Null when a category has no second level, so check before iterating.
             */
            private List<WithServiceCategoryTwoBean> with_service_category_two;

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

            public List<WithServiceCategoryTwoBean> getWith_service_category_two() {
                return with_service_category_two;
            }

            public void setWith_service_category_two(List<WithServiceCategoryTwoBean> with_service_category_two) {
                this.with_service_category_two = with_service_category_two;
            }

            public static class WithServiceCategoryTwoBean {

                private int id;
                private String name;
                /**
                 * Starts false; nothing here keeps only one true across all categories, so a
                 * single choice must be enforced by the caller clearing the previous entry.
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
         * A visit time slot; period_time is its text.
         */
        public static class ServicePeriodTimeBean {

            /**
             * The numeric key of the slot, kept apart from its display text.
             */
            private int id;
            private String period_time;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPeriod_time() {
                return period_time;
            }

            public void setPeriod_time(String period_time) {
                this.period_time = period_time;
            }
        }

        /**
         * A part offered in the form, picked by toggling its selected flag.
         */
        public static class ServiceOptionsBean {

            private int id;
            private String name;
            /**
             * Defaults to false, so no part is ticked until the caller sets it.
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
