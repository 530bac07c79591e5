/*
 * Drives the history screen: typed query text becomes repository search results, merged with the
 * stored storyboard history into one Content value and reduced to an empty-state flag. Barcode
 * scanning also runs through here: launchBarcodeScanner posts a ScanBarcode event, and
 * resolveBarcodeUri follows the repository's resolution until it turns into a navigation event or
 * a retry snackbar, updating the loading flag along the way.
 */
package com.syviro.metaverse.ui.main.history

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.PagedList
import com.syviro.metaverse.R
import com.syviro.metaverse.sdk.Resource
import com.syviro.metaverse.sdk.repository.MetaRepository
import com.syviro.metaverse.sdk.repository.Status
import com.syviro.metaverse.sdk.repository.api.model.SearchResultItem
import com.syviro.metaverse.sdk.store.model.StoryboardHistoryEntity
import com.syviro.metaverse.sdk.util.addSourceUntilFinal
import com.syviro.metaverse.sdk.util.switchMap
import com.syviro.metaverse.ui.MainActivity
import com.syviro.metaverse.ui.UiEvent
import io.syviro.sdk.Event
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class HistoryViewModel @Inject constructor(
    private val metaRepository: MetaRepository,
    application: Application
) : MainActivity.AndroidViewModel(application) {
    val queryText = MutableLiveData<String>()
    // An empty query yields no search result instead of hitting the repository
    private val queryResult = queryText.switchMap(
        debounceTime = 500, debounceTimeUnit = TimeUnit.MILLISECONDS
    ) {
        if (it.isNullOrEmpty()) MutableLiveData<Resource<List<SearchResultItem>>>(null)
        else metaRepository.search(it)
    }
    private val storyboardHistory = metaRepository.loadHistory(20)
    /**
     * When either source emits, Content is rebuilt from both current values, so a new search
     * result keeps the loaded history and vice versa.
     */
    private val content = MediatorLiveData<Content>().apply {
        addSource(queryResult) { updateContent() }
        addSource(storyboardHistory) { updateContent() }
    }
    private val isResolvingBarcodeUri = MediatorLiveData<Boolean>()

    val currentUserId get() = metaRepository.currentAccount?.id
    fun getContent(): LiveData<Content> = content
    fun isResolvingBarcodeUri(): LiveData<Boolean> = isResolvingBarcodeUri
    /**
     * True only once content exists, no search result is held and history is null or empty; for
     * example, an empty query with zero stored items shows the empty state.
     */
    val showEmptyState: LiveData<Boolean> = Transformations.map(content) {
        it != null &&
                it.queryResult == null &&
                (it.history == null || it.history.isEmpty())
    }

    fun launchBarcodeScanner() {
        _uiEvent.value = Event(ScanBarcode())
    }

    fun resolveBarcodeUri(uri: Uri) {
        _uiEvent.addSourceUntilFinal(metaRepository.resolveUri(uri)) {
            // Any status other than LOADING, including a null resource, clears the loading flag.
            isResolvingBarcodeUri.value = it?.status == Status.LOADING
            when (it?.status) {
                // A SUCCESS resource must carry data, since a null one throws here.
                Status.SUCCESS -> _uiEvent.value = Event(UiEvent.Navigation(it.data!!))
                // The retry action reopens the scanner rather than resolving the same URI again.
                Status.ERROR -> _uiEvent.value = Event(UiEvent.SnackbarSpec(
                    message = "Failed to scan barcode",
                    action = UiEvent.ActionSpec(
                        text = getApplication<Application>().getString(R.string.try_again),
                        runnable = Runnable { launchBarcodeScanner() }
                    )
                ))
                Status.LOADING,
                null -> {}
            }
        }
    }

    class ScanBarcode : UiEvent()

    private fun updateContent() {
        content.value = Content(
            queryResult = queryResult.value,
            history = storyboardHistory.value
        )
    }

    data class Content(
        val queryResult: Resource<List<SearchResultItem>>?,
        val history: PagedList<StoryboardHistoryEntity>?
    )
}
