/*
 * A bottom sheet that offers album, photo or video as the media source, plus a cancel option.
 * Clicking an option stores its code, reports it through selectItemListener and closes the sheet.
 * Cancel closes it without reporting. Callers can set the title text and hide the video row
 * together with its divider. The sheet also closes on an outside touch.
 */
package com.zenvizo.homefix.customerview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvizo.homefix.R;

public class DialogPhotoSelect extends BaseDialog {
    /**
     * These three codes are what selectItem receives; receivers compare against them.
     */
    public static final int SELECT_FROM_ALBUM = 0;
    public static final int SELECT_TAKE_PHOTO = 1;
    public static final int SELECT_TAKE_VIDEO = 2;
    @BindView(R.id.fromalbum)
    TextView fromalbum;
    @BindView(R.id.takephoto)
    TextView takephoto;
    @BindView(R.id.takevideo)
    TextView takevideo;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.videoline)
    View videoline;
    private int selectPosition = -1;//0 相册; 1拍照; 2 拍视频

    public DialogPhotoSelect(Context context) {
        super(context);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void initParams() {
        super.initParams();
        setGravity(Gravity.BOTTOM);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Leaves 15 on the left, right and bottom edges and none on top.
        setPadding(15, 0, 15, 15);
        setCurrentAnimation(BOTTOM_WINDOW_ANIMATION);
    }

    public void setTitle(String titlestr) {
        title.setText(titlestr);
    }

    /**
     * Takes a View visibility value such as View.GONE and applies it to both the video option and
     * its divider, so no stray line is left.
     */
    public void setTakeVideoVisibility(int board) {
        takevideo.setVisibility(board);
        videoline.setVisibility(board);
    }

    @Override
    void initContent() {
        setContentView(R.layout.dialog_photoselect);
    }

    @OnClick({R.id.fromalbum, R.id.takephoto, R.id.takevideo, R.id.cancel})
    public void onViewClicked(View view) {
        // Cancel has no case here, so it falls straight to dismiss without setting selectPosition
        // or calling the listener.
        switch (view.getId()) {
            case R.id.fromalbum:
                selectPosition = SELECT_FROM_ALBUM;
                if (listener != null) {
                    listener.selectItem(SELECT_FROM_ALBUM);
                }
                break;
            case R.id.takephoto:
                selectPosition = SELECT_TAKE_PHOTO;
                if (listener != null) {
                    listener.selectItem(SELECT_TAKE_PHOTO);
                }
                break;
            case R.id.takevideo:
                selectPosition = SELECT_TAKE_VIDEO;
                if (listener != null) {
                    listener.selectItem(SELECT_TAKE_VIDEO);
                }
                break;
        }
        // Runs after the callback for every bound click.
        dismiss();
    }

    /**
     * With no listener set, option clicks only close the sheet.
     */
    private selectItemListener listener;


    public void setSelectItemListener(selectItemListener listener) {
        this.listener = listener;
    }

    public interface selectItemListener {
        void selectItem(int postion);
    }
}
