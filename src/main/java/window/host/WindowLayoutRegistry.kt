/*
 * Keeps layout-info listeners per activity and ties them to host: the first listener for an
 * activity registers its window, at once or when the decor view attaches, and removing the last
 * one unregisters it. A later listener for the same activity receives the last known layout on its
 * own executor. With a null host, addListener answers at once with an empty result and
 * removeListener does nothing.
 */
package window.host

import ads.hub.AdCallbackHub
import android.app.Activity
import layoutinfo.LayoutInfoConsumer as Source
import window.host.FirstAttachAdapter
import java.util.concurrent.Executor as WindowConfig
import io.sentry.cache.f_2
import layoutinfo.LayoutInfoConsumer
import provider.WindowLayoutProvider
import window.layout.WindowLayoutResult
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

 class WindowLayoutRegistry(
     val host: WindowHost?
 ) : WindowLayoutProvider {

     val listeners = CopyOnWriteArrayList<ListenerEntry>()

     init {
         host?.setCallback(AdCallbackHub(this))
     }

     override fun addListener(
         context: Activity,
         executor: WindowConfig,
         callback: LayoutInfoConsumer
     ) {
         lock.withLock {
             // With no host, the callback gets its empty result synchronously on the calling
             // thread while the lock is held, not through the executor.
             val hostImpl = host ?: return@withLock callback.accept(WindowLayoutResult(emptyList()))
             // Checked before the add so the new entry is not counted.
             val hasListeners = listeners.any { entry -> entry.activity == context }
             val entry = ListenerEntry(context, executor, callback)
             listeners.add(entry)

             if (hasListeners) {
                 // Hand the activity's last known layout to the new listener right away
                 val lastResult = listeners.firstOrNull { context == it.activity }?.lastLayout
                 if (lastResult != null) {
                     entry.lastLayout = lastResult
                     entry.executor.execute(f_2(18, entry, lastResult))
                 }
             } else {
                 // First listener for this activity: register its window now, or once it is attached
                 val windowToken = context.window?.attributes?.token
                 if (windowToken != null) {
                     hostImpl.registerWindow(windowToken, context)
                 } else {
                     context.window.decorView.addOnAttachStateChangeListener(FirstAttachAdapter(hostImpl, context))
                 }
             }
         }
     }

     override fun removeListener(callback: Source) {
         lock.withLock {
             // Returning here still releases the lock, since withLock unlocks in a finally block.
             host ?: return
             val toRemove = listeners.filter { it.callback === callback }
             listeners.removeAll(toRemove)
             for (entry in toRemove) {
                 val activity = entry.activity
                 val stillHasListener = listeners.any { it.activity == activity }
                 if (!stillHasListener) {
                     host?.unregisterWindow(activity)
                 }
             }
         }
     }

     companion object {
         /**
          * The lock lives in the companion, so every instance shares it.
          */
         val lock = ReentrantLock()
         @Volatile
         var instance: WindowLayoutRegistry? = null
     }
 }
