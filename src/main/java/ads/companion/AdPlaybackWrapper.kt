package ads.companion

import com.naver.ads.video.player.OutStreamVideoAdPlayback

/** Registers an out-stream playback view on its video player. */
class AdPlaybackWrapper(val playback: OutStreamVideoAdPlayback)
