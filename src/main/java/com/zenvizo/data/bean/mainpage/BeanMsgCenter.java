package com.zenvizo.data.bean.mainpage;

/**
 * One row of the message center, built on this side: msgType 1 is order messages, 2 activity messages.
 */
public class BeanMsgCenter {

    private int msgType;
    private boolean hasNewMsg;
    private int iconId;
    private String title;

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public boolean isHasNewMsg() {
        return hasNewMsg;
    }

    public void setHasNewMsg(boolean hasNewMsg) {
        this.hasNewMsg = hasNewMsg;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
