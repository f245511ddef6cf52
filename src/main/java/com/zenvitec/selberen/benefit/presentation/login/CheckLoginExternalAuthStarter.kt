/*
 * Opens the external login view and waits for its closed observable to emit on the main thread. It
 * then checks that the context is still alive, a session exists and the user is logged in. Only
 * when all three hold does a 500 ms timer call the listener; closing the view without logging in
 * never calls it. The closed-observable subscription is held in disposable and released after its
 * first emission. The timer's handle is exposed in continueWithDelayTimer.
 */
package com.zenvitec.selberen.benefit.presentation.login

import android.content.Context
import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import com.zenvitec.selberen.benefit.extauth.presentation.ExternalAuthViewManager
import com.zenvitec.lib.BuzzLog
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class CheckLoginExternalAuthStarter(
    private val contextRef: WeakReference<Context>?,
    private val unitId: String,
    private val onLoggedInListener: OnLoggedInListener,
    var continueWithDelayTimer: Disposable? = null
) : CheckLoginAction {

    override fun execute() {
        BuzzLog.d("CheckLoginAction", "CheckLoginExternalAuthStarter is executed")
        launchLogin()
    }

    private fun launchLogin() {
        // A collected context means the login view is never opened and the listener is never
        // called.
        contextRef?.get()?.let { context ->
            val externalAuthViewManager = ExternalAuthViewManager(context, unitId)
            externalAuthViewManager.launchLoginView { closedObservable ->
                disposable = closedObservable.observeOn(AndroidSchedulers.mainThread())
                    .subscribe { _, _ ->
                        if (contextRef?.get() != null && SelbeRenBenefitBase.getInstance().core.authManager.hasSession() && externalAuthViewManager.isLoggedIn()) {
                            continueWithDelayTimer = subscribeWithTimeout()
                        }
                        disposable?.dispose()
                    }
            }
        }
    }

    // Notifies the listener on the main thread after a short delay.
    private fun subscribeWithTimeout(): Disposable {
        // Errors from the timer are logged under the CheckLoginAction tag, and in that case the
        // listener is not called.
        return Single.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onLoggedInListener.onLoggedIn()
                },
                {
                    BuzzLog.e("CheckLoginAction", it)
                }
            )
    }

    private var disposable: Disposable? = null

    companion object {
        /** The success handler of the notify timer, as the shared callback runs it. */
        @JvmStatic
        fun notifyLoggedIn(starter: CheckLoginExternalAuthStarter) = starter.onLoggedInListener.onLoggedIn()

        /** A one-argument callback (the timer's handlers), as the shared callback runs it. */
        @JvmStatic
        fun dispatch(function: (Any?) -> Any?, value: Any?) {
            function(value)
        }
    }

    /** The closed observable's two-argument subscriber, as the shared callback runs it. */
    object ClosedObserver {
        @JvmStatic
        fun invokeFunction(function: (Any?, Any?) -> Any?, value: Any?, error: Any?) {
            function(value, error)
        }
    }
}
