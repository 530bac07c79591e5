package com.syviro.metaverse.sdk.util

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.syviro.metaverse.sdk.Resource
import com.syviro.metaverse.sdk.isFinal
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Creates a MutableLiveData with an initial value.
 * The value is set directly on the main thread and posted otherwise.
 */
inline fun <T> mutableLiveDataOf(initialValue: T) = MutableLiveData<T>().apply {
    // setValue is only allowed on the main thread; elsewhere the value is posted and stays unset
    // until the main looper handles it.
    if (Looper.myLooper() == Looper.getMainLooper())
        value = initialValue
    else
        postValue(initialValue)
}

/**
 * Creates a MediatorLiveData with an initial value.
 * The value is set directly on the main thread and posted otherwise.
 */
inline fun <T> mediatorLiveDataOf(initialValue: T) = MediatorLiveData<T>().apply {
    if (Looper.myLooper() == Looper.getMainLooper())
        value = initialValue
    else
        postValue(initialValue)
}

/**
 * Adds source to this MediatorLiveData, while observes the emission so that it
 * can remove the source when the event is final.
 */
inline fun <T> MediatorLiveData<*>.addSourceUntilFinal(source: LiveData<Resource<T>>, observer: androidx.lifecycle.Observer<Resource<T>>) {
    addSource(source, androidx.lifecycle.Observer { newData ->
        observer.onChanged(newData)
        // The observer receives the final resource before the source is removed, so later
        // emissions from it never reach this mediator.
        if (newData.isFinal()) {
            removeSource(source)
        }
    })
}

/**
 * A LiveData transformer that delays each event then switch to another LiveData.
 * The latter LiveData emits value to the stream.
 * However, emission is ignored if a new event arrives from the original source.
 */
fun <X, Y> LiveData<X>.switchMap(debounceTime: Long, debounceTimeUnit: TimeUnit, switchMapFunction: (X) -> LiveData<Y>?): LiveData<Y> {
    val result: MediatorLiveData<Y> = MediatorLiveData()

    result.addSource(this, object : androidx.lifecycle.Observer<X> {
        var mSource: LiveData<Y>? = null

        var mX: X? = null

        override fun onChanged(value: X) {
            // Each event marks itself as the latest; after the delay a coroutine continues only if
            // its value still equals the latest.
            mX = value
            GlobalScope.launch(Dispatchers.Main) {
                delay(debounceTimeUnit.toMillis(debounceTime))
                if (value != mX) return@launch
                val newLiveData = switchMapFunction(value)
                // Adding the same source again with a new observer makes addSource throw, so an
                // unchanged LiveData is kept.
                if (mSource == newLiveData) {
                    return@launch
                }
                if (mSource != null) {
                    result.removeSource(mSource!!)
                }
                mSource = newLiveData
                if (mSource != null) {
                    result.addSource(mSource!!) { y -> result.value = y }
                }
            }
        }
    })

    return result
}

/**
 * Sets the value of this MediatorLiveData to the adapted value of every emission of source.
 */
inline fun <T, U> MediatorLiveData<T>.addSourceForValue(source: LiveData<U>, crossinline adapter: (U) -> T?) {
    addSource(source) { value -> setValue(adapter(value)) }
}

/**
 * Emits a value only when predicate(last emitted value, new value) holds.
 */
inline fun <T> LiveData<T>.filter(crossinline predicate: (T?, T) -> Boolean): LiveData<T> {
    val result = MediatorLiveData<T>()
    // Starts null, so the first predicate call gets null; it holds the last emitted value, not the
    // last received one.
    var oldValue: T? = null
    result.addSource(this, Observer {
        if (predicate(oldValue, it)) {
            result.value = it
            oldValue = it
        }
    })
    return result
}
