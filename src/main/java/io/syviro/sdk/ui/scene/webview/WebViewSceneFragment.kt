/*
 * Shows a web page scene. validateScene checks that the backend scene is a webview with a
 * transition and a url. onSceneChanged loads that url and applies any label for the next button,
 * and the next button submits the scene through the main view model.
 */
package io.syviro.sdk.ui.scene.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import io.syviro.sdk.R
import io.syviro.sdk.internal.cloud.model.BaseScene
import io.syviro.sdk.model.WebViewScene
import io.syviro.sdk.ui.scene.BaseSceneFragment
import io.syviro.sdk.ui.widget.CenteredIconButton

/**
 * Shows the scene's web page; its next button, labelled by the scene when it gives a label,
 * moves on.
 */
class WebViewSceneFragment : BaseSceneFragment<WebViewScene>() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_webview_scene, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<WebView>(R.id.web_view).apply {
            // Links open in the scene rather than in a browser.
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = true
        }
        view.findViewById<CenteredIconButton>(R.id.next).setOnClickListener {
            // Sends no response data from the page; only the button press moves the scene on.
            mainViewModel.processResponse()
        }
    }

    override fun validateScene(scene: BaseScene): WebViewScene {
        // All problems are collected before throwing, so a webview scene lacking both a transition
        // and a url gives one exception with two messages.
        val errors = mutableListOf<String>()
        if (scene.type != BaseScene.Type.WEBVIEW) {
            errors.add("Scene type is not 'webview'")
        }
        if (scene.transition == null) {
            errors.add("Scene is missing a default transition")
        }
        if (scene.url == null) {
            errors.add("Scene is missing the page's url")
        }
        if (errors.isNotEmpty()) {
            throw InvalidSceneException(errors, scene)
        }
        return WebViewScene(scene)
    }

    override fun onSceneChanged(scene: WebViewScene) {
        // Without a label, the button keeps the text it already shows, from the layout or an
        // earlier scene.
        scene.webViewOptions?.nextButtonText?.let {
            requireView().findViewById<CenteredIconButton>(R.id.next).text = it
        }
        requireView().findViewById<WebView>(R.id.web_view).loadUrl(scene.url)
    }
}
