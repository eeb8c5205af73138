/*
 * Wraps Glide, through the generated GlideApp, as a single shared instance that loads bitmaps,
 * local files, resources, network paths and video frames into ImageViews. The network-style
 * loaders first turn a path into a URL by prefixing HttpUrl.ipName and a separator unless it
 * already holds a scheme. Private helpers build RequestOptions that use one drawable for both
 * placeholder and error, with circle crop or rounded corners added as needed. The only state is
 * the instance itself.
 */
package com.zenvizo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.zenvizo.data.HttpUrl;
import com.zenvizo.homefix.R;
import com.zenvizo.utils.glide.GlideApp;

import java.io.File;
import java.security.MessageDigest;

public class ImgLoadHelp {

  private ImgLoadHelp() {

  }

  /**
   * The JVM initializes SingleFactory once, on first access, so this always returns the same
   * object and builds it only when first asked.
   */
  public static ImgLoadHelp getInstance() {
    return ImgLoadHelp.SingleFactory.instance;
  }

  private static class SingleFactory {
    private static ImgLoadHelp instance = new ImgLoadHelp();
  }

  /**
   * No placeholder or error drawable is set, unlike most loaders here.
   */
  public void loadBitmap(Context mContext, ImageView imageView, Bitmap bitmap) {
    GlideApp.with(mContext)
            .load(bitmap)
            .into(imageView);
  }

  /**
   * 加载本地图片
   *
   * @param mContext
   * @param imageView
   * @param path
   */
  public void loadFileImg(Context mContext, ImageView imageView, String path) {
    // new File(null) throws NullPointerException, so path must not be null here.
    GlideApp.with(mContext)
            .load(new File(path))
            .apply(getOptions(R.color.gray_F3F3F3))
            .into(imageView);
  }

  /**
   * 加载资源图片
   *
   * @param mContext
   * @param imageView
   * @param img
   */
  public void loadResourceImg(Context mContext, ImageView imageView, int img) {
    // Loads a drawable resource id with no placeholder or error image.
    GlideApp.with(mContext)
            .load(img)
            .into(imageView);
  }

  /**
   * 加载网络图片
   *
   * @param mContext
   * @param imageView
   * @param path
   */
  public void loadNetImg(Context mContext, ImageView imageView, String path) {
    // The test uses contains rather than startsWith, so any path with "http:" or "https:" anywhere
    // is kept as is. Otherwise "img/a.png" becomes ipName + "/" + "img/a.png". A null path is
    // joined as the text "null".
    if(path != null && (path.contains("http:") || path.contains("https:"))){
      //圖片地址是网络地址
    } else {
      //拼接成网络地址
      path = HttpUrl.ipName + File.separator + path;
    }
    GlideApp.with(mContext)
            .load(path)
            .apply(getOptions(R.color.gray_F3F3F3))
            .into(imageView);
  }

  /**
   * 加载网络图片
   *
   * @param mContext
   * @param imageView
   * @param path
   */
  public void loadNetImg(Context mContext, ImageView imageView, String path, int img) {
    // Works like the three-argument loadNetImg, but img is used as both the placeholder and the
    // error image.
    if(path != null && (path.contains("http:") || path.contains("https:"))){
      //圖片地址是网络地址
    } else {
      //拼接成网络地址
      path = HttpUrl.ipName + File.separator + path;
    }
    GlideApp.with(mContext)
            .load(path)
            .apply(getOptions(img))
            .into(imageView);
  }

  /**
   * 加载圆图
   *
   * @param mContext
   * @param imageView
   * @param path
   * @param img   默认图片
   */
  public void loadCircleImg(Context mContext, ImageView imageView, String path, int img) {
    // The path is prefixed the same way as in loadNetImg, then loaded with a circle crop that uses
    // the caller's img as both placeholder and error image.
    if(path != null && (path.contains("http:") || path.contains("https:"))){
    } else {
      path = HttpUrl.ipName + File.separator + path;
    }
    GlideApp.with(mContext)
            .load(path)
            .apply(getCircleOptions(img))
            .into(imageView);
  }

  /**
   * 加载圆图
   *
   * @param mContext
   * @param imageView
   * @param path
   */
  public void loadCircleAvatarImg(Context mContext, ImageView imageView, String path) {
    if(path != null && (path.contains("http:") || path.contains("https:"))){
      //圖片地址是网络地址
    } else {
      //拼接成网络地址
      path = HttpUrl.ipName + File.separator + path;
    }
    // Uses the fixed my_img01 mipmap as the placeholder and error image, so every failed avatar
    // shows the same default.
    GlideApp.with(mContext)
            .load(path)
            .apply(getCircleOptions(R.mipmap.my_img01))
            .into(imageView);
  }

  /**
   * 加载圆角资源图片
   *
   * @param mContext     Activity
   * @param imageView    Imageview
   * @param url          图片资源id
   * @param roundPadding 像素大小
   */
  public void loadRoundCornerImg(Context mContext, ImageView imageView, int url, int roundPadding) {
    // The application context is used, so this request is not tied to the calling Activity's
    // lifecycle. url is a drawable resource id, and roundPadding is a corner radius in pixels, not
    // dp.
    GlideApp.with(mContext.getApplicationContext())
            .load(url)
            .apply(getRoundCornerOption(roundPadding, R.color.gray_F3F3F3))
            .into(imageView);
  }

  /**
   * The same drawable serves as placeholder while loading and as the image shown on failure.
   */
  private RequestOptions getOptions(int img) {
    return new RequestOptions()
            .placeholder(img)
            .error(img);
  }

  private RequestOptions getCircleOptions(int img) {
    return new RequestOptions()
            .circleCrop()
            .placeholder(img)
            .error(img);
  }

  /**
   * 设置圆角像素
   *
   * @param roundPadding 像素大小
   */
  private RequestOptions getRoundCornerOption(int roundPadding, int image) {
    // CenterCrop runs before RoundedCorners, so the corners are cut on the final cropped bounds;
    // in the other order the crop could trim the rounded corners away.
    RoundedCorners roundedCorners = new RoundedCorners(roundPadding);
    return new RequestOptions()
            .transform(new CenterCrop(), roundedCorners)
            .placeholder(image)
            .error(image);
  }

  /**
   *  加载视频缩略图
   * @param mContext
   * @param imageView
   * @param path
   * @param mPosition 某帧
   */
  public void loadVideoScreenshot(Context mContext, ImageView imageView, String path,
                                  long mPosition) {
    // Glide's frameOf takes the frame time in microseconds, so mPosition is in microseconds.
    RequestOptions requestOptions = RequestOptions.frameOf(mPosition);
    requestOptions.error(R.color.gray_F3F3F3);
    requestOptions.placeholder(R.color.gray_F3F3F3);
    // OPTION_CLOSEST asks for the frame nearest that time, which may not be a sync frame.
    requestOptions.set(VideoDecoder.FRAME_OPTION,
            MediaMetadataRetriever.OPTION_CLOSEST);
    // This transformation returns the bitmap unchanged; it only adds the package name plus
    // "RotateTransform" to the disk cache key.
    requestOptions.transform(new BitmapTransformation() {
      @Override
      public void updateDiskCacheKey(MessageDigest messageDigest) {
        try {
          // getBytes with a charset name declares UnsupportedEncodingException, so the call sits
          // in a try, and a failure is only printed.
          messageDigest.update((mContext.getPackageName() + "RotateTransform").getBytes(
                  "utf-8"));
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Returns the input bitmap as is, so pixels are never altered.
        return toTransform;
      }
    });
    GlideApp.with(mContext).load(path)
            .apply(requestOptions)
            .into(imageView);
  }
}
