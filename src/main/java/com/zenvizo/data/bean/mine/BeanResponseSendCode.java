package com.zenvizo.data.bean.mine;

import com.zenvizo.data.bean.common.BeanResponseBase;

/**
 * Answer to a request for an SMS code: only code and msg.
 */
public class BeanResponseSendCode extends BeanResponseBase {
}
