package com.syviro.metaverse.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.bumptech.glide.Glide
import java.io.File
import java.security.KeyStore
import java.security.Security
import java.time.Duration
import org.conscrypt.Conscrypt
import org.junit.After
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubBackend

/**
 * The backend stand-in, started once per JVM; it points the "meta.service.url" property at itself,
 * and its self-signed certificate becomes the JVM's trust store before the app builds its clients.
 */
object Backend {
    val server: StubBackend by lazy {
        // Robolectric makes Conscrypt the first security provider of each test; the server's TLS is
        // that provider's too, as the JDK's own TLS fails beside it.
        if (Security.getProvider("Conscrypt") == null) Security.insertProviderAt(Conscrypt.newProvider(), 1)
        StubBackend.start().also {
            val trustStore = File.createTempFile("stub-backend-trust", ".p12").apply { deleteOnExit() }
            KeyStore.getInstance("PKCS12").apply { load(null); setCertificateEntry("stub", it.certificate()) }
                .let { store -> trustStore.outputStream().use { out -> store.store(out, TRUST_PASSWORD.toCharArray()) } }
            System.setProperty("javax.net.ssl.trustStore", trustStore.path)
            System.setProperty("javax.net.ssl.trustStorePassword", TRUST_PASSWORD)
            System.setProperty("meta.service.url", it.url())
        }
    }

    private const val TRUST_PASSWORD = "stub-backend"
}

/**
 * Base class of tests that talk to the backend: starts it before Robolectric creates the
 * Application, and after each test leaves its activities, drops Glide and reseeds the backend.
 */
@RunWith(RobolectricTestRunner::class)
abstract class WithBackend {
    val server: StubBackend get() = Backend.server

    /**
     * Robolectric leaves activities, Glide and the snackbar queue as a test ends: an answer that
     * came late would reach this test's screens while the next test runs.
     */
    @After
    fun leaveAndReset() {
        try {
            started.asReversed().forEach { it.close() }
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            started.clear()
            Glide.tearDown()
            Backend.server.reset()
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            Backend.server
        }
    }
}

private val started = ArrayList<ActivityController<*>>()

/** Starts [type] from [intent] up to resumed and visible; it is destroyed after the test. */
fun <T : Activity> setUpActivity(type: Class<T>, intent: Intent): ActivityController<T> =
    Robolectric.buildActivity(type, intent).setup().also { started += it }

/**
 * Runs the main looper, moving its clock on with real time, until [condition] holds (background
 * network and coroutine threads are real threads); fails the test after [timeoutMs], which is
 * generous as other work on a busy machine slows those threads.
 */
fun waitFor(timeoutMs: Long = 30000, what: String = "the condition", condition: () -> Boolean) {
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
