/*
 * Runs a Clever OAuth login inside a WebView and routes the result through CleverLoginViewModel.
 * The view model's state drives the fragment. The CLEVER state loads the authorize page, and the
 * WebView client checks each navigation for the redirect to the portal host, passing its code
 * query parameter to setCode. The SUCCESS and FAILURE states then either continue to username
 * setup or leave the login flow. The WebView's top padding follows the activity's system window
 * insets.
 */
package com.syviro.metaverse.ui.auth.clever

import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.syviro.metaverse.R
import com.syviro.metaverse.databinding.FragmentCleverLoginBinding
import com.syviro.metaverse.ui.MainActivity
import timber.log.Timber

class CleverLoginFragment : MainActivity.Fragment<CleverLoginViewModel, FragmentCleverLoginBinding>() {
    override val viewModelClass = CleverLoginViewModel::class.java

    override fun buildBindings(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCleverLoginBinding {
        return FragmentCleverLoginBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        with(binding.webview) {
            // The client catches the redirect to the portal host in shouldOverrideUri. Without it,
            // the WebView would load that page itself and the code would never reach the view
            // model.
            webViewClient = this@CleverLoginFragment.webViewClient
            with(settings) {
                javaScriptEnabled = true
                domStorageEnabled = true
            }
        }
    }

    override fun onViewLifecycleOwnerCreated(viewLifecycleOwner: LifecycleOwner) {
        super.onViewLifecycleOwnerCreated(viewLifecycleOwner)
        // Only the top padding tracks the inset, and a null inset gives 0. The other three
        // paddings keep their current values each time the insets change.
        activityViewModel.systemWindowInsets.observe(viewLifecycleOwner, Observer {
            binding.webview.setPadding(
                binding.webview.paddingLeft,
                it?.top ?: 0,
                binding.webview.paddingRight,
                binding.webview.paddingBottom
            )
        })

        viewModel.state.observe(viewLifecycleOwner, Observer { state ->
            Timber.d("state=%s", state)
            // A null state is ignored. Any state not listed falls to the empty else branch and
            // does nothing.
            when (state ?: return@Observer) {
                CleverLoginViewModel.State.CLEVER -> {
                    // The request uses response_type=code, so the provider redirects back with a
                    // code query parameter, which shouldOverrideUri picks up.
                    binding.webview.loadUrl(
                        "https://clever.com/oauth/authorize?" +
                            "response_type=code&" +
                            "redirect_uri=https%3A%2F%2Fportal.example%2Flanding%2Fauth%2Flogin&" +
                            "client_id=YOUR_CLEVER_CLIENT_ID"
                    )
                }
                CleverLoginViewModel.State.SUCCESS -> {
                    // canSetUsername decides whether the user first goes to username setup or
                    // leaves the login flow at once.
                    if (viewModel.canSetUsername) {
                        findNavController().navigate(
                            CleverLoginFragmentDirections.toSetUsernameFragment()
                        )
                    } else {
                        // With inclusive set to true, the loginFlow destination is popped along
                        // with everything above it. This returns to whatever was shown before the
                        // login flow.
                        findNavController().popBackStack(R.id.loginFlow, true)
                    }
                }
                CleverLoginViewModel.State.FAILURE -> {
                    Toast.makeText(
                        requireContext(),
                        "Failed to login",
                        Toast.LENGTH_SHORT
                    ).show()
                    // Failure leaves the same way as the success path without username setup,
                    // after a short toast.
                    findNavController().popBackStack(R.id.loginFlow, true)
                }
                else -> {
                }
            }
        })
    }

    private val webViewClient = object : WebViewClient() {
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            Timber.e("onReceivedSslError(error=%s)", error)
            // This only logs, then leaves the page's fate to the superclass handling.
            super.onReceivedSslError(view, handler, error)
        }

        // The request-based overload and the older String overload both delegate here, so the
        // redirect is caught whichever one the WebView calls.
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return shouldOverrideUri(request.url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return shouldOverrideUri(Uri.parse(url))
        }

        // Catches the OAuth redirect back to the app's host and hands the authorization code to the view model
        private fun shouldOverrideUri(uri: Uri): Boolean {
            val shouldOverride = uri.scheme == "https" && uri.authority == "portal.example"
            Timber.d("shouldOverrideUri(%s)=%s", uri, shouldOverride)
            if (shouldOverride) {
                val code = uri.getQueryParameter("code")
                viewModel.setCode(code)
            }
            return shouldOverride
        }
    }
    private val webChromeClient = WebChromeClient()

    companion object {
        private const val CLEVER_URL = "https://clever.com/oauth/authorize?response_type=code" +
            "&redirect_uri=https%3A%2F%2Fportal.example%2Flanding%2Fauth%2Flogin&client_id=YOUR_CLEVER_CLIENT_ID"
    }
}
