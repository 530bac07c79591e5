package com.syviro.metaverse.ui;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options type. GlideRequests stores its default options as a GlideOptions, so
 * apply is narrowed to return this type.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
  @Override
  @NonNull
  @CheckResult
  public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
    // apply returns this instance, or its clone when auto-clone is set; both keep this class.
    return (GlideOptions) super.apply(options);
  }
}
