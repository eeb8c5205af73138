/*
 * Shows the signed-in user's profile values stored in SpfHelp, and lets the user change the
 * avatar, nickname, sex and birthday or open the phone-number and address screens. Each edit goes
 * through updatePersonalInfo, which posts to one profile endpoint and tags the call with a number
 * (1 avatar, 2 nickname, 3 sex, 4 birthday). onSucess branches on that tag, writes the confirmed
 * value back to SpfHelp and redraws every field through initValues. Sex and birthday wait in
 * modifySex and modifyBirthday until the server answers, while the nickname is read back from its
 * TextView. Once any change succeeds, modifySuccess makes leaving the screen return RESULT_OK.
 */
package com.zenvizo.homefix.mine;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zenvizo.connect.BeanConnectHelp;
import com.zenvizo.connect.HttpProxyStrategy;
import com.zenvizo.connect.HttpResponseListener;
import com.zenvizo.data.HttpParamsHelp;
import com.zenvizo.data.HttpUrl;
import com.zenvizo.data.SpfHelp;
import com.zenvizo.data.bean.common.BeanResponseBase;
import com.zenvizo.data.bean.mine.BeanResponseAvatarUpload;
import com.zenvizo.homefix.BaseActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.customerview.DialogPhotoSelect;
import com.zenvizo.homefix.customerview.DialogSingleWheelView;
import com.zenvizo.homefix.customerview.ToastUtils;
import com.zenvizo.utils.ImgLoadHelp;
import com.zenvizo.utils.IntentHelp;
import com.zenvizo.utils.LogUtils;
import com.zenvizo.utils.glide.GlideEngine;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The activity is itself the listener for the photo dialog, the sex wheel, HTTP results and
 * permission results, so every asynchronous answer comes back through the methods below.
 */
