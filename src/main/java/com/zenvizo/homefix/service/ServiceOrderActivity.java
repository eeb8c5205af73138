/*
 * Runs a repair-order form. It loads service categories, part options, visit time slots and the
 * user's saved address from the server, and lets the user pick a category in a drawer on the end
 * side, a visit date and then a time slot, an address, an area code and up to nine photos or
 * videos. It then posts the order with the media attached. The load and the submit share one HTTP
 * listener and are told apart by the request's what value, 1 for the load and 2 for the submit.
 * The media grid is backed by listProblemImg, where a type 3 entry is the add button, type 1 a
 * photo and type 2 a video. Picking media runs from a dialog, to a permission request, to the
 * album or camera, to a callback that inserts at the grid index last tapped.
 */
package com.zenvizo.homefix.service;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvizo.connect.BeanConnectHelp;
import com.zenvizo.connect.HttpProxyStrategy;
import com.zenvizo.connect.HttpResponseListener;
import com.zenvizo.data.HttpParamsHelp;
import com.zenvizo.data.HttpUrl;
import com.zenvizo.data.bean.common.BeanResponseBase;
import com.zenvizo.data.bean.mine.BeanResponseAddressManager;
import com.zenvizo.data.bean.service.BeanResponseServiceOrderIncome;
import com.zenvizo.data.bean.service.BeanServiceOrderProblemImg;
import com.zenvizo.homefix.AreaCodeActivity;
import com.zenvizo.homefix.BaseActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.customerview.DialogCalendarView;
import com.zenvizo.homefix.customerview.DialogPayType;
import com.zenvizo.homefix.customerview.DialogPhotoSelect;
import com.zenvizo.homefix.customerview.DialogShowMessage;
import com.zenvizo.homefix.customerview.DialogTimeSelect;
import com.zenvizo.homefix.customerview.ToastUtils;
import com.zenvizo.homefix.customerview.decoration.DecorationGrid;
import com.zenvizo.homefix.mine.AddressManagerActivity;
import com.zenvizo.homefix.service.adapter.AdapterRepairMenu;
import com.zenvizo.homefix.service.adapter.AdapterRepairPart;
import com.zenvizo.homefix.service.adapter.AdapterServiceOrderProblemImg;
import com.zenvizo.utils.Constants;
import com.zenvizo.utils.IntentHelp;
import com.zenvizo.utils.LogUtils;
import com.zenvizo.utils.glide.GlideCacheEngine;
import com.zenvizo.utils.glide.GlideEngine;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Registers itself as the listener for the drawer, each of the five dialogs, the menu and image
 * adapters, the HTTP proxy and the permission requests, so every callback of the flow arrives on
 * this one instance and works on its shared fields.
 */
public class ServiceOrderActivity extends BaseActivity implements DrawerLayout.DrawerListener, DialogCalendarView.SelectChangeListener, DialogTimeSelect.confirmClickListener, DialogPayType.PayTypeSelectListener, DialogPhotoSelect.selectItemListener, OnRefreshListener, HttpResponseListener, AdapterRepairMenu.ItemSelectListener, DialogShowMessage.RightBtnClickListener, DialogTimeSelect.TimeSelectCancelListener, AdapterServiceOrderProblemImg.ImgAddListener, OnPermissionCallback {

    /**
     * Stored in permissionType before a permission request, so onGranted knows which picker to
     * open once the answer comes back.
     */
    private final int PERMISSION_ALBUM = 0;
    private final int PERMISSION_TAKE_PHOTO = 1;
    private final int PERMISSION_TAKE_VIDEO = 2;
    private int permissionType = 0;
    /**
     * Grid index of the last tapped cell; picked media are inserted at this index by
     * addProblemImgList.
     */
    private int selectPosition = -1;

