package com.zenvizo.utils.glide;

import android.content.Context;

import com.luck.picture.lib.engine.CacheResourcesEngine;

/**
 * PictureSelector's cache: the local file of a url, downloaded into Glide's disk cache. Blocks,
 * so it is for a background thread; on failure the path is "".
 */
public class GlideCacheEngine implements CacheResourcesEngine {

    private GlideCacheEngine() {

    }

    public static GlideCacheEngine createCacheEngine() {
        return SingleFactory.instance;
    }

    private static class SingleFactory {
        private static GlideCacheEngine instance = new GlideCacheEngine();
    }

    @Override
    public String onCachePath(Context context, String url) {
        try {
            return GlideApp.with(context)
                    .downloadOnly()
                    .load(url)
                    .submit()
                    .get()
                    .getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
