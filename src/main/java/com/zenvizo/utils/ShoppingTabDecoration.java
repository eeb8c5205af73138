package com.zenvizo.utils;

import android.content.Context;

import com.zenvizo.homefix.customerview.decoration.DecorationLinearHorizontal;

/**
 * Horizontal tab strip: space (dp, converted to px) before every tab and after the last one.
 */
public class ShoppingTabDecoration extends DecorationLinearHorizontal {

    public ShoppingTabDecoration(int space, Context context) {
        super(SizeConversion.dip2px(context, space), SizeConversion.dip2px(context, space));
    }
}
