package com.zenvizo.data.bean.service;

import java.io.Serializable;

/**
 * WeChat payment request, read from the payment information text and handed to the payment screen.
 */
public class BeanResponseWX implements Serializable {
    /**
     * The prepared payment it asks WeChat Pay to take.
     */
    private String prepayid;
}
