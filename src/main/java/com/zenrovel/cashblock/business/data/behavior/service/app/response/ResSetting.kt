/*
 * Maps a successful settings answer into SettingData: the update time and the settings object.
 */
package com.zenrovel.cashblock.business.data.behavior.service.app.response

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.app.entity.SettingData
import com.zenrovel.cashblock.domain.support.extension.toJSONObjectValue
import org.json.JSONObject

/** The app's settings and when they last changed (no settings until mapped). */
internal class ResSetting : BehaviorFactory() {
    var result: SettingData = SettingData()
        private set

    override fun mapper(responseValue: String) {
        JSONObject(responseValue).run {
            // A missing updateDateTime reads as 0; text that is not a JSON object throws, which
            // the executor reports as a Failure.
            result = SettingData(updateDateTime = optLong("updateDateTime", 0), settings = toJSONObjectValue("settings"))
        }
    }
}