    /**
     * Start from the intent extras and are replaced when the drawer selection is confirmed; -1
     * means nothing is chosen, and CheckParams rejects that.
     */
    private int id1, id2;//报修类型 Id
    @BindView(R.id.servicetype)
    TextView servicetype;
    @BindView(R.id.repairman)
    EditText repairman;
    @BindView(R.id.tel)
    EditText tel;
    @BindView(R.id.dropintime)
    TextView dropintime;
    @BindView(R.id.dropinaddr)
    TextView dropinaddr;
    @BindView(R.id.addrdetail)
    EditText addrdetail;
    @BindView(R.id.troubledescription)
    EditText troubledescription;
    @BindView(R.id.imgtext)
    TextView imgtext;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Filled from the load response: listService feeds the drawer menu, listPart the part list and
     * listTimeTemp the time dialog. They are cleared and refilled in place, and the adapters are
     * notified afterwards.
     */
    private List<BeanResponseServiceOrderIncome.DataBean.ServiceCategoryBean> listService = new ArrayList<>();
    private List<BeanResponseServiceOrderIncome.DataBean.ServiceOptionsBean> listPart = new ArrayList<>();
    private List<BeanResponseServiceOrderIncome.DataBean.ServicePeriodTimeBean> listTimeTemp = new ArrayList<>();
    /**
     * Holds the picked media plus, until nine media are present, one add-button entry of type 3
     * kept as the last element; RightBtnClickEnent relies on that position.
     */
    private List<BeanServiceOrderProblemImg> listProblemImg = new ArrayList<>();


    /**
     * Group and item indexes of the drawer selection, reported by ItemSelectEvent or set by
     * setDefaultValue; they take effect only when confirm is tapped.
     */
    private int outsidePosition = -1;
    private int insidePosition = -1;
    /**
     * Index into listTimeTemp of the confirmed slot; -1 until a slot is confirmed, which
     * CheckParams requires.
     */
    private int timeTempPosition = -1;
    /**
     * Region ids sent with the order, filled from the first saved address or from the address
     * picker; -1 until then.
     */
    private int provinceId = -1;//省
    private int cityId = -1;//市

