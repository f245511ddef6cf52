/*
 * Handles clicks on the player's views, choosing the action from the integer type given at
 * construction. Type 0 hides the controls, 1 opens the landing page, 2 toggles mute, 3 opens a
 * fixed info page, 4 resumes playback, and any other value replays. Every action reads or changes
 * state held on the host player view.
 */
package ad.covi.player

import android.content.Intent
import android.net.Uri
import android.view.View
import net.SwitchCallback
import okhttp3.Request
import om.bridge.BridgeInvoker
import om.checks.Checks
import om.json.JsonHelper
import om.media.InteractionType
import org.json.JSONObject
import vast2.R

class HostClickListener(private val host: CoviAdPlayerView, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> host.hideControls()
            1 -> {
                if (host.hasCta) {
                    host.adListener?.onLanding()
                    val link = host.vastAd.creative.link
                    // Each non-blank furl entry is sent as an asynchronous GET. Blank entries are
                    // skipped because OkHttp's Request.Builder rejects an empty URL.
                    link.furl.forEach {
                        if (it.isNotBlank()) {
                            val request = Request.Builder().url(it).build()
                            host.httpClient.newCall(request).enqueue(SwitchCallback(25))
                        }
                    }
                    // The click is reported to the measurement session only after playback has
                    // started and while mediaEvents exists. The interaction type is wrapped in a
                    // JSON object and passed to publishMediaEvent on the session's web view.
                    if (host.started) host.mediaEvents?.let {
                        val interactionType = InteractionType.CLICK
                        Checks.checkNotNull(interactionType, "InteractionType is null")
                        val session = it.session
                        Checks.checkSessionState(session)
                        val json = JSONObject()
                        val args = arrayOf<Any?>("adUserInteraction", json)
                        JsonHelper.put(json, "interactionType", interactionType)
                        BridgeInvoker.instance.callMethod(session.publisher.webView, "publishMediaEvent", *args)
                    }
                    // The landing page opens last, after the tracking calls have been queued and
                    // the click reported.
                    host.context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(host.vastAd.creative.link.curl)
                        ), null
                    )
                }
            }
            2 -> {
                // Muting goes through host.mute(). Unmuting sets full volume (1f) directly and
                // swaps the icon back.
                if (!host.muted) {
                    host.muted = true
                    host.mute()
                } else {
                    host.muted = false
                    host.exoPlayer.volume = 1f
                    host.volumeOnOffButton.setImageResource(R.drawable.mute_96x96)
                    // The volume change is reported only once playback has started.
                    if (host.started) host.mediaEvents?.volumeChange(1f)
                }
            }
            3 -> {
                host.context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://files.example/info/privacy.html")
                    ), null
                )
            }
            4 -> {
                // The click is ignored unless the host reports itself resumed.
                if (host.resumed) {
                    host.exoPlayer.playWhenReady = true
                    host.pauseButton.visibility = View.GONE
                }
            }
            else -> host.replay()
        }
    }
}
