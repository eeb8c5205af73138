/*
 * Feeds strings to a banner carousel and shows each one as an image page. Each page is a
 * full-size, center-cropped ImageView built in code with no layout file. Binding passes the page's
 * string and the context given at construction to ImgLoadHelp's network loader.
 */
package com.zenvizo.homefix.category.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvizo.utils.ImgLoadHelp;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class AdapterBanner extends BannerAdapter<String, AdapterBanner.BannerViewHolder> {

    /**
     * Passed to the image loader on every bind, in place of the parent view's context.
     */
    private Context context;

    public AdapterBanner(List<String> mDatas, Context context) {
        super(mDatas);
        this.context = context;
    }

    @Override
    public AdapterBanner.BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The ImageView itself is the page root, and it fills the parent in both directions.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new AdapterBanner.BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(AdapterBanner.BannerViewHolder holder, String data, int position, int size) {
        // Called on every bind, so a recycled page loads the image for its new string; position
        // and size are not used.
        ImgLoadHelp.getInstance().loadNetImg(context, holder.imageView, data);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {

        /**
         * The same view as itemView, typed as ImageView so binding needs no cast.
         */
        ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
