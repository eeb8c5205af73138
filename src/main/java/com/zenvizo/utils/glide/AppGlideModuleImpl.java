package com.zenvizo.utils.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide's annotation processor writes GlideApp from this module.
 */
@GlideModule
public class AppGlideModuleImpl extends AppGlideModule {
}
