/*
 * Builds a point-reward snackbar for an ad and shows it only when an external-auth user is logged
 * in with the provider a subclass names through getProviderName. requestPointHistoryMessage stores
 * a weakly held anchor view and a message chosen by ad type. On the next ON_RESUME of the
 * lifecycle registered through setLifecycleObserver, refreshRunnable is posted with a one-second
 * delay; it shows the snackbar and then clears the stored state. The snackbar action checks login
 * again and opens getPointHistoryUrl in a view intent, falling back to a toast. onDestroy cancels
 * any pending post.
 */
package com.zenvitec.selberen.benefit.extauth.provider

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.zenvitec.selberen.benefit.core.models.Ad
import com.zenvitec.selberen.benefit.extauth.R
import com.zenvitec.selberen.benefit.extauth.domain.usecase.LoadExternalAuthAccountIdUseCase
import com.zenvitec.selberen.benefit.extauth.domain.usecase.LoadExternalAuthCurrentProviderUseCase
import com.zenvitec.selberen.benefit.presentation.SelbeRenTheme
import com.zenvitec.buzzresource.materialStyle
import com.zenvitec.lib.BuzzLog
import com.zenvitec.selberen.browser.R as BrowserR
import com.google.android.material.snackbar.Snackbar
import java.lang.ref.WeakReference

/**
 * 포인트 적립형 광고의 적립내역 확인 안내 메시지를 처리합니다.
 *
 * @param context [Context]
 * @param loadExternalAuthCurrentProviderUseCase 현재 로그인이 되어있는 외부 OS 플랫폼정보를 조회합니다.
 * @param loadExternalAuthAccountIdUseCase 외부 OS 플랫폼 로그인 유저정보를 조회합니다.
 */
internal abstract class SnackBarManager(
    private val context: Context,
    private val loadExternalAuthCurrentProviderUseCase: LoadExternalAuthCurrentProviderUseCase,
    private val loadExternalAuthAccountIdUseCase: LoadExternalAuthAccountIdUseCase
): LifecycleObserver {
    private val logTag: String = "SnackBarManager"
    /**
     * Bound to the Looper of the constructing thread. If that thread has no Looper this is null,
     * and onResume then never schedules the snackbar.
     */
    private val handler:Handler? = if (Looper.myLooper() != null) {
        Handler(Looper.myLooper()!!)
    } else {
        null
    }
    /**
     * A single instance is created so that removeCallbacks in onResume and onDestroy matches the
     * Runnable that was posted.
     */
    private val refreshRunnable: Runnable = createRefreshRunnable()
    /**
     * Held weakly so a queued message does not keep the view alive. If the view has been
     * collected, the runnable shows nothing.
     */
    private var anchorRef: WeakReference<View>? = null
    /**
     * Non-null means a snackbar is waiting for the next resume. It is set by
     * requestPointHistoryMessage and reset after display.
     */
    private var pendingMessage: String? = null

    abstract fun getProviderName(): String
    abstract fun getPointHistoryUrl(): String

    /**
     * 로그인 유저 확인용 메소드
     */
    fun isLoggedIn(): Boolean {
        // True only when the provider matches and the account id is neither null nor empty. For
        // example, a matching provider with account id "" gives false.
        return if(isCurrentProvider()) loadExternalAuthAccountIdUseCase.execute().isNullOrEmpty().not() else false
    }

    private fun isCurrentProvider(): Boolean {
        // A null current provider compares null against a non-null String, so the result is false.
        return getProviderName() == loadExternalAuthCurrentProviderUseCase.execute()?.id
    }

    private fun openIfCurrentProvider() {
        if(isCurrentProvider()) {
            openPointHistoryPage()
        }
    }

    /**
     * A client action type gives the CPS string if isCps, otherwise the CPA string. Any other ad
     * gives the CPM string.
     */
    private fun getPointRewardMessage(ad: Ad): String =
        if (ad.isActionTypeForClient) {
            if (ad.isCps) {
                context.getString(R.string.buzz_extauth_snackbar_point_reward_cps)
            } else {
                context.getString(R.string.buzz_extauth_snackbar_point_reward_cpa)
            }
        } else {
            context.getString(R.string.buzz_extauth_snackbar_point_reward_cpm)
        }

    private fun showSnackbar(view: View?, message: String) {
        if (view == null) {
            return
        }

        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
        snackbar.materialStyle(context)
        // Login and provider are checked at tap time, so a tap after logout or a provider switch
        // opens nothing.
        snackbar.setAction(R.string.buzz_extauth_snackbar_point_reward_button) {
            // 서비스 별 적립내역 확인 페이지로 이동
            if (isLoggedIn()) {
                openIfCurrentProvider()
            }
        }
        snackbar.setActionTextColor(SelbeRenTheme.globalTheme.colorPrimary(context))
        snackbar.view.elevation = 1000f
        snackbar.show()
    }

    private fun openPointHistoryPage() {
        val uri = Uri.parse(getPointHistoryUrl())
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // Needed because context is not guaranteed to be an Activity, and starting an activity
            // from a non-Activity context requires a new task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            data = uri
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            BuzzLog.e(logTag, "openPointHistoryPage", e)
            Toast.makeText(
                context,
                context.getString(BrowserR.string.bz_browser_error_browser),
                Toast.LENGTH_SHORT,
            ).show()
        }
    }

    /**
     * Prevents the same message from being shown again on a later resume.
     */
    private fun clearPendingMessage() {
        anchorRef?.clear()
        pendingMessage = null
    }

    /**
     * 대기 중인 메시지가 있으면 1초 후 snackbar 표시
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        val message = pendingMessage
        if (!message.isNullOrEmpty()) {
            val handler = handler
            // Removing before posting keeps a single pending post. For example, two resumes within
            // one second still produce one snackbar.
            handler?.removeCallbacks(refreshRunnable)
            handler?.postDelayed(refreshRunnable, 1000)
        }
    }

    /**
     * 서비스 별 적립내역 확인 메세지 표시
     */
    private fun createRefreshRunnable(): Runnable = Runnable {
        val anchor = anchorRef
        val message = pendingMessage
        val view = anchor?.get()
        // If the anchor has been collected, nothing is cleared, so the message stays pending for
        // the next resume.
        if (view != null && message != null) {
            showSnackbar(view, message)
            clearPendingMessage()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Only the scheduled post is cancelled; the stored anchor and message remain.
        handler?.removeCallbacks(refreshRunnable)
    }

    /**
     * 로그인 한 유저가 있으면서 로그인 된 플랫폼에서의 광고일 시 적립 알럿 호출을 위한 인타뷰광고 Manager 세팅
     */
    fun requestPointHistoryMessage(view: View, ad: Ad) {
        // When not logged in, an earlier pending request is left untouched. Otherwise a new call
        // replaces the previous anchor and message.
        if (!isLoggedIn()) {
            return
        }
        anchorRef = WeakReference(view)
        pendingMessage = getPointRewardMessage(ad)
    }

    /**
     * 인타뷰를 처리하는 [LifecycleObserver]를 등록하는 메소드
     */
    fun setLifecycleObserver(lifecycle: Lifecycle) {
        // This must be called before onResume and onDestroy can run; without it a queued message
        // is never shown.
        lifecycle.addObserver(this)
    }

    companion object {
        /** The point reward snackbar's action: the provider's point history, when logged in (ClickDispatcher kind 12). */
        @JvmStatic
        fun b(manager: SnackBarManager, view: View) {
            if (manager.isLoggedIn()) manager.openIfCurrentProvider()
        }
    }
}
