package com.zenvizo.utils;

/**
 * The actions of a service order row, each with the row's position.
 */
public interface ServiceOrderEventInterface {
    void EventCancelOrder(int position);

    void EventCommentRightNow(int position);

    void EventConfirmFee(int position);

    void EventDeleteOrder(int position);

    void EventFeeNotRight(int position);

    void EventCheckComment(int position);

    void EventReallocation(int position);

    void EventViewBill(int position);
}
