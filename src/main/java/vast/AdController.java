/*
 * Drives an out-stream video ad through initialize, start and release. Rendering and playback go
 * to an OutStreamAdController, and problems go to the registered error listeners. initialize must
 * come first: it attaches the ad view, links the controller to its ad queue and starts the queue
 * loading ads once. start then plays the first ready ad. release tears everything down and resets
 * the flags so initialize can run again. Errors reach the listeners in the order they were added,
 * and they are dropped when no listener is registered.
 */
package vast;

import android.content.Context;

import com.naver.ads.video.VideoAdError;
import com.naver.ads.video.VideoAdLoadError;
import com.naver.ads.video.VideoAdPlayError;
import com.naver.ads.video.VideoAdsRequest;
import com.naver.ads.video.player.OutStreamVideoAdPlayback;

import naver.ads.video.AdRenderingOptions;
import naver.ads.video.PlayerState;
import naver.ads.video.VideoAdErrorListener;
import naver.ads.video.VideoProgressUpdate;

import ads.companion.AdDisplayContainer;
import ads.companion.AdViewBase;
import ads.companion.CompanionAdView;

import checks.AdEnumUtils;

import diagnostics.Diagnostics;

import display.AdPlayer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class AdController {
    /**
     * Set by the first initialize and cleared by release; start refuses to run while it is false.
     */
    public final AtomicBoolean initialized;
    public final OutStreamAdController playbackController;
    public final VideoAdsRequest request;
    /**
     * Error listeners called in order of addition by notifyError, and emptied by release.
     */
    public final ArrayList errorListeners;
    public final ArrayList eventListeners;
    public boolean released;

    public AdController(Context context, WindowHostImpl windowHostImpl, VideoAdsRequest videoAdsRequest, AdDisplayContainer adDisplayContainer) {
        this.request = videoAdsRequest;
        this.initialized = new AtomicBoolean(false);
        this.playbackController = new OutStreamAdController(context, windowHostImpl, videoAdsRequest, adDisplayContainer);
        this.errorListeners = new ArrayList();
        this.eventListeners = new ArrayList();
    }

    public final void initialize(AdRenderingOptions adData) {
        // In-stream requests are rejected with load error 18 before any state changes, so released
        // and initialized keep their values.
        if (this.request.getInStreamAd()) {
            notifyError(new VideoAdLoadError(18, "ContentProgressProvider was not configured."));
            return;
        }
        this.released = false;
        // Only the call that flips the flag from false to true sets up the controller. A second
        // call before release takes the else branch and changes nothing.
        if (this.initialized.compareAndSet(false, true)) {
            OutStreamAdController controller = this.playbackController;
            controller.adData = adData;
            controller.playbackListener = this;
            AdViewBase adView = adData.viewFactory.create(controller.context);
            controller.container.addView(adView);
            controller.adView = adView;

            WindowHostImpl host = controller.adQueue;
            host.listener = controller;

            // The queue has its own started flag, which release does not reset. So the queue gets
            // its options, state 3 and a loadAds call only on its first setup, and a later
            // initialize only reattaches the listener.
            if (((AtomicBoolean) host.started).compareAndSet(false, true)) {
                host.options = adData;
                AdEnumUtils.checkValue(3, "value");
                if (host.state != 3) {
                    host.state = 3;
                }
                host.loadAds();
            }
        } else {
            AtomicInteger counter = Diagnostics.counter;
            io.sentry.config.a_2.h0("t", "initialize() can only be called once.");
        }
    }

    public final void notifyError(VideoAdError videoAdError) {
        Iterator it = this.errorListeners.iterator();
        while (it.hasNext()) {
            ((VideoAdErrorListener) it.next()).onError(videoAdError);
        }
    }

    public final void release() {
        this.released = true;
        this.initialized.set(false);
        this.errorListeners.clear();
        this.eventListeners.clear();
        OutStreamAdController controller = this.playbackController;

        // The queue's link to the controller is cut before playback is stopped and the player is
        // reset.
        controller.adQueue.listener = null;

        controller.stopPlayback();

        PlayerState state = PlayerState.STATE_NONE;
        AdPlayer player = controller.outStreamPlayer;
        OutStreamVideoAdPlayback playback = (OutStreamVideoAdPlayback) player.playback;
        playback.setPlayerState(state);
        playback.setAdProgress(VideoProgressUpdate.NOT_READY);

        playback.getPlayer().stop();
        ((OutStreamVideoAdPlayback) player.playback).getListeners().remove(controller);

        // Clearing started lets the next start, after a new initialize, play an ad again.
        controller.started.set(false);
        controller.setState(state);
        controller.container.removeView(controller.adView);
        controller.adView = null;

        CompanionAdView companionView = controller.companionView;
        if (companionView != null) {
            companionView.destroy();
        }
        controller.companionView = null;

        AdTracker tracker = controller.currentAd;
        if (tracker != null) {
            tracker.setState(null);
        }
        controller.currentAd = null;

        controller.pendingAds.clear();
        controller.playbackListener = null;
        // adData is replaced with fresh default options, not with null.
        controller.adData = new AdRenderingOptions();
        controller.progressTimer.stop();
        controller.progressPoller.stop();
        controller.skipPending.set(false);
        controller.contentReady.set(false);
        controller.advanceRequested.set(false);
    }

    public final void start() {
        if (!this.initialized.get()) {
            // Error 7 goes to the listeners, and start does nothing else when initialize has not
            // run.
            notifyError(new VideoAdPlayError(7, "Invalid usage of the API. Should call initialize before calling start."));
            return;
        }
        OutStreamAdController controller = this.playbackController;
        // Only the first start after initialize gets past this check. The flag stays set even when
        // an ad is already in play or no ready ad is returned, so later calls do nothing until
        // release.
        if (controller.started.compareAndSet(false, true)) {
            if (controller.currentAd != null) {
                AtomicInteger counter = Diagnostics.counter;
                io.sentry.config.a_2.g0("y", "There is already an ad in play.");
                return;
            }

            // pollReadyAd may return null, and then nothing plays.
            com.naver.ads.internal.video.AbstractSelectedAd.CreativeSelectedAd selected = controller.pollReadyAd();
            if (selected != null) {
                controller.playAd(selected);
            }
        }
    }
}
