/*
 * Hosts the app's four bottom tabs as fragments stacked in one container, and on each start may
 * ask the server whether a newer app version exists. init registers a broadcast receiver, prepares
 * the tab icons, adds or restores the four fragments, shows the first one, and creates the HTTP
 * proxy and the update dialog. Tab clicks, the receiver and activity results all switch tabs the
 * same way: they show one fragment, hide the other three, and call changeUI with the matching
 * index. onStart calls VersionCheckStart, which schedules a delayed request; the reply arrives in
 * onSucess or onFailure, which set requestState and may show the dialog whose buttons open the
 * download link or record when it was dismissed.
 */
package com.zenvizo.homefix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvizo.connect.BeanConnectHelp;
import com.zenvizo.connect.HttpProxyStrategy;
import com.zenvizo.connect.HttpResponseListener;
import com.zenvizo.data.HttpParamsHelp;
import com.zenvizo.data.HttpUrl;
import com.zenvizo.data.SpfHelp;
import com.zenvizo.data.bean.common.BeanResponseAppVersion;
import com.zenvizo.homefix.category.FragmentCategory;
import com.zenvizo.homefix.customerview.DialogVersionUpdate;
import com.zenvizo.homefix.customerview.ToastUtils;
import com.zenvizo.homefix.mainpage.FragMainPage;
import com.zenvizo.homefix.mine.FragMine;
import com.zenvizo.homefix.service.FragService;
import com.zenvizo.utils.IntentHelp;
import com.zenvizo.utils.LogUtils;
import com.zenvizo.utils.LoginCheck;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the HTTP and dialog listener interfaces so this one instance receives the version
 * request results and both update dialog button clicks.
 */
