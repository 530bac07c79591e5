/*
 * Turns an item id into the LiveData fields shown by the item dialog. setItemId feeds itemId,
 * switchMap loads the matching item from the repository, and each mediator derives one display
 * field from the loaded item's data.
 */
package com.syviro.metaverse.ui.detail.item

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.syviro.metaverse.sdk.repository.MetaRepository
import com.syviro.metaverse.sdk.repository.api.model.ImgixUrl
import com.syviro.metaverse.sdk.util.addSourceForValue
import javax.inject.Inject

class ItemDetailViewModel @Inject constructor(
    private val metaRepository: MetaRepository
) : ViewModel() {

    private val itemId = MutableLiveData<String>()

    /**
     * When the id changes, switchMap stops following the previous load. The load only runs while
     * some mediator built on it is being observed.
     */
    private val item = Transformations.switchMap(itemId) {
        it?.let { metaRepository.loadItem(it) }
    }

    private val _title = MediatorLiveData<String>()
    val title: LiveData<String> get() = _title

    private val _description = MediatorLiveData<String>()
    val description: LiveData<String> get() = _description

    private val _icon = MediatorLiveData<ImgixUrl>()
    val icon: LiveData<ImgixUrl> get() = _icon

    private val _count = MediatorLiveData<String>()
    val count: LiveData<String> get() = _count

    init {
        _title.addSourceForValue(item) { it?.data?.name }
        _description.addSourceForValue(item) { it?.data?.description }
        _icon.addSourceForValue(item) { it?.data?.imageUrl }
        // The count is turned into text for display, and a missing count gives null.
        _count.addSourceForValue(item) { it?.data?.count?.toString() }
    }

    fun setItemId(id: String) {
        itemId.value = id
    }
}
