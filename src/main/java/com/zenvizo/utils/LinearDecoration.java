package com.zenvizo.utils;

import android.content.Context;

import com.zenvizo.homefix.customerview.decoration.DecorationLinearVertical;

/**
 * Spacing for a vertical list. Sizes are given in dp and converted to px.
 */
public class LinearDecoration extends DecorationLinearVertical {

    /**
     * @param left   左边的间距
     * @param top    第一项顶部的间距
     * @param right  右边的间距
     * @param bottom 最后一项底部的间距
     * @param space  两项之间的间距
     * @param context
     */
    public LinearDecoration(float left, float top, float right, float bottom, float space, Context context) {
        super(SizeConversion.dip2px(context, left), SizeConversion.dip2px(context, top),
                SizeConversion.dip2px(context, right), SizeConversion.dip2px(context, bottom),
                SizeConversion.dip2px(context, space));
    }
}
