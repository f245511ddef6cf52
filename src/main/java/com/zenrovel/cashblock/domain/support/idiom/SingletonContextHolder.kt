/*
 * Lazily builds one shared instance from an Android Context; concurrent first callers all get the
 * same object, and later calls return it without locking.
 */
package com.zenrovel.cashblock.domain.support.idiom

import android.content.Context

open class SingletonContextHolder<out T : Any>(creator: (Context) -> T) {
    @Volatile
    private var instance: T? = null
    private var creator: ((Context) -> T)? = creator

    fun instance(context: Context): T {
        val checkInstance = instance
        if (null != checkInstance) {
            return checkInstance
        }

        // Double-checked locking: the creator runs once and is released afterwards.
        return synchronized(this) {
            val checkInstance2 = instance
            if (null != checkInstance2) {
                checkInstance2
            } else {
                // The creator receives the application context instead of the caller's, whatever
                // context type was passed in.
                val created = creator!!(context.applicationContext)
                instance = created
                creator = null
                created
            }
        }
    }
}
