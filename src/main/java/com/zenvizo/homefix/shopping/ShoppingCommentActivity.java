/*
 * Lets the user rate a shop order, write a comment, attach up to nine photos and submit them in
 * one request. init reads the order id and an optional product image url from the intent, then
 * sets up a confirmation dialog, a photo-source dialog and a horizontal image list that starts
 * with a single add tile. Tapping a tile stores selectPosition and opens the photo dialog. The
 * choice asks for permissions through XXPermissions, onGranted opens the PictureSelector album or
 * camera, and ResultCallBack passes the chosen path to addListItem, which fills or inserts the
 * tile at selectPosition. Submit opens the confirmation dialog, whose right button calls
 * comment(). On success onSucess shows a toast, broadcasts the order id under COMMENT_OVER_FILTER
 * and finishes.
 */
package com.zenvizo.homefix.shopping;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.zenvizo.data.bean.shopping.BeanShoppingCommentImg;
import com.zenvizo.homefix.BaseActivity;
import com.zenvizo.homefix.R;
import com.zenvizo.homefix.customerview.DialogPhotoSelect;
import com.zenvizo.homefix.customerview.DialogShowMessage;
import com.zenvizo.homefix.customerview.RatingBar;
import com.zenvizo.homefix.customerview.ToastUtils;
import com.zenvizo.homefix.shopping.adapter.AdapterShoppingCommentImg;
import com.zenvizo.utils.ImgLoadHelp;
import com.zenvizo.utils.LinearHorizontalDecoration;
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
import com.luck.picture.lib.language.LanguageConfig;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ShoppingCommentActivity extends BaseActivity
        implements RatingBar.OnRatingChangeListener,
        HttpResponseListener, DialogShowMessage.RightBtnClickListener,
        DialogPhotoSelect.selectItemListener, AdapterShoppingCommentImg.ItemClickListener,
        OnPermissionCallback {

    /**
     * Action of the broadcast sent after a successful comment; receivers filter on it to learn
     * which order id was commented.
     */
    private static final String COMMENT_OVER_FILTER = "repair.shopping.commentover";

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.recycleviewimg)
    RecyclerView recycleviewimg;
    @BindView(R.id.cmmitcomment)
    Button cmmitcomment;
    private DialogShowMessage dialogShowMessage;
    private DialogPhotoSelect dialogPhotoSelect;

    /**
     * Backing list for the image adapter: type 2 is the add tile (an icon, no path), type 1 holds
     * a picked file path; addImgItem keeps the single add tile last until the list holds nine
     * images, then drops it.
     */
    private List<BeanShoppingCommentImg> list = new ArrayList<>();
    private HttpProxyStrategy httpProxyStrategy;
    /**
     * Rating sent with the comment, default 5; onRatingChange keeps it at least 1, and it is sent
     * as text, e.g. "5.0".
     */
    private float starNum = 5f;
    private String store_order_id;
    /**
     * Index of the tile tapped last, set in ItemClickEvent before the photo dialog opens;
     * addImgItem writes the picked path at this index.
     */
    private int selectPosition = -1;

    private String imgPath = "";
    private final int PERMISSION_ALBUM = 0;
    private final int PERMISSION_TAKE_PHOTO = 1;
    /**
     * One onGranted callback serves both requests, so this records which picker to open once
     * permissions are granted.
     */
    private int permissionType = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_comment);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Without an "id" extra the screen closes at once, and none of the dialogs, the adapter or
        // the network helper are created.
        if (getIntent().hasExtra("id")) {
            store_order_id = getIntent().getStringExtra("id");
            if (getIntent().hasExtra("url")) imgPath = getIntent().getStringExtra("url");
            title.setText(getString(R.string.comment));
            httpProxyStrategy = new HttpProxyStrategy(this, this);
            dialogShowMessage = new DialogShowMessage(this);
            dialogShowMessage.setContent("確認提交？");
            dialogShowMessage.setRightBtnClickListener(this);

            dialogPhotoSelect = new DialogPhotoSelect(this);
            dialogPhotoSelect.setTakeVideoVisibility(View.GONE);
            dialogPhotoSelect.setSelectItemListener(this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recycleviewimg.setLayoutManager(layoutManager);
            recycleviewimg.addItemDecoration(new LinearHorizontalDecoration(0, 0, 15, 0, this));
            // Seeds the empty list with the add tile at index 0 before the adapter is built; with
            // size 0, addImgItem ignores the path.
            addImgItem("", 0);
            AdapterShoppingCommentImg adapterShoppingCommentImg = new AdapterShoppingCommentImg(list, this);
            adapterShoppingCommentImg.setItemClickListener(this);
            recycleviewimg.setAdapter(adapterShoppingCommentImg);

            // imgPath stays "" when no "url" extra was passed.
            ImgLoadHelp.getInstance().loadNetImg(getApplicationContext(), icon, imgPath);
            ratingbar.setOnRatingChangeListener(this);
        } else {
            finish();
        }

    }

    @OnClick({R.id.back, R.id.cmmitcomment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cmmitcomment:
                // Submitting goes through the confirmation dialog; comment() runs only from
                // RightBtnClickEnent.
                dialogShowMessage.show();
                break;
        }
    }

    /**
     * Posts the order id, rating and comment text as request what=1 with a loading dialog;
     * onSucess matches the reply by that what value.
     */
    private void comment() {
        BeanConnectHelp bean = new BeanConnectHelp()
                .setWhat(1)
                .setShowLodingDialog(true)
                .setUrl(HttpUrl.changeShoppingOrderState)
                .setMap(HttpParamsHelp.getInstance().paramsShoppingOrderComment(store_order_id, starNum + "", edit.getText().toString()));
        // Size above 1 means at least one picked image. The file array leaves out a trailing add
        // tile, so [img, img, add] gives two files, while nine images with no tile give nine.
        if (list.size() > 1) {
            File[] file;
            if (list.get(list.size() - 1).getType() == 2) {
                file = new File[list.size() - 1];
            } else {
                file = new File[list.size()];
            }
            int f = 0;
            // Copies paths of every non-add entry in list order; f counts the filled slots, and
            // only the last entry can be the add tile, so f ends equal to the array length.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getType() != 2) {
                    file[f] = new File(list.get(i).getPath());
                    f++;
                }
            }
            bean.setFiles(file);
            bean.setArrayFiles(true);
        }
        httpProxyStrategy.createNewCall(bean);
    }


    @Override
    public void onRatingChange(float rating) {
        starNum = rating;
        // Ratings below 1 are raised to 1 in both the field and the widget, e.g. 0.5 becomes 1.
        if (rating < 1) {
            starNum = 1;
            ratingbar.setStar(1);
        }

    }

    @Override
    public void onFailure(BeanConnectHelp bean) {

    }

    @Override
    public void onSucess(BeanConnectHelp bean) {
        // Only the comment request uses what=1.
        if (bean.getWhat() == 1) {
            BeanResponseBase responseBase = new Gson().fromJson(bean.getResult(), BeanResponseBase.class);
            if (responseBase.isSuccess()) {
                // Restyles the shared ToastUtils instance (centred, dark background); onDestroy
                // restores its normal look.
                ToastUtils.getInstance().setGravity(Gravity.CENTER)
                        .getTextView().setBackgroundResource(R.drawable.layout_scorner4_harfblack_noborder_shape);
                ToastUtils.getInstance().makeText("評價成功").show();
                Intent intent = new Intent();
                // Limits delivery of the broadcast to receivers inside this app's package.
                intent.setPackage(getPackageName());
                intent.setAction(COMMENT_OVER_FILTER);
                // The id is sent as an int, so it must be numeric text; Integer.parseInt throws
                // NumberFormatException otherwise.
                intent.putExtra("id", Integer.parseInt(store_order_id));
                sendBroadcast(intent);
                finish();
            } else {
                ToastUtils.getInstance().makeText(responseBase.getMsg()).show();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared toast style changed in onSucess, so later screens get normal toasts.
        ToastUtils.getInstance().initNormal(getApplicationContext());
    }

    @Override
    public void RightBtnClickEnent(View view) {
        comment();
    }

    @Override
    public void selectItem(int position) {
        // Position 0 is the album and 1 is the camera; the video entry is hidden in init.
        switch (position) {
            case 0: {
                permissionType = PERMISSION_ALBUM;
                XXPermissions.with(this).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).permission(Manifest.permission.READ_EXTERNAL_STORAGE).request(this);
            }
            break;
            case 1: {
                // The camera path first runs VideoOverLimitCheck and stops if it returns false.
                if (!VideoOverLimitCheck()) return;
                permissionType = PERMISSION_TAKE_PHOTO;
                XXPermissions.with(this).permission(Manifest.permission.CAMERA).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).permission(Manifest.permission.READ_EXTERNAL_STORAGE).request(this);
            }
            break;
        }

    }

    /**
     * Counts entries of type 2 in the list; when more than two are found it shows a toast and
     * returns false, otherwise true.
     */
    private boolean VideoOverLimitCheck() {
        int videototal = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType() == 2) {
                videototal++;
            }
        }
        if (videototal > 2) {
            ToastUtils.getInstance().makeText("最多只能上傳2個視頻").show();
            return false;
        }
        return true;
    }

    /**
     * Opens the gallery for a single item; onGranted always passes true, so it is images only.
     * Crop and compress are off, so ResultCallBack takes the original-file path.
     */
    private void selectFromAlbum(boolean isImage) {
        //isImage true = image , false = Video
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(this)
                .openGallery(isImage ? PictureMimeType.ofImage() : PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .isWeChatStyle(true)
                .isUseCustomCamera(false)
                .setLanguage(LanguageConfig.TRADITIONAL_CHINESE)
                .setPictureWindowAnimationStyle(new PictureWindowAnimationStyle())
                .isWithVideoImage(true)//有图片和视频的同时情况下 允许同时选择
                .maxSelectNum(1)
                .maxVideoSelectNum(1)
                .recordVideoSecond(60)
                .isAndroidQTransform(true)
                .imageSpanCount(4)
                .isReturnEmpty(false)//未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//相册列表方向
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true) //如果是单類型，點選直接返回
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isCamera(false) //拍照
                .isZoomAnim(true)
                .isEnableCrop(false)// 裁剪
                .isCompress(false)//壓縮
                .compressQuality(90)//壓縮質量
                .synOrAsy(false)//同步或者異步
                .minimumCompressSize(100);
        pictureSelectionModel.forResult(new ResultCallBack(this));
    }

    /**
     * Opens the system camera (no custom camera) for one capture; in the image branch crop and
     * compress are off, so the result again comes back as the original file.
     */
    private void selectFromCamera(boolean isImage) {
        //isImage true = image   false = video
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(this).openCamera(isImage ? PictureMimeType.ofImage() : PictureMimeType.ofVideo());
        if (!isImage) {//影片
            pictureSelectionModel.maxVideoSelectNum(1)
                    .recordVideoSecond(60);
        } else {//圖片
            pictureSelectionModel.isEnableCrop(false)// 裁剪
                    .isCompress(false)//壓縮
                    .compressQuality(90)//壓縮質量
                    .glideOverride(160, 160)
                    .isAndroidQTransform(true)
                    .showCropFrame(false)//展示裁剪框
                    .showCropGrid(false)//展示裁剪網格
                    .isAutoScalePreviewImage(true)
                    .cutOutQuality(90)//裁剪輸出質量
                    .minimumCompressSize(100);
        }
        Log.d("aclub-log", "============isTakePhoto==============");
        pictureSelectionModel.imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .setLanguage(LanguageConfig.TRADITIONAL_CHINESE)
                .isUseCustomCamera(false)
                .minSelectNum(1)
                .isAndroidQTransform(true)
                .selectionMode(PictureConfig.SINGLE)
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                .isPreviewImage(true)
                .isCamera(true)
                .forResult(new ResultCallBack(this));
    }

    /**
     * Static class holding only a weak reference, so a pending picker result does not keep a
     * closed activity alive; if the activity is gone, the result is dropped.
     */
    private static class ResultCallBack implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<ShoppingCommentActivity> reference;

        public ResultCallBack(ShoppingCommentActivity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            String path = "";
            // Single-selection mode with isReturnEmpty(false), so the first entry is the only
            // picked item.
            LocalMedia media = result.get(0);
            boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
            // Path order: cropped only gives the cut path, compressed gives the compress path,
            // otherwise Android Q and later use the copied Q path and older systems the real path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = isAndroidQ ? media.getAndroidQToPath() : media.getRealPath();
                LogUtils.d("real path = " + path);
            }
            LogUtils.d("=======path========" + path);
            // A null path is skipped, so no tile gets an empty file.
            if (reference != null && reference.get() != null && path != null) {
                reference.get().addListItem(path);
            }
        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * Updates the list at the tapped tile, then redraws the whole adapter, since an insert can
     * shift tiles.
     */
    private void addListItem(String Path) {
        addImgItem(Path, selectPosition);
        recycleviewimg.getAdapter().notifyDataSetChanged();

    }

    /**
     * Example: [add] with p=0 equal to the last index inserts an image giving [img, add]; tapping
     * an image (p not last) only swaps its path. At size nine with the add tile last, tapping it
     * inserts, giving ten, and then removes the tile, leaving nine images. After that every tap
     * replaces a path, so the list never exceeds nine.
     */
    private void addImgItem(String path, int p) {
        if (list.size() == 0) {
            BeanShoppingCommentImg bean1 = new BeanShoppingCommentImg();
            bean1.setType(2);
            bean1.setIconId(R.mipmap.service_img05);
            list.add(p, bean1);
        } else if (list.size() >= 1 && list.size() < 9) {
            if (p != list.size() - 1) {
                list.get(p).setPath(path);
            } else {
                BeanShoppingCommentImg bean1 = new BeanShoppingCommentImg();
                bean1.setType(1);
                bean1.setPath(path);
                list.add(p, bean1);
            }
        } else if (list.size() == 9) {
            if (list.get(list.size() - 1).getType() == 2) {
                if (p != list.size() - 1) {
                    list.get(p).setPath(path);
                } else {
                    BeanShoppingCommentImg bean1 = new BeanShoppingCommentImg();
                    bean1.setType(1);
                    bean1.setPath(path);
                    list.add(p, bean1);
                    list.remove(list.size() - 1);
                }
            } else {
                list.get(p).setPath(path);
            }
        }

    }

    @Override
    public void ItemClickEvent(int position) {
        selectPosition = position;
        dialogPhotoSelect.show();
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        // The picker opens only when every requested permission was granted; a partial grant only
        // shows a toast.
        if (all) {
            switch (permissionType) {
                case PERMISSION_ALBUM: {
                    selectFromAlbum(true);
                }
                break;
                case PERMISSION_TAKE_PHOTO: {
                    selectFromCamera(true);
                }
                break;
            }
        } else {
            ToastUtils.getInstance().makeText(getString(R.string.pleaseAllowPermission)).show();
        }
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        // Denial shows the same toast whether or not the user chose never ask again.
        ToastUtils.getInstance().makeText(getString(R.string.pleaseAllowPermission)).show();
    }
}
