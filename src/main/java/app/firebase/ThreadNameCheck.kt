/*
 * Acts as a no-argument function whose result depends on kind. Kinds 0 and 1 test whether the
 * calling thread's name starts with one of two fixed prefixes. Kind 2 tests whether the caller is
 * off the main thread, and any other kind builds an ad web view on the bound receiver.
 */
package app.firebase

import ad.webview.AdWebViewController as WebAdContainer
import android.os.Looper
import kotlin.jvm.internal.FunctionReferenceImpl
import lambda.ZeroArgFunction
import strings.StringChecks

class ThreadNameCheck(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    @JvmField val kind: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), ZeroArgFunction {
    // kind selects which of the merged function references this instance stands for.
    override fun invoke(): Any? {
        // Each answer is worked out on the calling thread when invoke runs, so one instance can
        // give different results on different threads.
        return when (kind) {
            0 -> {
                val threadName = Thread.currentThread().name
                StringChecks.startsWith(threadName, "Firebase Background Thread #", false)
            }

            1 -> {
                val threadName = Thread.currentThread().name
                StringChecks.startsWith(threadName, "Firebase Blocking Thread #", false)
            }

            2 -> {
                // True on any thread except the one owned by the main looper.
                !Looper.getMainLooper().isCurrentThread
            }

            else -> {
                (receiver as WebAdContainer).createAdWebView()
            }
        }
    }
}
