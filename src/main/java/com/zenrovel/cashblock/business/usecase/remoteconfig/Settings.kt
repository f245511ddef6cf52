/*
 * Holds one lazily created Pixelog tagged for the remote config use case.
 */
package com.zenrovel.cashblock.business.usecase.remoteconfig

import com.zenrovel.cashblock.library.pixel.Pixelog

object Settings {
    val pixel: Pixelog by lazy { Pixelog("Business:UseCase:RemoteConfig") }
}
