/*
 * Lazily builds one instance from the first argument whose creator call returns non-null; a null
 * result is not cached, so the next call retries with its own argument.
 */
package com.zenrovel.cashblock.domain.support.idiom

class SingletonParamHolder<out T : Any?, in A : Any?>(
    creator: (A) -> T
) {
    @Volatile
    private var instance: T? = null
    private var creator: ((A) -> T)? = creator

    /**
     * Once an instance is stored, arguments are ignored: create(1) then create(2) both return the
     * object built from 1.
     */
    fun create(arg: A): T {
        val checkInstance = instance
        if (null != checkInstance) {
            return checkInstance
        }

        // Double-checked locking: the creator runs until it yields a non-null instance and is released afterwards.
        return synchronized(this) {
            val checkInstance2 = instance
            if (null != checkInstance2) {
                checkInstance2
            } else {
                val created = creator!!(arg)
                instance = created
                if (null != created) creator = null
                created
            }
        }
    }
}
