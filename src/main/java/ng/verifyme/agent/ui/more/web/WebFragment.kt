/*
 * Shows a web page whose address comes from the fragment arguments under WEB_URL_KEY_ and keeps
 * followed links inside the same WebView. Once the view exists, setupViews wires the back label to
 * navigate up, configures the WebView and starts loading, then calls showBottomNav. The progress
 * bar is hidden when a page finishes loading, and onPause and onResume pass the fragment's
 * lifecycle on to the WebView.
 */
package ng.verifyme.agent.ui.more.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import ng.verifyme.agent.NavigationAction
import ng.verifyme.agent.R
import ng.verifyme.agent.ResourceIds
import ng.verifyme.agent.extensions.hide

class WebFragment : WebFragmentBase() {

    companion object {
        /**
         * Argument key under which a caller passes the address string that configureWebView loads.
         */
        const val WEB_URL_KEY_ = "WEB_URL"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.web_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        setupBackClickListener()
        configureWebView()
        showBottomNav()
    }

    override fun onPause() {
        super.onPause()
        // The WebView is looked up on each call rather than kept in a field, so this depends on
        // the fragment's view still existing.
        requireView().findViewById<WebView>(ResourceIds.web_view).onPause()
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<WebView>(ResourceIds.web_view).onResume()
    }

    private fun configureWebView() {
        val v = requireView().findViewById<WebView>(ResourceIds.web_view)
        v.settings.javaScriptEnabled = true
        v.settings.loadWithOverviewMode = true
        v.settings.useWideViewPort = true
        v.settings.builtInZoomControls = true
        v.settings.domStorageEnabled = true

        // A missing argument bundle or missing key gives an empty string here instead of throwing.
        val url = arguments?.getString(WEB_URL_KEY_) ?: ""

        v.loadUrl(url)
        // loadUrl only starts the load, so a client set straight afterwards on the same thread
        // still gets this page's callbacks.
        v.webViewClient = object : WebViewClient() {
            // Loading the link here and returning true keeps every followed link in this WebView
            // instead of passing it to another app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                // The fragment's view may already be gone when the page finishes loading
                this@WebFragment.view?.findViewById<ProgressBar>(ResourceIds.progress_bar)?.hide()
                super.onPageFinished(view, url)
            }
        }
    }

    private fun setupBackClickListener() {
        requireView().findViewById<AppCompatTextView>(ResourceIds.back_label).setOnClickListener(::onBackClicked)
    }

    /**
     * The view parameter is unused; it is there so the method reference fits View.OnClickListener.
     */
    private fun onBackClicked(view: View) {
        executeNavCommand(NavigationAction.NavigateUp)
    }
}
