/*
 * Holds a value and pushes each new value to listeners grouped by LifecycleOwner, but only to
 * owners that are currently resumed. Lifecycle callbacks move owners in and out of an active set:
 * resume adds the owner and replays the current value, pause removes it, and destroy drops all its
 * listeners. One lock, the listeners multimap, guards both collections.
 */
package io.syviro.sdk.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.google.common.collect.HashMultimap

class LifecycleValueContainer<T> : LifecycleObserver {

    /**
     * Keyed by owner with a set of listeners per key, so adding the same listener twice for one
     * owner keeps a single entry.
     */
    private val listeners = HashMultimap.create<LifecycleOwner, OnValueChangedListener<in T>>()

    private val activeOwners = HashSet<LifecycleOwner>()

    var value: T? = null
        set(value) {
            field = value
            // Only owners in the active set hear this, so a paused owner catches up with the
            // latest value on its next resume.
            notifyValueChanged(value)
        }

    fun addOnValueChangedListener(lifecycleOwner: LifecycleOwner, listener: OnValueChangedListener<in T>) {
        synchronized(listeners) {
            listeners.put(lifecycleOwner, listener)
        }
    }

    /**
     * Each call wraps body in a new object and returns no reference to it, so this listener can
     * only be dropped by the owner's ON_DESTROY.
     */
    fun addOnValueChangedListener(lifecycleOwner: LifecycleOwner, body: (T?) -> Unit) {
        synchronized(listeners) {
            listeners.put(lifecycleOwner, object : OnValueChangedListener<T> {
                override fun onValueChanged(value: T?) {
                    body(value)
                }
            })
        }
    }

    fun removeOnValueChangedListener(lifecycleOwner: LifecycleOwner, listener: OnValueChangedListener<in T>) {
        synchronized(listeners) {
            listeners.remove(lifecycleOwner, listener)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(owner: LifecycleOwner) {
        synchronized(listeners) {
            activeOwners.add(owner)
        }
        // Replays the current value, even null, so a resumed owner sees changes it missed while
        // paused.
        notifyValueChanged(owner, value)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(owner: LifecycleOwner) {
        synchronized(listeners) {
            activeOwners.remove(owner)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestory(owner: LifecycleOwner) {
        synchronized(listeners) {
            listeners.removeAll(owner)
        }
    }

    private fun notifyValueChanged(value: T?) {
        synchronized(listeners) {
            activeOwners.forEach {
                notifyValueChanged(it, value)
            }
        }
    }

    private fun notifyValueChanged(lifecycleOwner: LifecycleOwner, value: T?) {
        synchronized(listeners) {
            // Listeners run while the lock is still held.
            listeners[lifecycleOwner]?.run {
                forEach {
                    it.onValueChanged(value)
                }
            }
        }
    }

    interface OnValueChangedListener<in T> {

        fun onValueChanged(value: T?)
    }
}
