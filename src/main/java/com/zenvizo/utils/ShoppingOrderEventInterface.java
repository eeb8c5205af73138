package com.zenvizo.utils;

/**
 * The actions of a shopping order row, each with the row's position.
 */
public interface ShoppingOrderEventInterface {
    void EventCancleOrder(int position);

    void EventPayRightNow(int position);

    void EventConfirmReceive(int position);

    void EventCommentRightNow(int position);

    void EventSeeComment(int position);

    void EventDeleteOrder(int position);
}
