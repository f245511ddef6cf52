package com.zenvitec.lib.config.domain

import com.zenvitec.lib.config.RemoteConfig

/** The remote config's graph (built by DaggerConfigComponent). */
internal interface ConfigComponent {
    fun inject(remoteConfig: RemoteConfig)
}
