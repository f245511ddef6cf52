/*
 * Nine constants, each naming one booster screen; being Serializable, a value can be put in a
 * Bundle as a serializable extra.
 */
package com.zenvitec.booster.external

import java.io.Serializable

/** Names a booster screen for BuzzBooster.finishActivity. */
enum class BuzzBoosterActivityTag : Serializable {
    HOME,
    CAMPAIGN,
    REFERRAL,
    IN_APP_MESSAGE,
    EXTERNAL_POINT_EXCHANGE,
    POINT_REDEMPTION_HISTORY,
    GIFTICON_LIST,
    GIFTICON,
    ERROR,
}
