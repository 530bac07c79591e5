package com.syviro.metaverse.ui

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * Empty module required to use Generated API.
 */
@GlideModule
class MetaverseGlideModule : AppGlideModule()
