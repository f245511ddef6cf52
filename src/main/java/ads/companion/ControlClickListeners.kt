package ads.companion

import android.view.View

/**
 * The out-stream controls' buttons (VideoControlView mode 1), by kind: 0 play (selected = playing,
 * so a tap pauses), 1 rewind (the controller's SkipEvent plays again from the start), 2 mute
 * (selected = muted, so a tap unmutes). The controller acts on the event.
 */
internal class ControlClickListener(private val view: VideoControlView, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        view.uiElementViewManager.dispatch(
            when (kind) {
                0 -> if (v.isSelected) PauseEvent() else ResumeEvent()
                1 -> SkipEvent()
                else -> if (v.isSelected) UnmuteEvent() else MuteEvent()
            }
        )
    }
}

/**
 * The default resolved-ad controls' buttons (VideoControlView mode 0), by kind: 0 play, 1 mute,
 * 2 close, 3 the call-to-action (a click-through).
 */
internal class CompanionClickListener(private val view: VideoControlView, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        view.uiElementViewManager.dispatch(
            when (kind) {
                0 -> if (v.isSelected) PauseEvent() else ResumeEvent()
                1 -> if (v.isSelected) UnmuteEvent() else MuteEvent()
                2 -> CloseEvent()
                else -> ClickEvent()
            }
        )
    }
}

/** Which of the default resolved-ad view's controls are shown. */
class ViewOptions(
    val showPlayButton: Boolean,
    val showMuteButton: Boolean,
    val showCloseButton: Boolean,
    val showTimeBar: Boolean,
    val showCtaButton: Boolean,
)
