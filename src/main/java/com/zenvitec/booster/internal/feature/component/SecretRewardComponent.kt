package com.zenvitec.booster.internal.feature.component

/** A secret reward card of a campaign page; its state decides how the card looks and whether it can be opened. */
internal class SecretRewardComponent {
    enum class State { Enabled, Rewarded, Disabled }
}
