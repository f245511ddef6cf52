/*
 * Invokes BroadcastReceivers on session events delivered over RxBus instead of system broadcasts.
 * Each receiver gets at most one RxBus subscription, stored in a single map keyed by receiver, and
 * its onReceive is called on the main thread with an empty Intent. Both the changed and ready
 * paths share that map, so a receiver registered for one is refused by the other. Either
 * unregister method disposes whatever subscription that receiver holds.
 */
package com.zenvitec.selberen.benefit.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zenvitec.selberen.benefit.core.models.UserProfile
import com.zenvitec.selberen.benefit.event.SessionChangedEvent
import com.zenvitec.selberen.benefit.event.SessionReadyEvent
import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.rxbus.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

internal object SessionEventBroadcastManager {

    private val receiverDisposables = HashMap<BroadcastReceiver, Disposable>()

    @JvmStatic
    fun registerSessionChangedBroadcastReceiver(context: Context, broadcastReceiver: BroadcastReceiver) {
        if (receiverDisposables.containsKey(broadcastReceiver).not()) {
            val disposable = RxBus.register(SessionChangedEvent::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The Intent carries no data, so receivers learn only that the event
                        // happened.
                        broadcastReceiver.onReceive(context, Intent())
                    },
                    {
                        // An error ends the subscription, but the map entry stays until unregister
                        // is called, so registering the same receiver again is refused until then.
                        BuzzLog.d("SessionReadyBroadcastManager", it)
                    }
                )
            receiverDisposables[broadcastReceiver] = disposable
        } else {
            BuzzLog.d("SessionReadyBroadcastManager", "the broadcastReceiver is already registered")
        }
    }

    @JvmStatic
    fun registerSessionReadyBroadcastReceiver(
        context: Context,
        broadcastReceiver: BroadcastReceiver,
        userProfile: UserProfile?
    ) {
        // If the profile already has a session key, the receiver is called once right away and
        // nothing is stored, so a later unregister call does nothing.
        userProfile?.takeIf { it.sessionKey != null }?.let {
            broadcastReceiver.onReceive(context, Intent())
        } ?: run { if (receiverDisposables.containsKey(broadcastReceiver).not()) {
            val disposable = RxBus.register(SessionReadyEvent::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        broadcastReceiver.onReceive(context, Intent())
                    },
                    {
                        BuzzLog.d("SessionReadyBroadcastManager", it)
                    }
                )
            receiverDisposables[broadcastReceiver] = disposable
        } else {
            BuzzLog.d("SessionReadyBroadcastManager", "the broadcastReceiver is already registered")
        } }
    }

    @JvmStatic
    fun unregisterSessionChangedBroadcastReceiver(broadcastReceiver: BroadcastReceiver) {
        receiverDisposables.remove(broadcastReceiver)?.dispose()
    }

    @JvmStatic
    fun unregisterSessionReadyBroadcastReceiver(broadcastReceiver: BroadcastReceiver) {
        receiverDisposables.remove(broadcastReceiver)?.dispose()
    }
}
