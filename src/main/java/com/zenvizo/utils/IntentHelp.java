/*
 * Hands out IntentBuild objects from one shared instance. Each getIntentBuild call makes a new
 * builder with an empty Intent. Callers add flags and extras through getIntent and then call
 * toOtherPage, which sets the target class, starts it, and plays the open animation when the
 * context is an Activity.
 */
package com.zenvizo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenvizo.homefix.R;

public class IntentHelp {

  private IntentHelp() {

  }

  public static IntentHelp getInstance() {
    return IntentHelp.SingleFactory.intent;
  }

  private static class SingleFactory {
    private static IntentHelp intent = new IntentHelp();
  }

  /**
   * Holds the builder made by the latest getIntentBuild call, replacing the one before; nothing
   * shown here reads it.
   */
  private IntentBuild build = null;

  public IntentBuild getIntentBuild() {
    return build = new IntentBuild();
  }

  public static class IntentBuild {

    Intent intent = null;

    public IntentBuild() {
      intent = new Intent();
    }

    public Intent getIntent() {
      return intent;
    }

    /**
     * 跳转有返回参数
     *
     * @param mContext
     * @param cls
     * @param code
     */
    public void toOtherPage(Context mContext, Class cls, int code) {
      // A null context returns without starting anything.
      if (null == mContext) {
        return;
      }
      // The call below casts mContext to Activity with no check, so this overload needs an
      // Activity; the instanceof check comes only after it.
      intent.setClass(mContext, cls);
      ((Activity) mContext).startActivityForResult(intent, code);
      if (mContext instanceof Activity) {
        ((Activity) mContext).overridePendingTransition(R.anim.acti_open_enter,
                R.anim.acti_open_exit);
      }
    }

    /**
     * 跳转无返回参数
     *
     * @param mContext
     * @param cls
     */
    public void toOtherPage(Context mContext, Class cls) {
      if (null == mContext) {
        return;
      }
      // Any Context works here, but a non-Activity caller must set FLAG_ACTIVITY_NEW_TASK first,
      // as GeTuiPushService does.
      intent.setClass(mContext, cls);
      mContext.startActivity(intent);
      // Only an Activity can override its transition, so other contexts start the page with the
      // default animation.
      if (mContext instanceof Activity) {
        ((Activity) mContext).overridePendingTransition(R.anim.acti_open_enter,
                R.anim.acti_open_exit);
      }
    }
  }
}
