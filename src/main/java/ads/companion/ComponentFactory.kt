package ads.companion

import adinfo.AdInfo
import android.content.Context
import flow.Producer

/**
 * Makes the admute parts: a [Component] for a context and a [Producer] for an ad's info (the hub
 * app/dispatch3/MediaUtils makes an admute.ContextComponent and an admute.InfoProducer).
 */
interface ComponentFactory {
    fun create(context: Context): Component

    fun createProducer(info: AdInfo): Producer
}

/** What a [ComponentFactory] makes for a context. */
interface Component
