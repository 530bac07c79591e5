package com.syviro.metaverse.testing

import android.os.Looper
import java.time.Duration
import org.junit.After
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubBackend

/** The backend stand-in, started once per JVM; it points the "meta.service.url" property at itself. */
object Backend {
    val server: StubBackend by lazy {
        StubBackend.start().also { System.setProperty("meta.service.url", it.url()) }
    }
}

/**
 * Base class of tests that talk to the backend: starts it before Robolectric creates the
 * Application, and reseeds its state after each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class WithBackend {
    val server: StubBackend get() = Backend.server

    @After
    fun resetBackend() = Backend.server.reset()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            Backend.server
        }
    }
}

/**
 * Runs the main looper, moving its clock on with real time, until [condition] holds (background
 * network and coroutine threads are real threads); fails the test after [timeoutMs].
 */
fun waitFor(timeoutMs: Long = 5000, what: String = "the condition", condition: () -> Boolean) {
    val looper = shadowOf(Looper.getMainLooper())
    var waited = 0L
    while (true) {
        looper.idle()
        if (condition()) return
        if (waited >= timeoutMs) fail("Timed out after $timeoutMs ms waiting for $what")
        Thread.sleep(STEP_MS)
        looper.idleFor(Duration.ofMillis(STEP_MS))
        waited += STEP_MS
    }
}

private const val STEP_MS = 10L
