/*
 * Holds a two-level place list: provinces in data, each holding its cities in with_city. Every
 * entry has an int id and a name. Ids read 0 and lists read null when missing from the answer.
 */
package com.zenvizo.data.bean.common;

import java.util.List;

/**
 * Provinces, each with its cities. The ids are sent back as province and city of an address.
 */
public class BeanResponseCitySelect extends BeanResponseBase {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * This is one province. Its id and name come with the answer, and with_city holds the cities
     * inside it.
     */
    public static class DataBean {

        private int id;
        private String name;
        /**
         * These are this province's cities. The list is null, not empty, when the answer has none,
         * so check it before indexing.
         */
        private List<WithCityBean> with_city;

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

        public List<WithCityBean> getWith_city() {
            return with_city;
        }

        public void setWith_city(List<WithCityBean> with_city) {
            this.with_city = with_city;
        }

        /**
         * This is one city. It has the same id and name layout as a province, but it is a separate
         * class.
         */
        public static class WithCityBean {

            /**
             * This id is an int, so a missing value reads 0.
             */
            private int id;
            private String name;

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
        }
    }
}
