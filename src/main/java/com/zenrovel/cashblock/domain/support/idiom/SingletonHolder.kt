/*
 * Lazily builds one shared instance from a no-argument creator, returning the stored object
 * without locking once it exists.
 */
package com.zenrovel.cashblock.domain.support.idiom

class SingletonHolder<out T : Any>(creator: () -> T) {
    /**
     * Volatile so the unlocked read sees an instance published by another thread.
     */
    @Volatile
    private var instance: T? = null
    private var creator: (() -> T)? = creator

    fun instance(): T {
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
                val created = creator!!()
                instance = created
                // Drops the holder's reference to the creator and whatever it captured.
                creator = null
                created
            }
        }
    }
}
