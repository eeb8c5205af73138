/*
 * Implements PictureSelector's image-loading hooks by handing each request to Glide through the
 * generated GlideApp, with one shared instance from createGlideEngine. Plain, folder, GIF and grid
 * images go straight into an ImageView, each with its own request options. The preview overload
 * decodes a bitmap into a custom target that reports the start and end of loading to an optional
 * callback. It then shows the bitmap either in the normal view or in a subsampling view for tall
 * images. The overload with a long view and no callback forwards to it with a null callback.
 */
package com.zenvizo.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector's image loading, done by Glide. A singleton, like ImgLoadHelp.
 */
public class GlideEngine implements ImageEngine {

    private GlideEngine() {

    }

    public static GlideEngine createGlideEngine() {
        return SingleFactory.instance;
    }

    /**
     * Holder class, so the instance is built the first time createGlideEngine is called.
     */
    private static class SingleFactory {
        private static GlideEngine instance = new GlideEngine();
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // No size or placeholder is given, so Glide sizes the request from the ImageView itself.
        GlideApp.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * Preview: a long image goes to the zoomable longImageView from its top, any other to
     * imageView; only the one used is visible. The callback hears when loading starts and ends.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // asBitmap is needed because setResource reads the width and height to tell long images
        // apart.
        GlideApp.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        // super shows the placeholder; the callback then starts the loading
                        // indicator.
                        super.onLoadStarted(placeholder);
                        if (callback != null) {
                            callback.onShowLoading();
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // The indicator is hidden on failure too, so it does not keep spinning
                        // over an image that will never arrive.
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                    }

                    @Override
                    protected void setResource(@Nullable Bitmap resource) {
                        // ImageViewTarget itself calls setResource(null) when a load starts, fails
                        // or is cleared. Returning here keeps those calls from hiding the
                        // indicator or switching the views.
                        if (resource == null) {
                            return;
                        }
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        // The library's own size test decides which of the two views is shown, and
                        // the other is set to GONE.
                        boolean isLong = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                        longImageView.setVisibility(isLong ? View.VISIBLE : View.GONE);
                        imageView.setVisibility(isLong ? View.GONE : View.VISIBLE);
                        if (isLong) {
                            longImageView.setZoomEnabled(true);
                            // With center-crop as the minimum scale, the user cannot zoom out past
                            // the point where the image fills the view.
                            longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                            // Glide keeps the bitmap, so the view must not recycle it.
                            longImageView.setImage(ImageSource.cachedBitmap(resource),
                                    new ImageViewState(0, new PointF(0, 0), 0));
                        } else {
                            // Ordinary images go into the plain view as a bitmap.
                            imageView.setImageBitmap(resource);
                        }
                    }
                });
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView) {
        // A null callback is allowed here because every use of it in the target is guarded.
        loadImage(context, url, imageView, longImageView, null);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Folder covers are cropped to fill their view and show the library's placeholder until
        // loaded.
        GlideApp.with(context)
                .asBitmap()
                .load(url)
                .centerCrop()
                .placeholder(R.drawable.picture_image_placeholder)
                .into(imageView);
    }

    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        // asGif decodes the source as an animated GIF, so the thumbnail plays.
        GlideApp.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // The image is decoded at 200×200 px whatever the view's size, which keeps grid memory
        // small; centerCrop fills the square.
        GlideApp.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.picture_image_placeholder)
                .into(imageView);
    }
}
