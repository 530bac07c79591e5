package com.syviro.metaverse.sdk.repository

/**
 * Status of a resource that is provided to the UI.
 * 反映一系列成功相关的状态。参考com.syviro.metaverse.sdk.Resource
 *
 * These are usually created by the Repository classes where they return
 * `LiveData<Resource<T>>` to pass back the latest data to the UI with its fetch status.
 * 通常应该用于Repository，返回LiveData<Resource<T>>给UI层。参考com.syviro.metaverse.sdk.Resource
 */
enum class Status(val isSuccess: Boolean, val isComplete: Boolean) {
    /**
     * isSuccess means "not failed", so LOADING counts too; only LOADING is incomplete.
     */
    SUCCESS(true, true),
    LOADING(true, false),
    ERROR(false, true);
}
