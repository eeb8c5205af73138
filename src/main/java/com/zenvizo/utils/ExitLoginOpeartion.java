/*
 * Logs the user out. It clears the saved user info, closes pages through AppExitHelp, and then
 * starts LoginActivity with a new builder from IntentHelp, in that order.
 */
package com.zenvizo.utils;

import android.content.Context;

import com.zenvizo.data.SpfHelp;
import com.zenvizo.homefix.LoginActivity;

/**
* 退出登录，返回登录页面
*/
public class ExitLoginOpeartion {

   public static void ToLoginPage(Context context){
      clearUserData();
      AppExitHelp.getInstance().ExitPages();
      IntentHelp.getInstance().getIntentBuild().toOtherPage(context,LoginActivity.class);
   }

   //清空登录信息
   private static void clearUserData(){
      // SpfHelp does the actual clearing of the saved user info.
      SpfHelp.getInstnce().clearUserInfoSpf();
   }




}
