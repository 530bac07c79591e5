/*
 * Loads favorite storyboards from MetaRepository and turns card taps into navigation events. Each
 * assignment to refresh makes switchMap call loadFavorites again and drop the previous source.
 * That result feeds both storyboards and the derived empty flag.
 */
package com.syviro.metaverse.ui.main.favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.navigation.NavDirections
import com.syviro.metaverse.MainDirections
import com.syviro.metaverse.sdk.Resource
import com.syviro.metaverse.sdk.repository.MetaRepository
import com.syviro.metaverse.sdk.repository.Status
import com.syviro.metaverse.sdk.store.model.StoryboardDetailEntity
import com.syviro.metaverse.sdk.util.mutableLiveDataOf
import com.syviro.metaverse.ui.MainActivity
import com.syviro.metaverse.ui.UiEvent
import com.syviro.metaverse.ui.recyclerview.adapter.StoryboardCardAdapter
import io.syviro.sdk.Event
import javax.inject.Inject

class FavoritesViewModel @Inject constructor(
    private val metaRepository: MetaRepository
) : MainActivity.ViewModel(),
    StoryboardCardAdapter.OnStoryboardCardClickedListener {

    /**
     * The Boolean is never read, and each assignment re-emits even when the value is already true,
     * so every reload triggers a fresh load.
     */
    private val refresh = mutableLiveDataOf(false)

    val storyboards: LiveData<Resource<List<StoryboardDetailEntity>>> = Transformations.switchMap(refresh) {
        metaRepository.loadFavorites()
    }

    private val _isEmpty = MediatorLiveData<Boolean>().apply {
        addSource(storyboards) { result ->
            val status = result?.status
            val values = result?.data
            // True only for SUCCESS with a non-null empty list. For example, SUCCESS with [] gives
            // true, while LOADING with [] or an error gives false.
            value = status == Status.SUCCESS && values?.isEmpty() == true
        }
    }

    fun isEmpty(): LiveData<Boolean> {
        return _isEmpty
    }

    fun reload() {
        refresh.value = true
    }

    override fun onStoryboardCardClicked(entity: StoryboardDetailEntity) {
        // Group entries open group detail and all others open storyboard detail, both keyed by the
        // entity's id.
        val direction: NavDirections = if (entity.isGroup) {
            MainDirections.globalToGroupDetailFragment(entity.id)
        } else {
            MainDirections.globalToStoryboardDetailFragment(entity.id)
        }

        _uiEvent.value = Event(UiEvent.Navigation(direction))
    }
}
