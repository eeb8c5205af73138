package com.zenvizo.data.bean.shopping;

/**
 * A photo of a shop order comment: type 1 photo, 2 the add button (iconId, no path).
 */
public class BeanShoppingCommentImg {

    private int type;
    private String path;
    private int iconId;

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

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }
}
