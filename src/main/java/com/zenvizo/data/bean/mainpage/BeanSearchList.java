/*
 * The outer class has no fields. Only its nested DataBean holds data, which is a single name.
 */
package com.zenvizo.data.bean.mainpage;

/**
 * A search result entry.
 */
public class BeanSearchList {

    public static class DataBean {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
