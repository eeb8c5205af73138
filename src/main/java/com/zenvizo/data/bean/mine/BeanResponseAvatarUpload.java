/*
 * Wraps an image String under one data object. Both the object and the String can be null when the
 * answer omits them.
 */
package com.zenvizo.data.bean.mine;

import com.zenvizo.data.bean.common.BeanResponseBase;

/**
 * Answer to an avatar upload: the address of the stored image.
 */
public class BeanResponseAvatarUpload extends BeanResponseBase {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * This is the image as a String. It is returned as set and is not checked here.
         */
        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
