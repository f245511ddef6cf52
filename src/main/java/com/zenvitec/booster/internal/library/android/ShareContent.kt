package com.zenvitec.booster.internal.library.android

import android.content.Context
import android.content.Intent

/** Opens the system share sheet with the content (a text or a link) that a campaign gives to share. */
fun shareContent(context: Context, type: String, content: String) {
    val send = Intent(Intent.ACTION_SEND).apply {
        this.type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, content)
    }
    context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