public class PersonalSetActivity extends BaseActivity implements DialogPhotoSelect.selectItemListener,
    DialogSingleWheelView.ConfimClickListener, HttpResponseListener, OnPermissionCallback {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.arrow)
    ImageView arrow;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.avatarlay)
    RelativeLayout avatarlay;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.phonenumber)
    TextView phonenumber;
    @BindView(R.id.addressmanager)
    TextView addressmanager;


    /**
     * In selectItem, position 0 of this dialog means album and position 1 means camera.
     */
    private DialogPhotoSelect dialogPhotoSelect;

    private DialogSingleWheelView dialogSingleWheelView;

    /**
     * Order is man, woman, secret, which is not the order of the stored codes; ConfirmClick
     * converts wheel positions into codes.
     */
    private List<String> listSex = new ArrayList<>();

    private TimePickerView pvTime;

    private HttpProxyStrategy httpProxyStrategy;

    /**
     * Stays false until the server confirms at least one change; back navigation reads it to
     * decide the result code.
     */
    private boolean modifySuccess = false;

    /**
     * The two request kinds let onGranted know which picker to open, because the permission
     * callback receives only the permission list.
     */
    private final int PERMISSION_ALNUM = 0;

    private final int PERMISSION_TAKE_PHOTO = 1;

    private int permissionType;
    /**
     * Holds the epoch-seconds string that was sent, so it can be saved to SpfHelp only after the
     * server accepts it.
     */
    private String modifyBirthday;

    /**
     * Holds the sex code that was sent ("0", "1" or "2") until the server accepts it.
     */
    private String modifySex;
    private int sexPosition=-1;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_set);
        ButterKnife.bind(this);
        // init sets text and listeners on views that are only filled in by the bind call, so it
        // must run after ButterKnife.bind.
        init();
    }

    private void init() {
        title.setText(getString(R.string.personalset));
        initSexList();
        // The activity serves both as the context and as the response listener, so results reach
        // onSucess and onFailure.
        httpProxyStrategy = new HttpProxyStrategy(this, this);
        dialogPhotoSelect = new DialogPhotoSelect(this);
        dialogPhotoSelect.setTitle(getString(R.string.dialog_uploadavatar));
        dialogPhotoSelect.setTakeVideoVisibility(View.GONE);
        dialogPhotoSelect.setSelectItemListener(this);

        dialogSingleWheelView = new DialogSingleWheelView(this);
        dialogSingleWheelView.setConfimClickListener(this);
        // initSexList has already run, so the wheel receives all three entries.
        dialogSingleWheelView.setList(listSex);

        initValues();
        initTimePickerView();
    }

    private void initValues() {
        // Also runs again after each confirmed change, so every view is redrawn from SpfHelp
        // rather than from what the user just picked.
        ImgLoadHelp.getInstance().loadCircleAvatarImg(getApplicationContext(), avatar,
            SpfHelp.getInstnce().getImage());

        nickname.setText(SpfHelp.getInstnce().getName());
        LogUtils.d("---------------------------------------------" +
            SpfHelp.getInstnce().getSex());

        // The stored code is parsed as a double and truncated, so "1" and "1.0" both select case
        // 1. Any other number shows the secret label, and a non-numeric string makes parseDouble
        // throw.
        switch ((int)Double.parseDouble(SpfHelp.getInstnce().getSex())) {
            case 0:
                sex.setText(getString(R.string.sex_secret));
                break;
            case 1:
                sex.setText(getString(R.string.sex_man));
                break;
            case 2:
                sex.setText(getString(R.string.sex_woman));
                break;
            default:
                sex.setText(getString(R.string.sex_secret));
                break;
        }

        String birth = SpfHelp.getInstnce().getBirthday();
        // A value with "-" after its first character is already formatted. Otherwise it is epoch
        // seconds, possibly fractional or negative before 1970: "86400" becomes 86400000 ms, which
        // is 1970-01-02 in UTC. The displayed day follows the device time zone.
        if (!TextUtils.isEmpty(birth)){

            if (birth.indexOf("-") > 0){
                birthday.setText(birth);
            }else {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                double x = Double.parseDouble(birth);
                long lx = (long) (x*1000);
                Date date = new Date(lx);
                String time = format.format(date);
                birthday.setText(time);
            }
        }
        phonenumber.setText(SpfHelp.getInstnce().getTel());
        // The address is shown only when the caller passes an "addr" extra; otherwise the layout's
        // own text stays.
        if (getIntent().hasExtra("addr")){
            addressmanager.setText(getIntent().getStringExtra("addr"));
        }
    }

    /**
     * The insertion order fixes the wheel positions that ConfirmClick maps to codes.
     */
    private void initSexList() {
        listSex.add(getString(R.string.sex_man));
        listSex.add(getString(R.string.sex_woman));
        listSex.add(getString(R.string.sex_secret));
    }

    /**
     * Builds a date-only picker that opens on 1 January 1990. It allows any day from 1 January a
     * hundred years before the current year up to today. Calendar months count from zero, so the
     * +1 on curMonth and the -1 in endDate.set cancel out.
     */
    private void initTimePickerView() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        int curYear = endDate.get(Calendar.YEAR);
        int curMonth = endDate.get(Calendar.MONTH)+1;
        int curDate = endDate.get(Calendar.DATE);
        selectedDate.set(1990,0,1);
        startDate.set(curYear-100,0,1);
        endDate.set(curYear,curMonth - 1,curDate);
        pvTime = new TimePickerBuilder(PersonalSetActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Integer division gives whole epoch seconds; for example 86400123 ms becomes
                // "86400", the same unit initValues multiplies back by 1000.
                String utilTime = date.getTime()/1000+"";
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String s = format.format(date);
                // The label changes at once, before the server answers. A successful save redraws
                // it from SpfHelp through initValues.
                birthday.setText(s);
                resetBirthday(utilTime);
            }
        })
            .setType(new boolean[]{true, true, true, false, false, false})
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setTitleText("").setCancelColor(getResources().getColor(R.color.black_242424))
            .setSubmitColor(getResources().getColor(R.color.yellow_F0AE14))
            .setCancelText(getString(R.string.cancel))
            .setSubmitText(getString(R.string.confirm))
            .isCenterLabel(false)
            .isDialog(true)//是否显示为对话框样式
            .setOutSideCancelable(true)
            .setContentTextSize(18)
            .setBgColor(getResources().getColor(R.color.white))
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .build();
        // The dialog content spans the full width with no side margins and sits on the bottom edge
        // of the window.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        params.leftMargin = 0;
        params.rightMargin = 0;
        pvTime.getDialogContainerLayout().setLayoutParams(params);
        pvTime.getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }


    /**
     * Request codes 100, 102 and 103 pass to the opened pages. onActivityResult handles only 100
     * and 102, so nothing is refreshed on return from the address page.
     */
    @OnClick({R.id.back, R.id.avatarlay, R.id.nickname, R.id.sex,R.id.birthday,
        R.id.phonenumber, R.id.addressmanager})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // RESULT_OK is set only after a confirmed change, the same rule onBackPressed
                // follows.
                if (modifySuccess)
                    setResult(RESULT_OK);
                finish();
                break;
            case R.id.avatarlay:
                dialogPhotoSelect.show();
                break;
            case R.id.nickname:
                IntentHelp.getInstance().getIntentBuild().toOtherPage(this, NickNameEditActivity.class, 100);
                break;
            case R.id.sex:
                dialogSingleWheelView.show();
                break;
            case R.id.birthday:
                pvTime.show();
                break;
            case R.id.phonenumber:
                IntentHelp.getInstance().getIntentBuild().toOtherPage(this, BindPhoneNumberActivity.class, 102);
                break;
            case R.id.addressmanager:
                IntentHelp.getInstance().getIntentBuild().toOtherPage(this, AddressManagerActivity.class, 103);
                break;
        }
    }

    @Override
    public void selectItem(int position) {

        LogUtils.d("select==========" + position);
        if (position == 0) {
            permissionType = PERMISSION_ALNUM;
            XXPermissions.with(this)
                .permission(Permission.READ_EXTERNAL_STORAGE)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .request(this);
        } else if (position == 1) {
            permissionType = PERMISSION_TAKE_PHOTO;
            XXPermissions.with(this)
                .permission(Permission.READ_EXTERNAL_STORAGE)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .permission(Permission.CAMERA)
                .request(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    nickname.setText(data.getStringExtra("name"));
                    resetName();
                    break;
                case 102:
                    phonenumber.setText(data.getStringExtra("tel"));
                    break;
            }
        }
    }

    private void resetBirthday(String time) {
        // Saved before the request, so the tag-4 success branch can store exactly the value that
        // was sent.
        modifyBirthday = time;
        updatePersonalInfo(4,
            "",
            "",
            time, "","",null);
    }

    /**
     * 提交照片到云端
     */
    private void uploadAvatar(String path) {
        // Tag 1 sends empty text fields and a single file, and its response is parsed as an avatar
        // upload.
        updatePersonalInfo(1, "", "",
            "", "","",
            new File[]{new File(path)});
    }

    /**
     * 重设改变的信息
     */
    private void resetName() {
        // Sends whatever the nickname label now shows, which onActivityResult has just set from
        // the returned "name" extra.
        updatePersonalInfo(2, nickname.getText().toString(),
            "", "", "","",null);
    }


    /**
     * The tag passes through setWhat and comes back on the response object, which is how onSucess
     * tells the four requests apart. Empty strings fill the fields that are not being changed. A
     * loading dialog is shown for every request.
     */
    private void updatePersonalInfo(int tag, String nickname, String sex, String birthday,
                                    String bindPhone, String verifyCode, File[] files) {
        BeanConnectHelp beanConnectHelp = new BeanConnectHelp();
        beanConnectHelp
            .setWhat(tag)
            .setShowLodingDialog(true)
            .setUrl(HttpUrl.personalInfoSet)
            .setMap(HttpParamsHelp.getInstance().paramsPersonalInfoSet(nickname, sex, birthday,
                bindPhone, verifyCode,null));
        // Files are attached only for the avatar upload; the other calls pass null and send form
        // fields alone.
        if (files != null) {
            beanConnectHelp.setFiles(files);
        }
        httpProxyStrategy.createNewCall(beanConnectHelp);
    }

    private void resetSex(String sex) {
        modifySex = sex;
        updatePersonalInfo(3, "", sex,
            "", "","",null);
    }

    @Override
    public void ConfirmClick(int position, String name) {
        sexPosition = position;
        String newsex = "0";
        if (position==0){
            newsex = "1";
        }else if (position==1){
            newsex = "2";
        }
        resetSex(newsex);
    }

    @Override
    public void onSucess(BeanConnectHelp beanConnectHelp) {
        // Responses with tags other than 1 to 4 are ignored.
        if (beanConnectHelp.getWhat() == 1) {
            uploadResult(beanConnectHelp);
        }else if (beanConnectHelp.getWhat() == 2||
            beanConnectHelp.getWhat() == 3||
                beanConnectHelp.getWhat() == 4){
            Gson gson = new Gson();
            BeanResponseBase beanResponseBase = gson.fromJson(beanConnectHelp.getResult(),
                BeanResponseBase.class);
            // Only a successful response updates SpfHelp. Otherwise the server message is shown
            // and the stored values stay as they were.
            if (beanResponseBase.isSuccess()){
                switch (beanConnectHelp.getWhat()){
                    case 2:
                        SpfHelp.getInstnce().setName(nickname.getText().toString());
                        break;
                    case 3:
                        SpfHelp.getInstnce().setSex(modifySex);
                        break;
                    case 4:
                        SpfHelp.getInstnce().setBirthday(modifyBirthday);
                        break;
                }
                // Runs after the SpfHelp write, since initValues reads every field back from
                // SpfHelp.
                initValues();
                modifySuccess = true;
                ToastUtils.getInstance().makeText("修改成功").show();
            }else {
                ToastUtils.getInstance().makeText(beanResponseBase.getMsg()).show();
            }
        }
    }

    private void uploadResult(BeanConnectHelp beanConnectHelp) {
        Gson gson = new Gson();
        BeanResponseAvatarUpload beanResponseAvatarUpload = gson.fromJson(beanConnectHelp.getResult(),
            BeanResponseAvatarUpload.class);
        // On success the image value returned by the server replaces the stored one, and
        // initValues redraws the avatar from it.
        if (beanResponseAvatarUpload.isSuccess()) {
            modifySuccess = true;
            ToastUtils.getInstance().makeText("上傳成功").show();
            SpfHelp.getInstnce().setImage(beanResponseAvatarUpload.getData().getImage());
            initValues();
        } else {
            ToastUtils.getInstance().makeText(beanResponseAvatarUpload.getMsg()).show();
        }
    }

    @Override
    public void onFailure(BeanConnectHelp beanConnectHelp) {

    }

    @Override
    public void onBackPressed() {
        if (modifySuccess)
            setResult(RESULT_OK);
        super.onBackPressed();
    }

    /**
     * Opens the gallery for a single image, crops it to a square, and returns as soon as an image
     * is chosen. The result goes to ResultCallBack, which uploads it.
     */
    private void startEditAvatar() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .setLanguage(1)// 设置语言
            .maxSelectNum(1)
            .minimumCompressSize(1)// 小于1k的图片不压缩
            .imageSpanCount(4)// 每行显示个数 int
            .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置屏幕方向
            .selectionMode(PictureConfig.SINGLE)
            .isSingleDirectReturn(true)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
            .isPreviewImage(false)// 是否可预览图片
            .isEnableCrop(true)// 是否裁剪
            .isAndroidQTransform(true)// 是否需要处理Android Q拷贝至应用私有目录的操作
            .isCompress(false)
            .withAspectRatio(1, 1)
            .circleDimmedLayer(false)
            .showCropFrame(true)
            .showCropGrid(true)
            .cutOutQuality(90)// 裁剪输出质量
            .minimumCompressSize(100)// 小于100kb的图片不压缩
            .isCamera(false)
            .forResult(new ResultCallBack(this, avatar));
    }

    /**
     * Takes one photo with the camera and crops it to a square before returning it to
     * ResultCallBack.
     */
    private void startEditAvatarFromCamera() {
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .maxSelectNum(1)
            .setLanguage(1)// 设置语言
            .isUseCustomCamera(false)
            .minSelectNum(1)
            .isAndroidQTransform(true)// 是否需要处理Android Q拷贝至应用私有目录的操作
            .selectionMode(PictureConfig.SINGLE)
            .isPreviewImage(true)
            .isCamera(false)
            .isEnableCrop(true)
            .isCompress(false)
            .compressQuality(90)// 压缩质量
            .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
            .freeStyleCropMode(0)// 裁剪框拖动模式 OverlayViewCropMode字段
            .isCropDragSmoothToCenter(false)// 裁剪框拖动模式中心对齐
            .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
            .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
            .isAutoScalePreviewImage(true)
            .cutOutQuality(90)// 裁剪输出质量
            .minimumCompressSize(100)// 小于100kb的图片不压缩
            .forResult(new ResultCallBack(this, avatar));
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        // Pickers open only when every requested permission is granted. A partial grant shows the
        // same prompt as a denial.
        if (all) {
            LogUtils.d("======permissionType========" + permissionType);
            if (permissionType == PERMISSION_ALNUM) {
                startEditAvatar();
            } else if (permissionType == PERMISSION_TAKE_PHOTO) {
                startEditAvatarFromCamera();
            }
        } else {
            ToastUtils.getInstance().makeText(getString(R.string.pleaseAllowPermission)).show();
        }
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        ToastUtils.getInstance().makeText(getString(R.string.pleaseAllowPermission)).show();
    }

    /**
     * Holds the activity and the avatar view through weak references, so the picker's callback
     * does not keep the screen alive. If the activity has already been collected, the result is
     * dropped.
     */
    private static class ResultCallBack implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<PersonalSetActivity> mContextReference;
        private WeakReference<ImageView> mImageViewference;

        public ResultCallBack(PersonalSetActivity activity, ImageView imageView) {
            this.mContextReference = new WeakReference<PersonalSetActivity>(activity);
            mImageViewference = new WeakReference<ImageView>(imageView);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Single-selection mode returns one item; an empty list would make get(0) throw.
            LocalMedia media = result.get(0);
            String path = "";
            // Chooses the file path: crop without compression uses the crop path, any compression
            // uses the compressed path, and an untouched image uses the original path (on Android
            // Q and later, the app-private copy).
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                    media.getAndroidQToPath() : media.getRealPath();
            }
            // Upload happens only while the activity is still alive and a path was found. The
            // local image is drawn right away, before the server confirms.
            if (mContextReference != null && mImageViewference != null
                && mContextReference.get() != null && !TextUtils.isEmpty(path)) {
                LogUtils.d("real path = " + path);
                ImgLoadHelp.getInstance().loadCircleAvatarImg(mContextReference.get(),
                    mImageViewference.get(), path);
                mContextReference.get().uploadAvatar(path);
            }
        }

        @Override
        public void onCancel() {

        }
    }
}
