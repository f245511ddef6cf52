/*
 * Returns a LiveData that forwards a source value only when it is not equal to the last forwarded
 * one. The first value is always forwarded, even if it is null.
 */
package com.zenvitec.booster.internal.library.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.distinctUntilChanged(): LiveData<T> =
    MediatorLiveData<T>().also { mediator ->
        mediator.addSource(
            this,
            object : Observer<T> {
                private var lastValue: T? = null
                // Kept apart from lastValue so that a first null still counts as new.
                private var hasValue: Boolean = false

                override fun onChanged(newValue: T) {
                    val lastHadValue = hasValue
                    hasValue = true

                    if (!lastHadValue || newValue != lastValue) {
                        lastValue = newValue
                        // postValue hands the value to the main thread, so values posted in quick
                        // succession may collapse into the latest one.
                        mediator.postValue(newValue)
                    }
                }
            },
        )
    }
