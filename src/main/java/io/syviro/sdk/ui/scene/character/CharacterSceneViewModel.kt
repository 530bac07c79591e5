/*
 * Holds scene state that survives configuration changes: the inventory list from
 * Meta.loadInventory() and the remaining scene time in milliseconds. Inventory loads lazily
 * through a MediatorLiveData, which detaches its source once the result reports done. The timer
 * publishes the requested duration, then each one-second tick, then 0 on finish. onCleared drops
 * any pending source and cancels the timer.
 */
package io.syviro.sdk.ui.scene.character

import android.os.CountDownTimer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.syviro.sdk.Meta
import io.syviro.sdk.Result
import io.syviro.sdk.internal.cloud.model.InventoryItem

import kotlin.math.max

class CharacterSceneViewModel : ViewModel() {
    private val inventory = MediatorLiveData<List<InventoryItem>>()
    private var inventorySource: LiveData<*>? = null

    private val _sceneTimer = MutableLiveData<Long>()
    val sceneTimer: LiveData<Long>
        get() = _sceneTimer
    private var sceneCountDownTimer: SceneCountDownTimer? = null

    fun getInventory(): LiveData<List<InventoryItem>> {
        // A loaded non-null list is reused. While the list is still null, each call drops any
        // pending source and starts a fresh load.
        if (inventory.value != null) return inventory
        inventorySource?.let { inventory.removeSource(it) }
        val source = Meta.loadInventory()
        inventorySource = source
        inventory.addSource(source) { result ->
            inventory.value = (result as? Result.Success)?.data
            // Any result that is not a Success publishes null.
            if (result?.isDone() == true) {
                inventory.removeSource(source)
                // The reference is cleared only if no later getInventory call has replaced it with
                // a newer source.
                if (inventorySource == source) inventorySource = null
            }
        }
        return inventory
    }

    fun setTimer(duration: Long) {
        _sceneTimer.value = duration
        // Cancelling the old timer first keeps a single timer writing to _sceneTimer. The raw
        // duration is published as given, but a negative value is clamped to 0 for the countdown.
        sceneCountDownTimer?.cancel()
        sceneCountDownTimer = SceneCountDownTimer(max(0L, duration)).also { it.start() }
    }

    override fun onCleared() {
        super.onCleared()
        inventory.value = null
        inventorySource?.let { inventory.removeSource(it) }
        inventorySource = null
        sceneCountDownTimer?.cancel()
    }

    /**
     * It is an inner class so its callbacks can write the outer LiveData and clear
     * sceneCountDownTimer.
     */
    private inner class SceneCountDownTimer(duration: Long) : CountDownTimer(duration, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            _sceneTimer.value = millisUntilFinished
        }

        override fun onFinish() {
            _sceneTimer.value = 0
            sceneCountDownTimer = null
        }
    }
}
