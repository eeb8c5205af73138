/*
 * A tab label for the service order list with a selected flag that starts false; nothing here
 * keeps only one tab selected, so the caller sets and clears the flags.
 */
package com.zenvizo.data.bean.service;

/**
 * A tab of the service order list.
 */
public class BeanServiceOrderTab {

    private String text;
    private boolean selected;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
