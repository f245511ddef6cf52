package compat

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * The reflective pieces DispatchTask's activity recreation uses on API 27 and lower (androidx.core's
 * own ActivityRecreator is package-private): the activity's token and main thread, and the
 * ActivityThread methods that relaunch and stop an activity. A piece that can't be found is null.
 */
object ActivityRecreator {
    private const val TAG = "ActivityRecreator"

    val mainHandler = Handler(Looper.getMainLooper())

    private val activityThreadClass: Class<*>? = runCatching { Class.forName("android.app.ActivityThread") }.getOrNull()

    val mainThreadField: Field = Activity::class.java.getDeclaredField("mMainThread").apply { isAccessible = true }

    val tokenField: Field = Activity::class.java.getDeclaredField("mToken").apply { isAccessible = true }

    val performStopActivity3ParamsMethod: Method? = method(
        "performStopActivity", android.os.IBinder::class.java, Boolean::class.javaPrimitiveType!!, String::class.java
    )

    val performStopActivity2ParamsMethod: Method? = method(
        "performStopActivity", android.os.IBinder::class.java, Boolean::class.javaPrimitiveType!!
    )

    val requestRelaunchActivityMethod: Method? = method(
        "requestRelaunchActivity", android.os.IBinder::class.java, List::class.java, List::class.java,
        Int::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!, android.content.res.Configuration::class.java,
        android.content.res.Configuration::class.java, Boolean::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!
    )

    private fun method(name: String, vararg types: Class<*>): Method? =
        runCatching { activityThreadClass!!.getDeclaredMethod(name, *types).apply { isAccessible = true } }.getOrNull()

    /**
     * Stops the old activity before it is relaunched, when [activity] is still the one being
     * recreated; false when it isn't or its token can't be read.
     */
    fun queueOnStopIfNecessary(currentlyRecreatingToken: Any?, recreatingHashCode: Int, activity: Activity): Boolean {
        return try {
            val token = tokenField.get(activity)
            if (token !== currentlyRecreatingToken || activity.hashCode() != recreatingHashCode) {
                return false
            }
            val activityThread = mainThreadField.get(activity)
            mainHandler.postAtFrontOfQueue {
                try {
                    if (performStopActivity3ParamsMethod != null) {
                        performStopActivity3ParamsMethod.invoke(activityThread, token, false, "AppCompat recreation")
                    } else {
                        performStopActivity2ParamsMethod?.invoke(activityThread, token, false)
                    }
                } catch (e: RuntimeException) {
                    if (e.javaClass == RuntimeException::class.java && e.message?.startsWith("Unable to stop") == true) {
                        throw e
                    }
                } catch (t: Throwable) {
                    Log.e(TAG, "Exception while invoking performStopActivity", t)
                }
            }
            true
        } catch (t: Throwable) {
            Log.e(TAG, "Exception while fetching field values", t)
            false
        }
    }
}
