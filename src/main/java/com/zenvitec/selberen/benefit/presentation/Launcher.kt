package com.zenvitec.selberen.benefit.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.Serializable

/** Opens an ad's or a page's link; the SDK's default opens it with the system's VIEW intent. */
interface Launcher : Serializable {
    fun launch(context: Context, uri: Uri)

    /** Opens the link of a launch; the ad it came from goes along for launchers that want it. */
    fun launch(context: Context, launchInfo: LaunchInfo) = launch(context, launchInfo.uri)

    object Default : Launcher {
        private fun readResolve(): Any = Default

        override fun launch(context: Context, uri: Uri) {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
