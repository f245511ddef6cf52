package ads.companion

import com.naver.ads.video.vast.ResolvedCompanion

/** An event raised by an ad's views (controls, companion) for the out-stream ad controller. */
open class AdEvent

/** The UI elements' events are the ad events the views raise. */
typealias UiElementEvent = AdEvent

/** An event about the playback of the linear ad. */
open class PlaybackEvent : AdEvent()

class ResumeEvent : PlaybackEvent()

class PauseEvent : PlaybackEvent()

class MuteEvent : PlaybackEvent()

class UnmuteEvent : PlaybackEvent()

class SkipEvent : PlaybackEvent()

class CompletedEvent : PlaybackEvent()

class ClickEvent : PlaybackEvent()

class ProgressEvent : PlaybackEvent()

/** An event about a companion ad. */
abstract class CompanionResult : AdEvent()

/** A companion to be rendered in the companion view. */
class CompanionData(val resolvedCompanion: ResolvedCompanion) : CompanionResult()

/** The companion view was closed. */
class CloseEvent : CompanionResult()

/** The companion could not be shown; [code] is the play error code. */
class LoadFailedEvent(val creative: ResolvedCompanion?, val code: Int) : CompanionResult()
