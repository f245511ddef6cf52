package com.zenvitec.selberen.benefit.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.Serializable

/** Opens an ad's or a page's link; the SDK's default opens it with the system's VIEW intent. */
interface Launcher : Serializable {
    fun launch(context: Context, uri: Uri)

    object Default : Launcher {
        private fun readResolve(): Any = Default

        override fun launch(context: Context, uri: Uri) {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
