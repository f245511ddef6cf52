/*
 * Every setDrawable or setCreative call clears the children, drops the video controller and bumps
 * loadCount. Covi videos load asynchronously, and their callbacks ignore any result whose token no
 * longer matches, so only the latest content is ever added. Autoplay comes from setAutoPlayEnabled
 * if it was called, else from the creative. Visibility changes are passed on to the current
 * controller.
 */
package com.zenvitec.selberen.benefit.presentation.media

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.zenvitec.lib.covi.BuzzCovi
import com.zenvitec.lib.covi.BuzzCoviVideoAdEventListener
import com.zenvitec.lib.covi.BuzzCoviVideoController
import com.zenvitec.lib.covi.BuzzCoviVideoViewError
import com.zenvitec.lib.covi.BuzzCoviWifiStateChecker
import com.zenvitec.selberen.benefit.core.models.Creative
import com.zenvitec.selberen.benefit.core.models.CreativeVideoSdkCovi
import com.zenvitec.selberen.benefit.core.models.CreativeImage
import com.zenvitec.selberen.benefit.core.models.AutoplayType
import com.zenvitec.lib.covi.BuzzCoviConfig
import com.zenvitec.selberen.benefit.core.video.BuzzCoviAgent
import com.zenvitec.selberen.benefit.presentation.video.VideoErrorStatus
import com.zenvitec.selberen.benefit.presentation.video.VideoEventListener

/**
 * Shows a native ad's creative: the image of an image creative, or the Covi player of a Covi
 * video creative (loaded before by the creative supplement service under its videoAdKey).
 */
class MediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Null until a video loads, and reset on every new content, so a replaced player no longer
     * hears visibility changes.
     */
    private var videoController: BuzzCoviVideoController? = null
    /**
     * Player events are passed on to this listener. When it is null they are dropped.
     */
    private var videoEventListener: VideoEventListener? = null
    /**
     * Null means the creative's own autoplay setting is used.
     */
    private var autoPlayEnabled: Boolean? = null
    /**
     * A generation counter. A load's callbacks act only if it is unchanged since the load began.
     */
    private var loadCount = 0

    fun setVideoEventListener(listener: VideoEventListener?) {
        videoEventListener = listener
    }

    /** Overrides the creative's autoplay setting for videos loaded afterwards. */
    fun setAutoPlayEnabled(enabled: Boolean) {
        autoPlayEnabled = enabled
    }

    /** Shows a drawable of the app in place of a creative (a feed promotion's); null clears it. */
    fun setDrawable(drawableId: Int?) {
        // Bumping first makes any pending video load stale.
        loadCount++
        removeAllViews()
        videoController = null
        // A null drawable leaves the view empty.
        if (drawableId == null) return
        val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        image.setImageResource(drawableId)
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setCreative(creative: Creative?) {
        loadCount++
        removeAllViews()
        videoController = null
        // Only a Covi creative with a key plays video. Any other creative, including a Covi one
        // without a key, gets an image view, which stays blank unless it is a CreativeImage with a
        // URL.
        if (creative is CreativeVideoSdkCovi && creative.videoAdKey != null) {
            loadCoviVideo(creative)
        } else {
            val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            (creative as? CreativeImage)?.imageUrl?.let { Glide.with(context).load(it).into(image) }
        }
    }

    private fun loadCoviVideo(creative: CreativeVideoSdkCovi) {
        // For example, setCreative(A) sets loadCount to 1 and the token to 1. setCreative(B) then
        // makes loadCount 2, so when A arrives, 1 != 2 and it is dropped.
        val token = loadCount
        // An override of true maps to ENABLED and false to DISABLED. Without one, the creative's
        // autoplay string goes through AutoplayType to the AutoPlay value of the same name.
        BuzzCoviAgent.get().loadView(context, creative.videoAdKey!!, autoPlayEnabled?.let { if (it) BuzzCoviConfig.AutoPlay.ENABLED else BuzzCoviConfig.AutoPlay.DISABLED } ?: BuzzCoviConfig.AutoPlay.valueOf(AutoplayType.valueOf(creative.autoplay).name),
            object : BuzzCovi.BuzzCoviViewLoadListener {
                override fun onLoaded(videoView: View, videoController: BuzzCoviVideoController) {
                    if (token != loadCount) return
                    addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                    this@MediaView.videoController = videoController
                    // The new controller is told the current shown state, since visibility may
                    // have changed while it loaded.
                    videoController.onVisibilityChanged(isShown)
                }

                override fun onError(videoAdError: BuzzCoviVideoViewError) {
                    if (token != loadCount) return
                    // Load errors reach the listener as PLAY_ERROR_UNKNOWN with the error's text.
                    videoEventListener?.onError(VideoErrorStatus.PLAY_ERROR_UNKNOWN, videoAdError.toString())
                }
            },
            object : BuzzCoviVideoAdEventListener {
                override fun onReplay() { videoEventListener?.onReplay() }
                override fun onResume() { videoEventListener?.onResume() }
                override fun onPause() { videoEventListener?.onPause() }
                override fun onLanding() { videoEventListener?.onLanding() }
                // wasVideoEnded is not passed on.
                override fun onVideoStarted(wasVideoEnded: Boolean) { videoEventListener?.onVideoStarted() }
                override fun onVideoEnded() { videoEventListener?.onVideoEnded() }
                // Playback errors carry no detail text.
                override fun onError() { videoEventListener?.onError(VideoErrorStatus.PLAY_ERROR_UNKNOWN, null) }
            },
            object : BuzzCoviWifiStateChecker {
                // The Covi loader is always told Wi-Fi is off.
                override fun isWifiEnabled() = false
            })
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // isShown also counts ancestors, so the controller hears when this view or any parent is
        // hidden or shown.
        videoController?.onVisibilityChanged(isShown)
    }
}
