package com.facebook

import android.content.Intent
import com.facebook.internal.CallbackManagerImpl

/**
 * Class representing a callback manager for handling the results of operations initiated through
 * [android.app.Activity.onActivityResult].
 */

interface CallbackManager {

    /**
     * @param requestCode The request code
     * @param resultCode The result code
     * @param data Data from the on activity result call
     * @return Returns true if the result was handled.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    /**
     * Factory class used to create instances of [CallbackManager]
     */
    object Factory {
        /**
         * JvmStatic lets Java call Factory.create() directly. Each call returns a new
         * CallbackManagerImpl.
         */
        @JvmStatic
        fun create(): CallbackManager = CallbackManagerImpl()
    }

    /**
     * As a data class, two instances with the same three values are equal. data may be null.
     */
    data class ActivityResultParameters(
        val requestCode: Int,
        val resultCode: Int,
        val data: Intent?,
    )
}
