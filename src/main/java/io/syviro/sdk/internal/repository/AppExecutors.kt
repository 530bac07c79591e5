/*
 * Groups the executors the SDK uses: one serial thread for disk work, three-thread pools for
 * network and compute, and a main-thread executor backed by a Handler; instance is one shared set
 * created with the class.
 */
package io.syviro.sdk.internal.repository

import android.os.Handler
import android.os.Looper

import java.util.concurrent.Executor
import java.util.concurrent.Executors

internal class AppExecutors constructor(
        val diskIO: Executor,
        val networkIO: Executor,
        val computeThread: Executor,
        val mainThread: MainThreadExecutor
) {
    constructor() : this(
            Executors.newSingleThreadExecutor(),
            Executors.newFixedThreadPool(3),
            Executors.newFixedThreadPool(3),
            MainThreadExecutor())

    class MainThreadExecutor : Executor {
        private val mainThreadHandler: Handler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            mainThreadHandler.post(command)
        }

        fun execute(command: Runnable, delay: Long) {
            mainThreadHandler.postDelayed(command, delay)
        }

        // Removes only pending posts of this same Runnable object, delayed ones included.
        fun removeCallback(command: Runnable) {
            mainThreadHandler.removeCallbacks(command)
        }
    }


    companion object {
        val instance = AppExecutors()
    }
}
