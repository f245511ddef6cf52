package app.util

import android.content.Context

/** Makes the User-Agent that the ad SDK's requests send. */
interface UserAgentFactory {
    fun create(context: Context): String
}
