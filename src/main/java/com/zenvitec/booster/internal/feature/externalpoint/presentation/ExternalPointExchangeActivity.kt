/*
 * Shows an external point-exchange web page in a WebView for the signed-in user. onCreate first
 * injects the user component; without it, only an error message is shown. Otherwise it fetches the
 * config on the io scheduler and picks out the enabled external point plugin. Back on the main
 * thread, it loads the landing URL with the user id attached, or finishes the activity. The
 * WebViewClient drives the progress bar and error view, swipe refresh reloads the page, and
 * onDestroy releases the WebView and the pending subscription.
 */
package com.zenvitec.booster.internal.feature.externalpoint.presentation

import io.reactivex.android.schedulers.AndroidSchedulers
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstActivityExternalPointExchangeBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.external.BuzzBoosterActivityTag
import com.zenvitec.booster.external.Page
import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig
import com.zenvitec.booster.internal.feature.config.domain.model.ExternalPointPlugin
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig
import com.zenvitec.booster.internal.feature.user.di.UserId
import com.zenvitec.booster.internal.feature.user.di.UserScope
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.library.android.DestroyableAppCompatActivity
import com.zenvitec.booster.internal.library.logger.BuzzLog
import io.reactivex.disposables.CompositeDisposable as AdScreen
import io.reactivex.Single
import javax.inject.Inject
import io.reactivex.schedulers.Schedulers as IoScheduler

@UserScope
internal class ExternalPointExchangeActivity : DestroyableAppCompatActivity() {

    /**
     * Set only by injectUserComponent; reading it before a successful injection throws, because it
     * is lateinit.
     */
    @Inject
    internal lateinit var fetchBuzzBoosterConfig: FetchBuzzBoosterConfig

    @Inject
    @UserId
    internal lateinit var userId: String

    /**
     * Pages reach this object under the JavaScript name "BuzzBooster", which loadLandingUrl
     * registers.
     */
    class WebViewJavascriptInterface(private val activity: Activity) {
        @JavascriptInterface
        fun close() {
            activity.finish()
        }

        @JavascriptInterface
        fun isDarkMode(): Boolean {
            // Masking keeps only the night bits, so NIGHT_YES gives true, while NIGHT_NO or
            // NIGHT_UNDEFINED gives false.
            val darkModeFlag = activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            return darkModeFlag == Configuration.UI_MODE_NIGHT_YES
        }

        companion object
    }

    private lateinit var binding: BstActivityExternalPointExchangeBinding
    /**
     * Holds the config subscription so onDestroy can cancel it before a late callback touches the
     * views.
     */
    private val disposables = AdScreen()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BstActivityExternalPointExchangeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Returning here also skips the fetch, the refresh listener and page-session tracking. The
        // binding is already inflated, so onDestroy can still use it.
        if (!injectUserComponent()) {
            showErrorMessageRes(R.string.bst_login_needed)
            return
        }