    /**
     * Created in init with this activity as the listener, so responses come back to onSucess and
     * onFailure.
     */
    private HttpProxyStrategy httpProxyStrategy;
    @BindView(R.id.drawerlayout)
    DrawerLayout drawerlayout;
    @BindView(R.id.menurecycleview)
    RecyclerView menurecycleview;
    @BindView(R.id.partrecycleview)
    RecyclerView partrecycleview;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.areacode)
    TextView areacode;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    private DialogCalendarView dialogCalendarView;
    private DialogTimeSelect dialogTimeSelect;
    private DialogPayType dialogPayType;
    private DialogPhotoSelect dialogPhotoSelect;
    private DialogShowMessage dialogShowMessage;
    /**
     * dateText and pickedDate are filled by the calendar step and read after the time step, so
     * they always belong to the last picked date. selectDate, the visit date sent, takes pickedDate
     * only when a time slot is confirmed, so it stays the date the label shows.
     */
    private String dateText;
    private long selectDate;
    private long pickedDate;

    /**
     * These limits count photos and videos together and never count the add-button entry;
     * addProblemImgList, VideoOverLimitCheck and onGranted all derive their limits from these two
     * values.
     */
    private int MAX_UPLOAD_SIZE = 9;//最多只能上传9张照片或者视频。
    private int MAX_VIDEO_SIZE = 2;//最多能选2个视频


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_order);
        // Views must be bound before init, because init uses them straight away.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Without the id1 extra the screen closes at once, with no views set up and no request
        // sent. A missing id2 becomes -1, which CheckParams rejects unless the drawer selection is
        // confirmed.
        if (getIntent().hasExtra("id1")) {
            id1 = getIntent().getIntExtra("id1", -1);
            id2 = getIntent().getIntExtra("id2", -1);
            LogUtils.d("id1 = " + id1 + "    id2 = " + id2);

            title.setText(getString(R.string.serviceorder_title));
            httpProxyStrategy = new HttpProxyStrategy(this, this);
            // Changes the shared ToastUtils instance for this screen, with centred text, a
            // one-unit delay and a dark background; onDestroy puts it back to normal.
            ToastUtils.getInstance().delay(1).setGravity(Gravity.CENTER).getTextView().setBackgroundResource(R.drawable.layout_scorner4_harfblack_noborder_shape);
            ToastUtils.getInstance().getTextView().setTextColor(getResources().getColor(R.color.white));

            drawerlayout.addDrawerListener(this);

            AdapterRepairMenu adapter = new AdapterRepairMenu(listService, this);
            adapter.setItemSelectListener(this);
            menurecycleview.setLayoutManager(new LinearLayoutManager(this));
            menurecycleview.setAdapter(adapter);

            AdapterRepairPart adapterRepairPart = new AdapterRepairPart(listPart, this);
            partrecycleview.setLayoutManager(new LinearLayoutManager(this));
            partrecycleview.setAdapter(adapterRepairPart);

            // Seeds the grid with the add button. With an empty list, addProblemImgList ignores
            // the path and index it is given and adds only the placeholder.
            addProblemImgList("", 0, 3);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            AdapterServiceOrderProblemImg adapterServiceOrderProblemImg = new AdapterServiceOrderProblemImg(listProblemImg, this);
            adapterServiceOrderProblemImg.setImgAddListener(this);
            recycleview.setLayoutManager(gridLayoutManager);
            int decor = (int) getResources().getDimension(R.dimen.dp_10);
            // Adds only bottom spacing of dp_10 between grid rows.
            recycleview.addItemDecoration(new DecorationGrid(0, 0, 0, decor));
            recycleview.setAdapter(adapterServiceOrderProblemImg);

            dialogShowMessage = new DialogShowMessage(this);
            dialogShowMessage.setContent(getString(R.string.confirmSubmit));
            dialogShowMessage.setRightBtnClickListener(this);
            dialogCalendarView = new DialogCalendarView(this);
            dialogCalendarView.setSelectChangeListener(this);
            dialogTimeSelect = new DialogTimeSelect(this);
            dialogTimeSelect.setConfirmClickListener(this);
            dialogTimeSelect.setTimeSelectCancelListener(this);
            dialogPayType = new DialogPayType(this);
            dialogPayType.setPayTypeSelectListener(this);
            dialogPhotoSelect = new DialogPhotoSelect(this);
            dialogPhotoSelect.setSelectItemListener(this);

            smartrefresh.setOnRefreshListener(this);
            // Triggers onRefresh, so the first load goes through the same getData path as a
            // pull-to-refresh.
            smartrefresh.autoRefresh();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Restores the toast settings that init changed, since the instance outlives this screen.
        ToastUtils.getInstance().initNormal(getApplicationContext());
    }

    @OnClick({R.id.back, R.id.servicetype, R.id.dropintime, R.id.dropinaddr, R.id.confirm, R.id.areacode, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.areacode:
                // The chosen code comes back in onActivityResult under REQUEST_AREA_CODE.
                IntentHelp.getInstance().getIntentBuild().toOtherPage(this, AreaCodeActivity.class, Constants.RequestCode.REQUEST_AREA_CODE);
                break;
            case R.id.btn_submit:
                // Only checks fields here; the order is sent from RightBtnClickEnent when the
                // confirm dialog's right button is tapped.
                if (!CheckParams()) {
                    return;
                } else {
                    dialogShowMessage.show();
                }
                break;
            case R.id.dropintime:
                // Starts the date step; selectChange then opens the time dialog.
                dialogCalendarView.show();
                break;
            case R.id.servicetype:
                drawerlayout.openDrawer(Gravity.END, true);
                break;
            case R.id.dropinaddr:
                IntentHelp.IntentBuild intentBuild = IntentHelp.getInstance().getIntentBuild();
                // The "select" tag asks the address screen to return a choice, which arrives in
                // onActivityResult under request code 200.
                intentBuild.getIntent().putExtra("tag", "select");
                intentBuild.toOtherPage(this, AddressManagerActivity.class, 200);
                break;
            case R.id.confirm:
                // Applies the drawer selection only when both indexes are set, writing a label
                // such as "Group(Item)" and the two ids; otherwise the drawer just closes and the
                // previous choice stays.
                if (outsidePosition != -1 && insidePosition != -1) {
                    servicetype.setText(listService.get(outsidePosition).getName() + "(" + listService.get(outsidePosition).getWith_service_category_two().get(insidePosition).getName() + ")");
                    id1 = listService.get(outsidePosition).getId();
                    id2 = listService.get(outsidePosition).getWith_service_category_two().get(insidePosition).getId();
                }
                drawerlayout.closeDrawers();
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and leaves the screen only on a second press.
        if (drawerlayout.isDrawerOpen(Gravity.END)) {
            drawerlayout.closeDrawer(Gravity.END, true);
        } else {
            finish();
        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    /***
     * 选择日期回调
     * @param widget
     * @param year
     * @param month
     * @param day
     */
    @Override
    public void selectChange(MaterialCalendarView widget, int year, int month, int day) {
        // Only the date fields are overwritten, so the instant keeps the time of day at which the
        // date was picked, and pickedDate carries that time.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        Date date = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Kept for the label written once a slot is confirmed; cancelling the time dialog leaves
        // the label unchanged.
        dateText = simpleDateFormat.format(date);
        // Seconds since the epoch. This is the form sent as the visit date once a slot is confirmed.
        pickedDate = date.getTime() / 1000;
        dialogTimeSelect.show();
    }

    @Override
    public void timeSelected(int position, String text) {
        // Position indexes listTimeTemp; RightBtnClickEnent sends that slot's id.
        timeTempPosition = position;
        selectDate = pickedDate;
        dropintime.setText(dateText + "(" + text + ")");
    }

    @Override
    public void selectPayType(int type) {

    }

    @Override
    public void selectItem(int type) {
        // Item 0 opens the album, 1 takes a photo and 2 records a video; each path asks for its
        // own permissions, and the answer arrives in onGranted or onDenied.
        switch (type) {
            case 0:
                permissionType = PERMISSION_ALBUM;
                XXPermissions.with(this).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).permission(Manifest.permission.READ_EXTERNAL_STORAGE).request(this);
                break;
            case 1:
                permissionType = PERMISSION_TAKE_PHOTO;
                XXPermissions.with(this).permission(Manifest.permission.CAMERA).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).permission(Manifest.permission.READ_EXTERNAL_STORAGE).request(this);
                break;
            case 2:
                // The video count is checked before permissions are asked for, so a full video
                // quota never opens the camera.
                if (!VideoOverLimitCheck()) {
                    return;
                }
                permissionType = PERMISSION_TAKE_VIDEO;
                XXPermissions.with(this).permission(Manifest.permission.CAMERA).permission(Manifest.permission.RECORD_AUDIO).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).permission(Manifest.permission.READ_EXTERNAL_STORAGE).request(this);
                break;
        }
    }


    /**
     * Counts type 2 entries and returns true while there is room. With one video it returns true;
     * with two it shows a toast and returns false.
     */
    private boolean VideoOverLimitCheck() {
        int videoNum = 0;
        for (int i = 0; i < listProblemImg.size(); i++) {
            if (listProblemImg.get(i).getType() == 2) {
                videoNum++;
            }
        }
        if (videoNum < MAX_VIDEO_SIZE) {
            return true;
        } else {
            ToastUtils.getInstance().makeText(getString(R.string.videoUploadLimit)).show();
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the fields keep their values.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 200:
                    // Fills the same fields and ids that upateUI fills from the first saved
                    // address, replacing them.
                    BeanResponseAddressManager.DataBean dataBean = (BeanResponseAddressManager.DataBean) data.getSerializableExtra("data");
                    dropinaddr.setText(dataBean.getProvince_name() + dataBean.getCity_name());
                    addrdetail.setText(dataBean.getAddress_info());
                    provinceId = dataBean.getProvince();
                    cityId = dataBean.getCity();
                    break;
                case Constants.RequestCode.REQUEST_AREA_CODE://选择区号
                    // The plus sign is added for display and stripped again when the order is
                    // sent.
                    areacode.setText("+" + data.getStringExtra("AreaCode"));
                    break;
            }
        }
    }


    /**
     * Both limits come from onGranted. A video limit of 0 opens the gallery for images only;
     * otherwise photos and videos can be picked together in one multiple selection.
     */
    private void selectFromAlbum(int maxPhotoTotal, int maxVideoTotal) {
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(this)
                .openGallery(maxVideoTotal == 0 ? PictureMimeType.ofImage() : PictureMimeType.ofAll());
        pictureSelectionModel.imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .isWeChatStyle(true)
                .isUseCustomCamera(false)
                .setLanguage(1)
                .setPictureWindowAnimationStyle(new PictureWindowAnimationStyle())
                .isWithVideoImage(true)// 图片和视频是否可以同选,只在ofAll模式下有效
                .maxSelectNum(maxPhotoTotal)// 最大图片选择数量
                .maxVideoSelectNum(maxVideoTotal) // 视频最大选择数量 ，如果不想视频和图片一起选择，请配合ofAll()方法使用
                .recordVideoSecond(60)   //录制视频秒数
                .isAndroidQTransform(true)// 是否需要处理Android Q 拷贝至应用沙盒的操作，只针对compress(false); && enableCrop(false);有效
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//设置相册Activity方向
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .isSingleDirectReturn(true)//单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)// 是否可预览视频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isEnableCrop(false)// 是否裁剪
                .isCompress(false)  // 是否压缩 Compress
                .compressQuality(90)// 图片压缩后输出质量
                .synOrAsy(false)//同步true或异步false 压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(new ResultCallBack(this));
    }

    /**
     * 打开相机
     */
    private void selectFromCamera(boolean isTakePhoto) {
        // Takes exactly one capture, either a photo or a video of up to 60 seconds, and returns it
        // through the same ResultCallBack as the album.
        PictureSelectionModel pictureSelectionModel = PictureSelector
                .create(this)
                .openCamera(isTakePhoto ? PictureMimeType.ofImage() : PictureMimeType.ofVideo());
        if (!isTakePhoto) {
            pictureSelectionModel
                    .maxVideoSelectNum(1)
                    .recordVideoSecond(60);
        } else {
            pictureSelectionModel.isEnableCrop(false)
                    .isCompress(false)
                    .compressQuality(90)
                    .glideOverride(160, 160)	// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .isAndroidQTransform(true)	// 是否需要处理Android Q 拷贝至应用沙盒的操作，只针对compress(false); && enableCrop(false);有效
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .isAutoScalePreviewImage(true)
                    .cutOutQuality(90)// 裁剪输出质量
                    .minimumCompressSize(100);// 小于100kb的图片不压缩
        }
        Log.d("aclub-log", "============isTakePhoto==============");


        // Minimum and maximum of 1 in single mode means one item per capture.
        pictureSelectionModel
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .setLanguage(1)//指定语言
                .isUseCustomCamera(false)//是否使用自定义相机
                .minSelectNum(1)  // 最小选择数量
                .isAndroidQTransform(true)
                .selectionMode(PictureConfig.SINGLE)
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())//设置缓存的监听
                .isPreviewImage(true)
                .isCamera(true)
                .forResult(new ResultCallBack(this));
    }

    /**
     * Holds the activity only weakly, so a pending picker result cannot keep a finished screen in
     * memory; if the activity is gone the results are dropped.
     */
    private static class ResultCallBack implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<ServiceOrderActivity> reference;

        public ResultCallBack(ServiceOrderActivity context) {
            reference = new WeakReference<>(context);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            if (result != null) {
                for (int i = 0; i < result.size(); i++) {
                    LocalMedia media = result.get(i);
                    String path;
                    // Chooses the file to use: a cropped but uncompressed item gives its crop
                    // path, any compressed item its compress path, and otherwise the original.
                    if (media.isCut() && !media.isCompressed()) {
                        // 裁剪过
                        path = media.getCutPath();
                    } else if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                        // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                        path = media.getCompressPath();
                    } else {
                        // 原图
                        path = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ? media.getAndroidQToPath() : media.getRealPath();
                        LogUtils.d("real path = " + path);
                    }
                    LogUtils.d("=======path========" + path);
                    // Items with no path are skipped. Each item is inserted at the same
                    // selectPosition, so later results end up ahead of earlier ones in the grid.
                    if (reference != null && reference.get() != null && path != null) {
                        reference.get().addListItem(path, PictureMimeType.isHasImage(media.getMimeType()));
                    }
                }
            }
        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * Maps the image flag to type 1 or 2 and redraws the whole grid, since the insert may shift
     * every cell and remove the placeholder.
     */
    private void addListItem(String path, boolean isImg) {

        // 1 = 图片, 2 = 视频
        addProblemImgList(path, selectPosition, isImg ? 1 : 2);

        recycleview.getAdapter().notifyDataSetChanged();
    }

    // type 3 = 添加按钮占位
    private void addProblemImgList(String path, int which, int type) {
        if (listProblemImg.size() == 0) {
            BeanServiceOrderProblemImg bean = new BeanServiceOrderProblemImg();
            bean.setType(3);
            bean.setPath(null);
            listProblemImg.add(bean);
        } else if (listProblemImg.size() > 0 && listProblemImg.size() < MAX_UPLOAD_SIZE) {
            BeanServiceOrderProblemImg bean = new BeanServiceOrderProblemImg();
            bean.setType(type);
            bean.setPath(path);
            listProblemImg.add(which, bean);
        } else if (listProblemImg.get(listProblemImg.size() - 1).getType() == 3) {
            BeanServiceOrderProblemImg bean = new BeanServiceOrderProblemImg();
            bean.setType(type);
            bean.setPath(path);
            listProblemImg.add(which, bean);
            listProblemImg.remove(listProblemImg.size() - 1);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Called both by autoRefresh in init and by a user pull.
        getData();
    }

    private void getData() {
        // Request 1 shows no loading dialog, because the refresh header already shows progress.
        BeanConnectHelp beanConnectHelp = new BeanConnectHelp().setWhat(1).setShowLodingDialog(false).setUrl(HttpUrl.serviceOrderIncome).setMap(HttpParamsHelp.getInstance().paramsCommon());
        httpProxyStrategy.createNewCall(beanConnectHelp);
    }

    @Override
    public void onFailure(BeanConnectHelp beanConnectHelp) {
        // Only the load stops the refresh header here; a failed submit has no handling in this
        // method.
        switch (beanConnectHelp.getWhat()) {
            case 1:
                smartrefresh.finishRefresh();
                break;
        }
    }

    @Override
    public void onSucess(BeanConnectHelp beanConnectHelp) {
        switch (beanConnectHelp.getWhat()) {
            case 1:
                smartrefresh.finishRefresh();
                // what 1 is the screen data load, what 2 the order submit.
                BeanResponseServiceOrderIncome beanResponseServiceOrderIncome = new Gson().fromJson(beanConnectHelp.getResult(), BeanResponseServiceOrderIncome.class);
                if (beanResponseServiceOrderIncome.isSuccess()) {
                    listService.clear();
                    listService.addAll(beanResponseServiceOrderIncome.getData().getService_category());
                    // Marks the preset category before the menu is notified, so the highlighted
                    // item is drawn.
                    setDefaultValue();//初始化菜单栏数据
                    menurecycleview.getAdapter().notifyDataSetChanged();
                    upateUI(beanResponseServiceOrderIncome.getData());
                } else {
                    ToastUtils.getInstance().makeText(beanResponseServiceOrderIncome.getMsg()).show();
                }
                break;
            case 2:
                BeanResponseBase beanResponseBase = new Gson().fromJson(beanConnectHelp.getResult(), BeanResponseBase.class);
                if (beanResponseBase.isSuccess()) {
                    // A successful order shows a centred toast and closes the screen.
                    ToastUtils.getInstance().makeText(getString(R.string.serviceorder_toast)).delay(1).setGravity(Gravity.CENTER).show();
                    finish();
                } else {
                    ToastUtils.getInstance().makeText(beanResponseBase.getMsg()).show();
                }
                break;
        }

    }

    private void upateUI(BeanResponseServiceOrderIncome.DataBean data) {
        // Prefills name, phone, region and detail from the first saved address, if there is one.
        if (data.getUser_address() != null && data.getUser_address().size() > 0) {
            repairman.setText(data.getUser_address().get(0).getConsignee());
            tel.setText(data.getUser_address().get(0).getTel());
            dropinaddr.setText(data.getUser_address().get(0).getProvince_name() + data.getUser_address().get(0).getCity_name());
            provinceId = data.getUser_address().get(0).getProvince();
            cityId = data.getUser_address().get(0).getCity();
            addrdetail.setText(data.getUser_address().get(0).getAddress_info());
        }

        listTimeTemp.clear();
        listTimeTemp.addAll(data.getService_period_time());
        // The dialog gets the refilled slot list, so timeTempPosition indexes the same list used
        // at submit.
        dialogTimeSelect.setTimeList(listTimeTemp);

        listPart.clear();
        listPart.addAll(data.getService_options());
        // Preselects the first part; RightBtnClickEnent sends the first part whose flag is set.
        if (listPart.size() > 0) {
            listPart.get(0).setSelected(true);
        }
        partrecycleview.getAdapter().notifyDataSetChanged();
    }

    private void setDefaultValue() {
        // Finds the item whose group id is id1 and item id is id2, marks it selected, writes the
        // label and records both indexes, stopping at the first match. With no match the label and
        // indexes stay unchanged.
        for (int i = 0; i < listService.size(); i++) {
            if (listService.get(i).getId() == id1) {
                for (int j = 0; j < listService.get(i).getWith_service_category_two().size(); j++) {
                    if (listService.get(i).getWith_service_category_two().get(j).getId() == id2) {
                        servicetype.setText(listService.get(i).getName() + "(" + listService.get(i).getWith_service_category_two().get(j).getName() + ")");
                        listService.get(i).getWith_service_category_two().get(j).setSelected(true);
                        outsidePosition = i;
                        insidePosition = j;
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void ItemSelectEvent(int outsidePosition, int insidePosition) {
        this.outsidePosition = outsidePosition;
        this.insidePosition = insidePosition;
    }

    @Override
    public void RightBtnClickEnent(View view) {
        // Sends the id of the first selected part, or 0 when none is selected.
        int repairParts = 0;
        for (int i = 0; i < listPart.size(); i++) {
            if (listPart.get(i).isSelected()) {
                repairParts = listPart.get(i).getId();
                break;
            }
        }
        // timeTempPosition is valid here because CheckParams required it. selectDate is in
        // seconds, and the area code is sent without its plus sign.
        BeanConnectHelp beanConnectHelp = new BeanConnectHelp().setWhat(2).setShowLodingDialog(true).setUrl(HttpUrl.serviceOrderCreate).setMap(HttpParamsHelp.getInstance().paramsServiceOrderCreate(id2 + "", listTimeTemp.get(timeTempPosition).getId() + "", repairParts + "", repairman.getText().toString(), tel.getText().toString(), selectDate + "", provinceId + "", cityId + "", addrdetail.getText().toString(), troubledescription.getText().toString(), areacode.getText().toString().replace("+", "")));
        // A size of 1 is only the add button, so files are attached only when at least one media
        // entry exists.
        if (listProblemImg.size() > 1) {
            File[] files;
            // The button, when present, is last, so skipping it keeps the list index equal to the
            // array index. For example, two photos plus the button give size 3, an array of 2, and
            // slots 0 and 1 filled.
            if (listProblemImg.get(listProblemImg.size() - 1).getType() == 3) {
                files = new File[listProblemImg.size() - 1];
            } else {
                files = new File[listProblemImg.size()];
            }
            for (int i = 0; i < listProblemImg.size(); i++) {
                if (listProblemImg.get(i).getType() != 3) {
                    String path = listProblemImg.get(i).getPath();
                    LogUtils.d(path);
                    files[i] = new File(path);
                }
            }
            beanConnectHelp.setFiles(files);
        }
        // The multi-file flag is set even when no files are attached.
        beanConnectHelp.setArrayFiles(true);

        httpProxyStrategy.createNewCall(beanConnectHelp);
    }

    private boolean CheckParams() {
        // Checks run in form order, and the first failure shows its toast and stops. The date is
        // covered by the time check, since the label is only set when a slot is confirmed.
        if (id1 == -1 || id2 == -1) {
            ToastUtils.getInstance().makeText(getString(R.string.plsSelectServiceType)).show();
            return false;
        }
        if (TextUtils.isEmpty(repairman.getText())) {
            ToastUtils.getInstance().makeText(getString(R.string.plsFillNameOfRepair)).show();
            return false;
        }
        if (TextUtils.isEmpty(tel.getText())) {
            ToastUtils.getInstance().makeText(getString(R.string.plsFillTel)).show();
            return false;
        }
        if (timeTempPosition == -1) {
            ToastUtils.getInstance().makeText(getString(R.string.plsSelectTime)).show();
            return false;
        }
        if (TextUtils.isEmpty(dropinaddr.getText())) {
            ToastUtils.getInstance().makeText(getString(R.string.addaddr_area_hint)).show();
            return false;
        }
        if (TextUtils.isEmpty(addrdetail.getText())) {
            ToastUtils.getInstance().makeText(getString(R.string.plsFillDetailAddr)).show();
            return false;
        }
        if (TextUtils.isEmpty(troubledescription.getText())) {
            ToastUtils.getInstance().makeText(getString(R.string.plsFillQuestionDesc)).show();
            return false;
        }
        return true;
    }

    @Override
    public void TimeSelectCancel() {

    }

    @Override
    public void ImgAddEvent(int which) {
        // Remembers the tapped cell so the picked media are inserted there, then offers album,
        // photo or video.
        this.selectPosition = which;
        dialogPhotoSelect.show();
    }

    private int[] getCurrentSize(){
        // Returns photo and video counts in that order, and never counts the add button.
        int[] size = new int[2];//照片，视频
        int pictureSize = 0;
        int videoSize = 0;
        for (int i = 0; i < listProblemImg.size(); i++) {
            if (listProblemImg.get(i).getType() == 1) {
                pictureSize++;
            } else if (listProblemImg.get(i).getType() == 2) {
                videoSize++;
            }
        }
        size[0] = pictureSize;
        size[1] = videoSize;
        return size;
    }

    @Override
    public void onGranted(List<String> permissions, boolean allGranted) {
        // Every requested permission must be granted; a partial grant shows the same toast as a
        // denial.
        if (allGranted) {
            switch (permissionType) {
                case PERMISSION_ALBUM:
                    int[] sizes = getCurrentSize();
                    // Remaining total and remaining videos, with the video limit capped by the
                    // total. Example: three photos and one video give 5 and 1, so up to 5 items
                    // with at most 1 video; eight photos give 1 and 2, so the video limit becomes
                    // 1.
                    int value = MAX_UPLOAD_SIZE - (sizes[0] + sizes[1]);
                    int videoValue = MAX_VIDEO_SIZE - sizes[1];
                    selectFromAlbum(value, value >= videoValue ? videoValue : value);
                    break;
                case PERMISSION_TAKE_PHOTO:
                    selectFromCamera(true);
                    break;
                case PERMISSION_TAKE_VIDEO:
                    selectFromCamera(false);
                    break;

            }
        } else {
            ToastUtils.getInstance().makeText(getString(R.string.pleaseAllowPermission)).show();
        }
    }

    @Override
    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
        // Shown for any denial; a later tap of the dialog asks again through selectItem.
        ToastUtils.getInstance().makeText(getString(R.string.pleaseAllowPermission)).show();
    }

}
