/*
 * Out-stream video ad view: a FrameLayout that inflates a texture view, a buffering spinner, a
 * thumbnail and an overlay, and binds a VideoPlayer to the texture view. startPlayback sets the
 * thumbnail or spinner, autoplay, mute, saved progress and player state, and then registers the
 * wrapper listener with the player. pauseWithAdsManager snapshots that state before stopping the
 * player, and reset clears the state and unregisters the listener.
 */
package com.naver.ads.video.player

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.naver.ads.video.VideoAdsRequest
import display.AdPlayer
import ads.media.ResolvedAdMediaInfo
import app.platform.StubHandler
import ads.companion.AdDisplayContainer
import ads.companion.AdPlaybackWrapper
import playback.BufferingOrThumbnailVisibleOption
import playback.ThumbnailVisibleOption
import ads.companion.VideoPlayer
import surface.PlayerSurfaceTextureListener
import util.codec.AdCodecUtils
import vast.AdController
import naver.ads.video.PlayerState
import com.quavibex.secondhandstore.R
import naver.ads.video.VideoProgressUpdate

class OutStreamVideoAdPlayback(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    val textureView: ResizableTextureView
    val bufferingView: ProgressBar
    val thumbnailView: ImageView
    val player: VideoPlayer
    val adOverlayView: ViewGroup
    /**
     * With the stub default, updateViewVisibility changes nothing until startPlayback supplies a
     * ThumbnailVisibleOption.
     */
    var bufferingOrThumbnailVisibleOption: BufferingOrThumbnailVisibleOption = StubHandler.INSTANCE
    var currentRequest: ResolvedAdMediaInfo? = null
    var isMuted: Boolean = false
    var playerState: PlayerState = PlayerState.STATE_NONE
    val listeners: MutableList<AdPlaybackListener> = mutableListOf()
    /**
     * Wrapper bound to this view; startPlayback adds it to the player's sessions and reset removes
     * it.
     */
    val listener = AdPlaybackWrapper(this)
    val displayContainerUpdater: AdPlayer

    val adDisplayContainer: AdDisplayContainer
        get() = AdDisplayContainer(adOverlayView, displayContainerUpdater, null)

    val isAdEnded: Boolean
        get() = playerState == PlayerState.STATE_ENDED

    /**
     * Every read copies the player's current value into the backing field, so a value set through
     * the private setter lasts only until the next read.
     */
    var playWhenReady: Boolean = false
        get() {
            field = player.playWhenReady
            return field
        }
        private set

    /**
     * While currentRequest is set, each read rebuilds the value from the player: its position, a
     * buffered time equal to the active player's duration times bufferPercent over 100, and its
     * duration. For example, 30000 at 40 percent gives 12000, and no active player gives -1.
     * Otherwise the last stored value is returned.
     */
    var adProgress: VideoProgressUpdate = VideoProgressUpdate.NOT_READY
        get() {
            if (currentRequest != null) {
                val activePlayer = player.activePlayer
                field =
                    VideoProgressUpdate(
                        player.getCurrentPosition(),
                        if (activePlayer == null) -1L else (activePlayer.getDuration() * player.bufferPercent / 100f).toLong(),
                        player.getDuration()
                    )
            }
            return field
        }

    init {
        val obtainStyledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.OutStreamVideoAdPlayback)
        var className =
            obtainStyledAttributes.getString(R.styleable.OutStreamVideoAdPlayback_naver__ads__outstream_video_player_class_name)
        if (className == null) {
            className = VideoPlayer::class.java.name
        }
        obtainStyledAttributes.recycle()
        // Inflating must come first, because requireViewById throws when an id is missing from
        // this view's children.
        LayoutInflater.from(context).inflate(R.layout.naver__ads__outstream_video_ad_playback, this)
        setBackgroundColor(Color.BLACK)
        setContentDescription(getResources().getString(R.string.naver__ads__player_video_ad_description))
        textureView = requireViewById(R.id.texture_view)
        bufferingView = requireViewById(R.id.buffering_view)
        thumbnailView = requireViewById(R.id.thumbnail_view)
        // the player class can be set through a layout attribute; the default player is used if it cannot be created
        val videoPlayer = runCatching {
            // This needs a constructor that takes just a Context. A missing class, a missing
            // constructor, a failed construction, or a type that is not a VideoPlayer all end in
            // the default player.
            Class.forName(className).getDeclaredConstructor(Context::class.java)
                .newInstance(context) as VideoPlayer
        }.getOrElse { VideoPlayer(context) }
        // move the player's surface listener from its previous texture view to this one
        val previousTextureView = videoPlayer.textureView
        previousTextureView?.setSurfaceTextureListener(null)
        videoPlayer.textureView = textureView
        textureView.setSurfaceTextureListener(PlayerSurfaceTextureListener(videoPlayer, 1))
        player = videoPlayer
        adOverlayView = requireViewById(R.id.ad_overlay_view)
        displayContainerUpdater = AdPlayer(this, 26)
    }

    /**
     * The texture view is measured first because it sets the size. The width is the larger of its
     * measured width and the suggested minimum, and both sides are resolved against the parent's
     * specs. The thumbnail and overlay get that resolved size, while the spinner keeps the
     * original specs. For example, a 1080 by 607 texture under an exact 1080 width and an at-most
     * 1920 height gives 1080 by 607.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChild(textureView, widthMeasureSpec, heightMeasureSpec)
        val suggestedMinimumWidth = getSuggestedMinimumWidth()
        val videoWidth: Int = if (suggestedMinimumWidth < textureView.measuredWidth) {
            textureView.measuredWidth
        } else {
            suggestedMinimumWidth
        }
        val resolveSize = View.resolveSize(videoWidth, widthMeasureSpec)
        val resolveSize2 = View.resolveSize(textureView.measuredHeight, heightMeasureSpec)
        AdCodecUtils.measureChild(thumbnailView, resolveSize, resolveSize2)
        measureChild(bufferingView, widthMeasureSpec, heightMeasureSpec)
        AdCodecUtils.measureChild(adOverlayView, resolveSize, resolveSize2)
        setMeasuredDimension(resolveSize, resolveSize2)
    }

    fun setAspectRatio(aspectRatio: Float) {
        textureView.setAspectRatio(aspectRatio)
    }

    fun setResizeType(resizeType: Int) {
        textureView.setResizeType(resizeType)
    }

    fun startPlayback(
        request: VideoAdsRequest,
        adProgress: VideoProgressUpdate = VideoProgressUpdate.NOT_READY,
        bufferingOrThumbnailVisibleOption: BufferingOrThumbnailVisibleOption = StubHandler.INSTANCE,
        ended: Boolean = false
    ) {
        this.bufferingOrThumbnailVisibleOption = bufferingOrThumbnailVisibleOption
        // The previous ad's thumbnail is cleared first, so an option without a drawable leaves the
        // thumbnail view empty.
        thumbnailView.setImageDrawable(null)
        val visibleOption = bufferingOrThumbnailVisibleOption
        if (visibleOption is ThumbnailVisibleOption) {
            val drawable = visibleOption.thumbnail
            if (drawable != null) {
                thumbnailView.setImageDrawable(drawable)
            }
        }
        updateViewVisibility(true, false)
        adOverlayView.alpha = 1f
        val autoPlay = request.adWillAutoPlay
        playWhenReady = autoPlay
        isMuted = request.adWillPlayMuted
        val progress = VideoProgressUpdate.copyWithoutBuffer(adProgress)
        this.adProgress = progress

        // Resuming mid-ad counts as paused: with ended false and progress at 12000 ms the state is
        // PAUSED, while zero progress gives NONE.
        playerState = if(ended) {
            PlayerState.STATE_ENDED
        } else if (progress.currentTimeMillis > 0L) {
            PlayerState.STATE_PAUSED
        } else {
            PlayerState.STATE_NONE
        }

        // Removing the listener before adding it keeps repeated startPlayback calls from
        // registering it twice. It is attached only after mute and autoplay have been set on the
        // player.
        player.sessions.remove(listener)
        player.muted = isMuted
        if (player.playWhenReady != autoPlay) {
            player.playWhenReady = autoPlay
        }
        player.sessions.add(listener)
    }

    /**
     * Reading this.adProgress goes through its getter, so while currentRequest is set the saved
     * progress is the player's live position. That position is captured, together with mute and
     * autoplay, before the ad is paused and the player stopped.
     */
    fun pauseWithAdsManager(adsManager: AdController) {
        playWhenReady = player.playWhenReady
        isMuted = player.muted
        adProgress = VideoProgressUpdate.copyWithoutBuffer(this.adProgress)
        adsManager.playbackController.pauseAd()
        player.stop()
    }

    /**
     * This acts only for a ThumbnailVisibleOption. With a drawable, the spinner stays hidden, the
     * thumbnail follows visible, and the texture is shown again when hiding. Without a drawable,
     * the thumbnail is hidden and the spinner follows visible unless hideBuffering forces it gone.
     */
    fun updateViewVisibility(visible: Boolean, hideBuffering: Boolean) {
        val visibleOption = bufferingOrThumbnailVisibleOption
        if (visibleOption is ThumbnailVisibleOption) {
            val thumbnail = visibleOption.thumbnail
            val viewVisibility = if (visible) View.VISIBLE else View.GONE
            if (thumbnail != null) {
                bufferingView.setVisibility(View.GONE)
                thumbnailView.setVisibility(viewVisibility)
                if (visible) {
                    if (player !is VideoPlayer) {
                        textureView.setVisibility(View.INVISIBLE)
                    }
                } else {
                    textureView.setVisibility(View.VISIBLE)
                }
            } else {
                if (hideBuffering) {
                    bufferingView.setVisibility(View.GONE)
                } else {
                    bufferingView.setVisibility(viewVisibility)
                }
                thumbnailView.setVisibility(View.GONE)
            }
        }
    }

    fun reset() {
        // Views are hidden before the option is reset to the stub, because updateViewVisibility
        // does nothing once the stub is in place.
        updateViewVisibility(false, false)
        bufferingOrThumbnailVisibleOption = StubHandler.INSTANCE
        thumbnailView.setImageDrawable(null)
        adOverlayView.alpha = 0f
        playWhenReady = false
        isMuted = false
        adProgress = VideoProgressUpdate.NOT_READY
        currentRequest = null
        playerState = PlayerState.STATE_NONE
        // Unregistering the wrapper undoes the add made in startPlayback.
        player.sessions.remove(listener)
    }
}