public class MainActivity extends BaseActivity implements HttpResponseListener,
        DialogVersionUpdate.UpdateBtnClickListener,DialogVersionUpdate.CancelBtnClickListener {

    /**
     * Filled in by MainActivity_ViewBinding when onCreate calls ButterKnife.bind, which assigns
     * these fields directly, so they must not be private.
     */
    @BindView(R.id.replacelay)
    FrameLayout replacelay;
    @BindView(R.id.mainpage)
    TextView mainpage;
    @BindView(R.id.service)
    TextView service;
    @BindView(R.id.store)
    TextView store;
    @BindView(R.id.mine)
    TextView mine;

    /**
     * Each fragment has a tag that is its key in the saved-state bundle; onSaveInstanceState
     * writes under it and init reads back under it, so the two uses must match.
     */
    private FragMainPage fragMainPage;
    private final String TAG_MAINPAGE = "fragMainPage";
    private FragService fragService;
    private final String TAG_SERVICE = "fragService";
    private FragmentCategory fragCategory;
    private final String TAG_SHOPPING = "fragShopping";
    private FragMine fragMine;
    private final String TAG_MINE = "fragMine";

    /**
     * Selected and unselected icon pairs for the four tabs; changeUI swaps them with
     * setCompoundDrawables, which only draws drawables whose bounds are already set.
     */
    private Drawable mainpageSelecte;
    private Drawable mainpageNoSelect;
    private Drawable serviceSelected;
    private Drawable serviceNoSelect;
    private Drawable shoppingSelected;
    private Drawable shoppingNoSelect;
    private Drawable mineSelected;
    private Drawable mineNoSelect;

    /**
     * Registered in init and unregistered in onDestroy.
     */
    private MainBroadcast mainBroadcast;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Runs after binding because init ends in changeUI, which writes to the bound TextViews.
        init(savedInstanceState);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent() calls return the newest intent rather
        // than the one that first created the activity.
        setIntent(intent);

    }

    /**
     * Order matters: the receiver and icons are ready before fragments are shown, and changeUI(0)
     * needs the icons loaded.
     */
    private void init(Bundle savedInstanceState) {
        mainBroadcast = new MainBroadcast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("repair.mainpage.tomallpage");
        intentFilter.addAction("com.repair.app.versionupdate");
        registerReceiver(mainBroadcast, intentFilter);

        // Bounds use the drawable's minimum size, so each icon is drawn at its natural size above
        // the tab text.
        mainpageSelecte = getResources().getDrawable(R.mipmap.home_icon_home02);
        mainpageSelecte.setBounds(0, 0, mainpageSelecte.getMinimumWidth(), mainpageSelecte.getMinimumHeight());
        mainpageNoSelect = getResources().getDrawable(R.mipmap.home_icon_home01);
        mainpageNoSelect.setBounds(0, 0, mainpageNoSelect.getMinimumWidth(), mainpageNoSelect.getMinimumHeight());
        serviceSelected = getResources().getDrawable(R.mipmap.home_icon_decoration02);
        serviceSelected.setBounds(0, 0, serviceSelected.getMinimumWidth(), serviceSelected.getMinimumHeight());
        serviceNoSelect = getResources().getDrawable(R.mipmap.home_icon_decoration01);
        serviceNoSelect.setBounds(0, 0, serviceNoSelect.getMinimumWidth(), serviceNoSelect.getMinimumHeight());
        shoppingSelected = getResources().getDrawable(R.mipmap.home_icon_store02);
        shoppingSelected.setBounds(0, 0, shoppingSelected.getMinimumWidth(), shoppingSelected.getMinimumHeight());
        shoppingNoSelect = getResources().getDrawable(R.mipmap.home_icon_store01);
        shoppingNoSelect.setBounds(0, 0, shoppingNoSelect.getMinimumWidth(), shoppingNoSelect.getMinimumHeight());
        mineSelected = getResources().getDrawable(R.mipmap.home_icon_my02);
        mineSelected.setBounds(0, 0, mineSelected.getMinimumWidth(), mineSelected.getMinimumHeight());
        mineNoSelect = getResources().getDrawable(R.mipmap.home_icon_my01);
        mineNoSelect.setBounds(0, 0, mineNoSelect.getMinimumWidth(), mineNoSelect.getMinimumHeight());


        // A single transaction carries both the adds and the hide/show calls, so the fragments
        // appear in one step.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // After recreation the fragment manager has already re-attached the old fragments;
        // fetching them by their saved keys reuses them instead of stacking fresh copies in the
        // container.
        if (savedInstanceState != null) {
            fragMainPage = (FragMainPage) getSupportFragmentManager().getFragment(savedInstanceState, TAG_MAINPAGE);
            fragService = (FragService) getSupportFragmentManager().getFragment(savedInstanceState, TAG_SERVICE);
            fragCategory = (FragmentCategory) getSupportFragmentManager().getFragment(savedInstanceState, TAG_SHOPPING);
            fragMine = (FragMine) getSupportFragmentManager().getFragment(savedInstanceState, TAG_MINE);
        } else {
            // On a fresh start all four fields are still null, so each fragment is created and
            // then added to the container.
            if (fragMainPage == null) {
                fragMainPage = new FragMainPage();
            }
            if (fragService == null) {
                fragService = new FragService();
            }
            if (fragCategory == null) {
                fragCategory = new FragmentCategory();
            }
            if (fragMine == null) {
                fragMine = new FragMine();
            }

            if (!fragMainPage.isAdded())
                fragmentTransaction.add(R.id.replacelay, fragMainPage);
            if (!fragService.isAdded())
                fragmentTransaction.add(R.id.replacelay, fragService);
            if (!fragCategory.isAdded())
                fragmentTransaction.add(R.id.replacelay, fragCategory);
            if (!fragMine.isAdded())
                fragmentTransaction.add(R.id.replacelay, fragMine);
        }
        // Hiding all four and then showing the main page leaves exactly one visible, whatever
        // state restored fragments were in; commitAllowingStateLoss avoids the exception a plain
        // commit throws after state is saved.
        fragmentTransaction.hide(fragMainPage).hide(fragService).hide(fragCategory)
                .hide(fragMine).show(fragMainPage).commitAllowingStateLoss();

        // Highlights tab 0 so the bar matches the fragment just shown.
        changeUI(0);

        // This activity is passed in and implements HttpResponseListener, so replies to requests
        // made through this proxy reach onSucess and onFailure below.
        httpProxyStrategy = new HttpProxyStrategy(this, this);

       // Both dialog buttons report back to this activity: UpdateBtnClick and CancelBtnClick.
       dialogVersionUpdate = new DialogVersionUpdate(this);
        dialogVersionUpdate.setUpdateBtnClickListener(this);
        dialogVersionUpdate.setCancelBtnClickListener(this);
    }


   //版本检测相关代码
    private HttpProxyStrategy httpProxyStrategy;
    /**
     * Holds the pending one-shot version request so it can be cancelled before rescheduling or
     * when the activity is destroyed.
     */
    private Timer timer;
    private DialogVersionUpdate dialogVersionUpdate;
    /**
     * requestState moves from STATE_NOCALL to STATE_CALLING when a check is scheduled, then to
     * SUCCESS or FAILED; a new check starts only from NOCALL or FAILED, so after one success this
     * activity instance stops checking.
     */
    private final int STATE_NOCALL=0;//未访问
    private final int STATE_CALLING=1;//访问中
    private final int STATE_CALLED_SUCCESS=2;//访问成功
    private final int STATE_CALLED_FAILED=3;//访问失败
    private int requestState=STATE_NOCALL;
    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from the background, but VersionCheckStart
        // filters out most of these calls.
        VersionCheckStart(false);
    }

    /**
     * 检测是否需要版本更新，创建timer执行网络操作
     */
    private void VersionCheckStart(boolean loadingDialog){
       // Both values are whole days since the epoch (UTC boundaries). If the dialog was cancelled
       // during day N, a start later that day gives currDay - requestDay = 0 and no check; any
       // start on day N+1 gives 1 and a check.
       long requestDay= SpfHelp.getInstnce().getRequestVersionTime()/1000/60/60/24;
       long currDay=System.currentTimeMillis()/1000/60/60/24;
        LogUtils.d("requestDay = "+requestDay+"    currDay = "+currDay);
       if (currDay-requestDay>0){
           // Skips scheduling while a request is pending or after one has succeeded; a failed
           // request lets the next start try again.
           if (requestState!=STATE_CALLING&&requestState!=STATE_CALLED_SUCCESS){
               TimeCalculate(loadingDialog);
           }else {
               LogUtils.d("------requestState==STATE_CALLING||requestState==STATE_CALLED_SUCCESS------");
           }
       }


    }

    /**
     * 创建定时器
     */
    private void TimeCalculate(boolean loadingDialog){
        LogUtils.d("--------TimeCalculate----");
        // Cancelling the old timer drops any request still waiting, so at most one is pending.
        if(timer!=null){
            timer.cancel();
        }
        this.timer=null;
         // Set before scheduling so a second onStart within the 5 second delay finds STATE_CALLING
         // and schedules nothing.
         requestState=STATE_CALLING;
        timer=new Timer();
        TimerTask timerTask=new TimerTask() {
            @Override
            public void run() {
                LogUtils.d("--------createNewCall----");
                requestState=STATE_CALLING;
                // Runs on the timer's background thread; what = 1 tags the request so onSucess
                // handles only this reply, and loadingDialog is passed on to decide whether a
                // loading dialog shows.
                httpProxyStrategy.createNewCall(new BeanConnectHelp()
                        .setShowLodingDialog(loadingDialog)
                .setWhat(1)
                .setUrl(HttpUrl.appVersion)
                .setMap(HttpParamsHelp.getInstance().paramsAppVersion()));

            }
        };
        // Fires once, 5 seconds after scheduling.
        timer.schedule(timerTask,5*1000);

    }

    @Override
    public void onFailure(BeanConnectHelp beanConnectHelp) {
     // Leaving STATE_CALLING here lets the next onStart schedule a retry.
     requestState=STATE_CALLED_FAILED;

    }


    /**
     * Versions are split at the second dot. For example, "2.3.5" gives front 2.3 and behind 5; the
     * front is compared through versionFront, the behind as a float. A server value with one dot
     * such as "2.4" gives front 2.4 and behind 0. Any parse error lands in the catch, and no dialog
     * is shown.
     */
    @Override
    public void onSucess(BeanConnectHelp beanConnectHelp) {
     if (beanConnectHelp.getWhat()==1){
          try {
              // If the JSON cannot be parsed, the catch is reached before requestState changes, so
              // it stays STATE_CALLING and later starts of this instance do not retry.
              BeanResponseAppVersion responseAppVersion = new Gson().fromJson(beanConnectHelp.getResult(), BeanResponseAppVersion.class);
              // Set before the version strings are parsed, so a malformed version still counts as
              // a success and stops further checks.
              requestState=STATE_CALLED_SUCCESS;
              String realVersion = getVersionName();
              // The installed version must contain two dots: for "1.2" the second indexOf returns
              // -1, substring(0, -1) throws, and the catch ends the method without a dialog.
              int indexOfOne = realVersion.indexOf(".");
              int index = realVersion.indexOf(
                      ".", indexOfOne + 1);
              float realVersionFront = versionFront(realVersion.substring(0, index));
              float realVersionBehind = Float.parseFloat(realVersion.substring(index + 1));
              LogUtils.d("realVersionFront = "+realVersionFront+"----------- realVersionBehind = "+realVersionBehind);
              // getUser holds the server's current version string for this app; its download link
              // and force flag are read from the same data object.
              String apiVersion =responseAppVersion.getData().getUser();
              indexOfOne = apiVersion.indexOf(".");
              index = apiVersion.indexOf(".", indexOfOne + 1);
              float apiVersionFront;
              float apiVersionBehind=0;
              if (index == -1) {
                  apiVersionFront = versionFront(apiVersion);
              } else {
                  apiVersionFront = versionFront(apiVersion.substring(0, index));
                  apiVersionBehind = Float.parseFloat(apiVersion.substring(index+1));
              }
              // Fronts are compared first; only equal fronts look at the part after the second
              // dot. Installed "2.3.5" against server "2.3.7": both fronts are 2003, 7 > 5, so the
              // dialog shows.
              if (apiVersionFront>realVersionFront){
                  dialogVersionUpdate.setContentText(responseAppVersion.getData().getUser_update_content());
                  updateLink=responseAppVersion.getData().getUser_download_link();
                  // A force flag of 1 removes the cancel button, leaving update as the only action
                  // in the dialog.
                  if (responseAppVersion.getData().getUser_is_force_update()==1){
                      dialogVersionUpdate.showCancelBtn(false);
                  }
                  dialogVersionUpdate.show();
              }else if (apiVersionFront==realVersionFront){
                  if (apiVersionBehind>realVersionBehind){
                      dialogVersionUpdate.setContentText(responseAppVersion.getData().getUser_update_content());
                      updateLink=responseAppVersion.getData().getUser_download_link();
                      if (responseAppVersion.getData().getUser_is_force_update()==1){
                          dialogVersionUpdate.showCancelBtn(false);
                      }
                      dialogVersionUpdate.show();
                  }
              }
          }catch (Exception e){
              e.printStackTrace();
          }
     }
    }
    /**
     * Set only when the dialog is about to show, so UpdateBtnClick always opens the link that
     * belongs to the displayed dialog.
     */
    private String updateLink="";

    /**
     * Major times 1000 plus minor, so "1.10" gives 1010 and is above "1.9" (1009); read as one
     * float, 1.10 would be below 1.9. A front without a dot such as "2" gives 2000.
     */
    private float versionFront(String front) {
        int dot = front.indexOf(".");
        if (dot == -1) {
            return Float.parseFloat(front) * 1000;
        }
        return Float.parseFloat(front.substring(0, dot)) * 1000 + Float.parseFloat(front.substring(dot + 1));
    }


    /**
     * Reads versionName of the installed package; if the package lookup fails, "1.0.0" is used,
     * which still has the two dots onSucess needs.
     */
    private String getVersionName(){
        String versionName;
        try {
            PackageManager manager=getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
           versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "1.0.0";
        }
        return versionName;
    }

    @Override
    public void UpdateBtnClick() {
        // Opens the link with a VIEW intent; if anything throws, for example no app can handle the
        // URI, a toast asks the user to download the new version from Google Play.
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri uri = Uri.parse(updateLink);
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.getInstance().makeText("請到Google Play上下載新版本").show();
        }
    }

    @Override
    public void CancelBtnClick() {
        // Saving the dismissal time makes VersionCheckStart skip checks for the rest of the
        // current day.
        SpfHelp.getInstnce().setRequestVersionTime(System.currentTimeMillis());
    }


    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves each fragment under the same tag init uses to fetch it back after recreation.
        getSupportFragmentManager().putFragment(outState, TAG_MAINPAGE, fragMainPage);
        getSupportFragmentManager().putFragment(outState, TAG_SERVICE, fragService);
        getSupportFragmentManager().putFragment(outState, TAG_SHOPPING, fragCategory);
        getSupportFragmentManager().putFragment(outState, TAG_MINE, fragMine);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in init.
        unregisterReceiver(mainBroadcast);
        // A check still waiting would show its dialog on this closed page.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Inner class so it can reach the activity's fragments and changeUI directly.
     */
    private class MainBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "repair.mainpage.tomallpage":
                    // Same transaction as a click on the store tab, so the broadcast and the click
                    // leave identical state.
                    getSupportFragmentManager().beginTransaction().hide(fragMainPage).hide(fragService)
                            .show(fragCategory).hide(fragMine).commitAllowingStateLoss();
                    changeUI(2);
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back sends the whole task to the background instead of finishing, so this activity
            // and its fragments stay alive.
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    /**
     * Each case shows one fragment, hides the other three, and calls changeUI with that tab's
     * index.
     */
    @OnClick({R.id.mainpage, R.id.service, R.id.store, R.id.mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mainpage:
                getSupportFragmentManager().beginTransaction().show(fragMainPage).hide(fragService)
                        .hide(fragCategory).hide(fragMine).commitAllowingStateLoss();
                changeUI(0);
                break;
            case R.id.service:
                getSupportFragmentManager().beginTransaction().hide(fragMainPage).show(fragService)
                        .hide(fragCategory).hide(fragMine).commitAllowingStateLoss();
                changeUI(1);
                break;
            case R.id.store:
                getSupportFragmentManager().beginTransaction().hide(fragMainPage).hide(fragService)
                        .show(fragCategory).hide(fragMine).commitAllowingStateLoss();
                changeUI(2);
                break;
            case R.id.mine:
                // The mine tab needs a login; without one, LoginActivity opens with extra "tag" =
                // "otherPage" and the current tab stays selected.
                if (!LoginCheck.isLogin()) {
                    IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
                    intentBuild.getIntent().putExtra("tag", "otherPage");
                    intentBuild.toOtherPage(this, LoginActivity.class);
                    return;
                }
                getSupportFragmentManager().beginTransaction().hide(fragMainPage).hide(fragService)
                        .hide(fragCategory).show(fragMine).commitAllowingStateLoss();
                changeUI(3);
                break;
        }
    }


    /**
     * 修改ui 显示选中效果
     *
     * @param index
     */
    private void changeUI(int index) {
        // All four tabs are reset to unselected first, then the switch highlights one; an index
        // outside 0 to 3 leaves all four unselected.
        mainpage.setCompoundDrawables(null, mainpageNoSelect, null, null);
        mainpage.setTextColor(getResources().getColor(R.color.black_242424));

        service.setCompoundDrawables(null, serviceNoSelect, null, null);
        service.setTextColor(getResources().getColor(R.color.black_242424));

        store.setCompoundDrawables(null, shoppingNoSelect, null, null);
        store.setTextColor(getResources().getColor(R.color.black_242424));

        mine.setCompoundDrawables(null, mineNoSelect, null, null);
        mine.setTextColor(getResources().getColor(R.color.black_242424));

        // Default status bar for tabs 0 to 2; case 3 reapplies it with a transparent color and
        // fitsSystemWindows false, so the mine page draws beneath the status bar.
        ImmersionBar.with(this)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .init();

        switch (index) {
            case 0:
                mainpage.setTextColor(getResources().getColor(R.color.colorAccent));
                mainpage.setCompoundDrawables(null, mainpageSelecte, null, null);
                break;
            case 1:
                service.setTextColor(getResources().getColor(R.color.colorAccent));
                service.setCompoundDrawables(null, serviceSelected, null, null);
                break;
            case 2:
                store.setTextColor(getResources().getColor(R.color.colorAccent));
                store.setCompoundDrawables(null, shoppingSelected, null, null);
                break;
            case 3:

                ImmersionBar.with(this)
                        .autoDarkModeEnable(true)
                        .fitsSystemWindows(false)
                        .statusBarColor(R.color.transparency)
                        .init();
                mine.setTextColor(getResources().getColor(R.color.colorAccent));
                mine.setCompoundDrawables(null, mineSelected, null, null);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // setPackage limits the broadcast to receivers in this app.
                    Intent broadIntent = new Intent("repair.personalset.updateinfo");
                    broadIntent.setPackage(getPackageName());
                    sendBroadcast(broadIntent);
                    break;
                case 104:
                case 108:
                case 109:
                    // Reuses the click handler with the store view, giving the same switch to the
                    // store tab as a user tap.
                    onViewClicked(store);
                    break;

            }

        }
    }


}
