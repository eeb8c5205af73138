package com.zenvizo.data.bean.service;

/**
 * A picture or video attached to a new service order: type 1 image, 2 video, 3 the add button
 * (no path).
 */
public class BeanServiceOrderProblemImg {

    private int type;
    private String path;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
