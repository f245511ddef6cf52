package appcontext

import android.content.Context

/** Keeps the application context for code that has none at hand. */
class AppContextHolder private constructor() {

    private var context: Context? = null

    fun initialize(context: Context) {
        this.context = context.applicationContext
    }

    companion object {
        private val instance = AppContextHolder()

        @JvmStatic
        fun getInstance(): AppContextHolder = instance

        @JvmStatic
        fun get(): Context = instance.context ?: throw IllegalStateException("AppContextHolder is not initialized")
    }
}
