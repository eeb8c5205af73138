/*
 * Holds a page of renovation cases as a list. Each case has a title and a cover image String, and
 * either reads null when missing.
 */
package com.zenvizo.data.bean.mainpage;

import com.zenvizo.data.bean.common.BeanResponseBase;

import java.util.List;

/**
 * One page of renovation cases.
 */
public class BeanResponseRepsirCase extends BeanResponseBase {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * This is one case. Its two Strings are returned exactly as set.
     */
    public static class DataBean {

        private String title;
        private String cover_image;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover_image() {
            return cover_image;
        }

        public void setCover_image(String cover_image) {
            this.cover_image = cover_image;
        }
    }
}
