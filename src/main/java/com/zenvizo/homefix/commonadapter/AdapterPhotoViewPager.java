/*
 * Pages through a list of image paths with a ViewPager, one zoomable PhotoView per page.
 * instantiateItem builds a new view, starts loading its image through ImgLoadHelp and adds it to
 * the container. The view itself is returned as the page key, which destroyItem removes and
 * isViewFromObject matches by identity.
 */
package com.zenvizo.homefix.commonadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.zenvizo.utils.ImgLoadHelp;
import com.zenvizo.utils.LogUtils;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class AdapterPhotoViewPager extends PagerAdapter {

    private List<String> list = null;
    private Context context;

    public AdapterPhotoViewPager(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A fresh view is built each time a page comes into range, so no view is shared between
        // pages.
        PhotoView photoView = new PhotoView(context);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LogUtils.d("========photoView.path========" + list.get(position));
        ImgLoadHelp.getInstance().loadNetImg(context, photoView, list.get(position));
        container.addView(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