        // observeOn moves both callbacks onto the main thread, since they touch views and the
        // WebView.
        fetchBuzzBoosterConfig()
            .map(::mapToEnabledPlugin)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ::invokeCallback,
                ::invokeErrorCallback,
            )
            .let { disposables.add(it) }

        setupRefreshListener()

        UserEventTracker.trackPageSessionStart(getBuzzBoosterPage())
    }

    /**
     * Destroying the WebView and disposing the subscription stops page loads and config callbacks
     * after the activity is gone.
     */
    override fun onDestroy() {
        binding.webView.destroy()
        disposables.dispose()
        super.onDestroy()
    }

    private fun fetchBuzzBoosterConfig(): Single<BuzzBoosterConfig> {
        return fetchBuzzBoosterConfig.invoke()
            .subscribeOn(IoScheduler.io())
    }

    /**
     * Any plugin type other than Enabled is mapped to null.
     */
    private fun mapToEnabledPlugin(config: BuzzBoosterConfig): ExternalPointPlugin.Enabled? {
        return config.plugins.externalPoint as? ExternalPointPlugin.Enabled
    }

    /**
     * For example, landingUrl "L" and userId "u1" load "L?userID=u1". A missing plugin or a null
     * landingUrl logs the problem and closes the screen.
     */
    private fun invokeCallback(externalPointPlugin: ExternalPointPlugin.Enabled?) {
        externalPointPlugin?.landingUrl?.let { landingUrl ->
            loadLandingUrl("$landingUrl?userID=$userId")
        } ?: run {
            BuzzLog.e("ExternalPointExchange", "Cannot find a external point plugin")
            finish()
        }
    }

    /**
     * A failed fetch is handled like a missing plugin: it logs and finishes.
     */
    private fun invokeErrorCallback(t: Throwable) {
        BuzzLog.e("ExternalPointExchange", "Cannot find a external point plugin $t")
        finish()
    }

    /**
     * The client and settings are set before loadUrl, so the first page already runs with
     * JavaScript, DOM storage and no cache.
     */
    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun loadLandingUrl(landingUrl: String) {
        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.webViewClient = webViewClient
        binding.webView.settings.apply {
            loadWithOverviewMode = true
            useWideViewPort = true
            javaScriptEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            domStorageEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        binding.webView.loadUrl(landingUrl)
        binding.webView.addJavascriptInterface(WebViewJavascriptInterface(this), "BuzzBooster")
    }

    /**
     * Injection and the returned result both depend on BuzzBooster.userComponent being non-null.
     */
    private fun injectUserComponent(): Boolean {
        BuzzBooster.userComponent
            ?.inject(this)
        return BuzzBooster.userComponent != null
    }

    /**
     * onPageStarted clears any shown error, so a retried load hides the message left by the last
     * failure.
     */
    private val webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            binding.progressBar.visibility = View.GONE
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding.progressBar.visibility = View.VISIBLE
            showErrorMessage(null)
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // Only a failed main-frame load shows the retry message; failed subresources such as
            // images are ignored.
            if (request?.isForMainFrame == true) {
                showErrorMessageRes(R.string.bst_retry_suggestion_message)
            }
        }

        // Returning true marks the render-process loss as handled, so the app keeps running; the
        // dead WebView is hidden behind the retry message.
        override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
            BuzzLog.e(TAG, "WebView render process gone")
            if (view == binding.webView) {
                binding.webView.visibility = View.GONE
            }
            showErrorMessageRes(R.string.bst_retry_suggestion_message)
            return true
        }
    }

    /**
     * A null message hides the error view, and a non-null one shows it with that text.
     */
    private fun showErrorMessage(errorMessage: String?) {
        errorMessage?.let {
            binding.errorView.isVisible = true
            binding.errorView.setMessage(it)
        } ?: run {
            binding.errorView.isVisible = false
        }
    }

    private fun showErrorMessageRes(errorMessageResId: Int) {
        val errorMessage = resources.getString(errorMessageResId)
        showErrorMessage(errorMessage)
    }

    /**
     * Every pull-to-refresh is sent to p with this activity.
     */
    private fun setupRefreshListener() {
        binding.swipeRefreshLayout.setOnRefreshListener { p(this) }
    }

    override fun getBuzzBoosterActivityTag(): BuzzBoosterActivityTag {
        return BuzzBoosterActivityTag.EXTERNAL_POINT_EXCHANGE
    }

    /**
     * Used in onCreate to start page-session tracking.
     */
    override fun getBuzzBoosterPage(): Page {
        return Page.NaverPayPointExchange
    }

    companion object {
        private const val TAG = "ExternalPointExchangeActivity"

        @JvmStatic
        fun makeStartActivityIntent(context: Context): Intent {
            return Intent(context, ExternalPointExchangeActivity::class.java)
        }

        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(makeStartActivityIntent(context))
        }

        /** The swipe refresh (MultiTaskDispatcher kind 0x14): reloads the page. */
        @JvmStatic
        fun p(activity: ExternalPointExchangeActivity) = with(activity) {
            binding.webView.reload()
            // The spinner is cleared at once, because progressBar, driven by onPageStarted and
            // onPageFinished, already shows the reload.
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }
}
