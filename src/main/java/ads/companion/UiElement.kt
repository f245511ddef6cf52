package ads.companion

/** The rewarded overlay's controls as the events its controller acts on (RewardClickListener). */
object UiElement {
    @JvmField val MUTE: UiElementEvent = MuteEvent()
    @JvmField val UNMUTE: UiElementEvent = UnmuteEvent()
    @JvmField val CLOSE: UiElementEvent = CloseEvent()
    @JvmField val CTA: UiElementEvent = ClickEvent()
}
