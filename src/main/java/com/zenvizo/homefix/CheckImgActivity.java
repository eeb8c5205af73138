/*
 * Full-screen image viewer that reads a serializable list of image strings from the "img" extra
 * and pages through them with AdapterPhotoViewPager. When "selectPosition" is given, it opens at
 * that index.
 */
package com.zenvizo.homefix;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvizo.homefix.commonadapter.AdapterPhotoViewPager;
import com.zenvizo.homefix.customerview.ViewPagerPhotoView;
import com.zenvizo.utils.LogUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图
 */
public class CheckImgActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPagerPhotoView viewPager;
    private List<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_img);
        ButterKnife.bind(this);
        // ImmersionBar is applied again after the base class, here with a transparent bar that the
        // content is drawn under.
        ImmersionBar.with(this)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparency)
                .init();
        init();

    }

    private void init() {
        // Without the img extra there is nothing to show, so the screen closes at once.
        if (!getIntent().hasExtra("img")) {
            finish();
            return;
        }
        List<String> listTemp = (List<String>) getIntent().getSerializableExtra("img");
        if (listTemp != null)
            list.addAll(listTemp);
        viewPager.setAdapter(new AdapterPhotoViewPager(list, this));

        if (getIntent().hasExtra("selectPosition")) {
            int selectPosition = getIntent().getIntExtra("selectPosition", 0);
            // The index is used only if it is not past the end; e.g. with 3 images, 5 is ignored
            // and the pager stays on its first page.
            if (list.size() > 0 && list.size() - 1 >= selectPosition) {
                viewPager.setCurrentItem(selectPosition);
                LogUtils.d("==============list.selectPosition===" + selectPosition);
            }
        }

    }


}
