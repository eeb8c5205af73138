package com.zenvizo.utils;

import android.content.Context;

import com.zenvizo.homefix.customerview.decoration.DecorationGrid;

/**
 * Two-column grid with the same space (dp, converted to px) at the sides, between the columns and
 * above every row.
 */
public class MainPageMallDecoration extends DecorationGrid {

    public MainPageMallDecoration(int space, Context context) {
        super(SizeConversion.dip2px(context, space), SizeConversion.dip2px(context, space), 0,
                SizeConversion.dip2px(context, space));
    }
}
