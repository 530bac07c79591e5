/*
 * Completes the given CompletableDeferred with the finished Task, success or failure alike, so
 * coroutines can await Play services tasks.
 */
package com.syviro.metaverse.sdk.repository

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CompletableDeferred

internal class TaskCompletionListener<T>(private val deferred: CompletableDeferred<Task<T>>):
    OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        deferred.complete(task)
    }
}
