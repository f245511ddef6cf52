/*
 * Bundles many unrelated callback interfaces into one object that carries a variant number and two
 * captured arguments, target and payload. Each callback method casts target and payload to the
 * types its work needs, then either forwards them to a static helper or does the work inline;
 * methods that serve several uses switch on variant, while the rest ignore it. The three fields
 * are final and set once by a constructor, so each instance keeps one call shape for its lifetime.
 * Nothing checks that variant, target and payload agree, so a mismatched combination fails only
 * when the callback runs, as a ClassCastException at a cast.
 */
package com.zenvitec.selberen.benefit.presentation.feed.data.datasource;

import media.TrackGroup2;

import baggage.BaggageHeader;

import common.AspectUtil;
import common.BaseAdAdapter;

import tracing.OutgoingRequest;

import reactive.AdListener;
import reactive.AdErrorEvent;

import android.graphics.Point;
import android.widget.TextView;

import androidx.media3.common.Format;

import com.zenvitec.selberen.benefit.BaseRewardManager;
import com.zenvitec.selberen.benefit.core.video.domain.model.VideoRequest;
import com.zenvitec.selberen.benefit.presentation.interstitial.dialog.InterstitialAdDialog;
import com.zenvitec.selberen.benefit.presentation.interstitial.sheet.InterstitialAdBottomSheet;
import com.zenvitec.selberen.benefit.presentation.video.domain.usecase.RequestClickAndFetchVideoSdkRewardInfoUseCase;
import com.zenvitec.lib.config.data.ConfigLocalDataSource;
import com.zenvitec.lib.covi.internal.covi.repository.VastAdInMemoryRepository;
import com.zenvitec.lib.covi.internal.covi.service.CoviVideoAdService;
import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.appevents.codeless.ViewIndexingTrigger;
import com.facebook.internal.FetchedAppSettings;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.TracksInfo;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;

import selection.AdController;
import selection.WindowHostImpl;
import selection.ListenerEntry;
import selection.TrackSelectionCandidate;

import channel.ChannelResult;

import collect.ImmutableListResult;
import collect.ImmutableListBuilder;
import collect.ImmutableList;

import emission.ResultEmitter;
import emitter.PostbackEmitterCallback;

import screen.AdScreen;

import tags.TagListener;

import app.vast.VastAd;

import io.sentry.TransactionListener;
import io.sentry.BeforeSendListener;
import io.sentry.ILogger;
import io.sentry.IScope;
import io.sentry.ITransaction;
import io.sentry.SpanListener;
import io.sentry.Scope;
import io.sentry.ScopeCallbackListener;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.internal.gestures.SentryGestureListener;
import io.sentry.android.core.AnrV2Hint;
import io.sentry.android.core.cache.AndroidEnvelopeCache;
import io.sentry.cache.CacheStrategy;
import io.sentry.flutter.SentryFlutterPlugin;
import io.sentry.JsonObjectReader;
import io.sentry.SentryLevel;
import io.sentry.protocol.User;
import io.sentry.protocol.SentryId;
import io.sentry.SentryOptions;
import io.sentry.vendor.gson.stream.JsonReader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kr.co.dorlaro.coviad.CoviException;

// Shared callback holder: the variant selects which captured call a callback makes.
public final class FeedEventDispatcher
    implements AdListener,
               BaseRewardManager.BaseRewardListener,
               ViewIndexingTrigger.OnShakeListener,
               ListenerSet.Event,
               ListenerSet.IterationFinishedEvent,
               DefaultTrackSelector.TrackInfo.Factory,
               ListenerEntry,
               AdErrorEvent,
               ScopeCallbackListener,
               BeforeSendListener,
               SpanListener,
               TransactionListener,
               TagListener {

  /**
   * Captured arguments whose runtime types depend on the callback invoked and, where it switches,
   * on variant; for example invoke(Object) with variant 9 expects target to be an
   * AnalyticsListener.EventTime and payload a TracksInfo, while subscribe with variant 0 expects a
   * FeedRemoteConfigCacheDataSource and a String.
   */
  public final Object target;
  public final Object payload;
  /**
   * Selects the branch in methods that switch on it; a value not named by any case is not rejected
   * but falls into that method's default branch.
   */
  public final int variant;

  /**
   * Stores the three values unchanged with no checks, so a null target or payload shows up later
   * as a NullPointerException wherever a branch dereferences it, such as the logger lookup in
   * writeAnrMarker.
   */
  public FeedEventDispatcher(int variant, Object target, Object payload) {
    this.variant = variant;
    this.target = target;
    this.payload = payload;
  }

  /**
   * Same fields with the arguments reordered and payload typed as String, matching branches that
   * cast payload back to String, such as onShake, fetchVastAd and variants 0 and 4 of subscribe.
   */
  public FeedEventDispatcher(String payload, int variant, Object target) {
    this.variant = variant;
    this.payload = payload;
    this.target = target;
  }

  /**
   * Called once per listener as a ListenerSet.Event; reader is that listener, cast to
   * AnalyticsListener, and target is always used as the event time.
   */
  @Override
  public void invoke(Object reader) {
    switch (this.variant) {
      case 9: {
        TracksInfo mappedTrackGroups = (TracksInfo) this.payload;
        AnalyticsListener analyticsListener = (AnalyticsListener) reader;
        DefaultAnalyticsCollector.notifyTracksInfoChanged((AnalyticsListener.EventTime)this.target, mappedTrackGroups, analyticsListener);
        return;
      }
      case 10: {
        Player.Commands availableCommands = (Player.Commands) this.payload;
        AnalyticsListener analyticsListener = (AnalyticsListener) reader;
        DefaultAnalyticsCollector.notifyAvailableCommandsChanged((AnalyticsListener.EventTime)this.target, availableCommands, analyticsListener);
        return;
      }
      case 6: {
        AudioAttributes audioAttributes = (AudioAttributes) this.payload;
        AnalyticsListener analyticsListener = (AnalyticsListener) reader;
        DefaultAnalyticsCollector.notifyAudioAttributesChanged((AnalyticsListener.EventTime)this.target, audioAttributes, analyticsListener);
        return;
      }
      case 11: {
        TrackSelectionParameters trackSelectionParameters = (TrackSelectionParameters) this.payload;
        AnalyticsListener analyticsListener = (AnalyticsListener) reader;
        DefaultAnalyticsCollector.notifyTrackSelectionParametersChanged((AnalyticsListener.EventTime)this.target, trackSelectionParameters, analyticsListener);
        return;
      }
      case 12: {
        List cueGroups = (List) this.payload;
        AnalyticsListener analyticsListener = (AnalyticsListener) reader;
        DefaultAnalyticsCollector.notifyCuesChanged((AnalyticsListener.EventTime)this.target, cueGroups, analyticsListener);
        return;
      }
      case 7: {
        PlaybackParameters playbackParameters = (PlaybackParameters) this.payload;
        AnalyticsListener analyticsListener = (AnalyticsListener) reader;
        DefaultAnalyticsCollector.notifyPlaybackParametersChanged((AnalyticsListener.EventTime)this.target, playbackParameters, analyticsListener);
        return;
      }
      case 13: {
        DeviceInfo deviceInfo = (DeviceInfo) this.payload;
        AnalyticsListener analyticsListener = (AnalyticsListener) reader;
        DefaultAnalyticsCollector.notifyDeviceInfoChanged((AnalyticsListener.EventTime)this.target, deviceInfo, analyticsListener);
        return;
      }
      case 14: {
        Metadata metadata = (Metadata) this.payload;
        AnalyticsListener analyticsListener = (AnalyticsListener) reader;
        DefaultAnalyticsCollector.notifyMetadata((AnalyticsListener.EventTime)this.target, metadata, analyticsListener);
        return;
      }
      // Catches every variant other than 6, 7 and 9 to 14, so any such value, including one meant
      // for another method, is treated as a video size change and must come with a VideoSize
      // payload.
      default: {
        VideoSize videoSize = (VideoSize) this.payload;
        AnalyticsListener analyticsListener = (AnalyticsListener) reader;
        DefaultAnalyticsCollector.notifyVideoSizeChanged((AnalyticsListener.EventTime)this.target, videoSize, analyticsListener);
        return;
      }
    }
  }

  /**
   * Runs as the ListenerSet iteration-finished callback with the flags gathered for the batch;
   * target must be the DefaultAnalyticsCollector and payload the Player, and variant is not
   * consulted.
   */
  @Override
  public void invoke(Object listener, FlagSet flags) {
    Player player = (Player) this.payload;
    AnalyticsListener analyticsListener = (AnalyticsListener) listener;
    DefaultAnalyticsCollector.notifyEvents((DefaultAnalyticsCollector) this.target, player, analyticsListener, flags);
  }

  /**
   * Ignores variant; target carries the fetched app settings and payload the event name handed to
   * CodelessManager.handleShake.
   */
  @Override
  public void onShake() {
    FetchedAppSettings fetchedAppSettings = (FetchedAppSettings) this.target;
    String eventName = (String) this.payload;
    CodelessManager.handleShake(fetchedAppSettings, eventName);
  }

  /**
   * Persists the hint's timestamp as decimal text, e.g. 12345 becomes the five ASCII digits, in
   * the file last_anr_report under the cache directory, replacing earlier contents because the
   * stream is opened without append. The debug message uses the payload options' logger, while the
   * directory path and later messages come from the envelope cache's own options reference.
   */
  public void writeAnrMarker(Object hint) {
    Object[] objArr = new Object[1];
    AnrV2Hint anrHint = (AnrV2Hint) hint;
    CacheStrategy envelopeCache = (AndroidEnvelopeCache) this.target;
    Long timestamp = anrHint.timestamp;
    objArr[0] = timestamp;
    SentryAndroidOptions sentryAndroidOptions = (SentryAndroidOptions)this.payload;
    ILogger logger = sentryAndroidOptions.getLogger();
    SentryLevel sentryLevel = SentryLevel.DEBUG;
    logger.log(sentryLevel, "Writing last reported ANR marker with timestamp %d", objArr);
    SentryOptions sentryOptions = envelopeCache.options;
    String cacheDirPath = sentryOptions.getCacheDirPath();
    // Without a cache directory there is nowhere to write, so the method only logs at debug level
    // and returns without creating a file.
    if (cacheDirPath == null) {
      sentryOptions.getLogger().log(sentryLevel, "Cache dir path is null, the ANR marker will not be written");
    } else {
      try (OutputStream outputStream =
        new FileOutputStream(new File(cacheDirPath, "last_anr_report"))) {
        // String.valueOf on the boxed Long writes its digits; a null timestamp would write the
        // text null.
        outputStream.write(String.valueOf(timestamp).getBytes(CacheStrategy.UTF_8));
        outputStream.flush();
      } catch (Throwable th2) {
        sentryOptions.getLogger().log(SentryLevel.ERROR, "Error writing the ANR marker to the disk", th2);
      }
    }
  }

  /**
   * Variant 1 routes to the dialog's showBaseReward and every other variant to the bottom sheet's;
   * in both the payload TextView receives the loaded reward.
   */
  @Override
  public void onBaseRewardLoaded(int reward) {
    switch (this.variant) {
      case 1: {
        InterstitialAdDialog alertDialog = (InterstitialAdDialog) this.target;
        TextView textView = (TextView) this.payload;
        InterstitialAdDialog.showBaseReward(alertDialog, textView, reward);
        return;
      }
      default: {
        InterstitialAdBottomSheet bottomSheet = (InterstitialAdBottomSheet) this.target;
        TextView textView = (TextView) this.payload;
        InterstitialAdBottomSheet.showBaseReward(bottomSheet, textView, reward);
        return;
      }
    }
  }

  /**
   * Result type varies with the token: 42 yields an Integer, 3.5 fails nextInt and yields a
   * Double, and 3000000000, too large for an int, also comes back as the Double 3.0E9 because
   * nextDouble accepts it, so nextLong is reached only when nextDouble throws. An exception from
   * nextLong propagates; variant is ignored and payload must be the JsonObjectReader.
   */
  @Override
  public Object loadLevel() {
    JsonObjectReader objectReader = (JsonObjectReader) this.payload;
    Object value;
    // Read the number as int, falling back to double and then long.
    try {
      value = ((JsonReader) objectReader.jsonReader).nextInt();
    } catch (Exception e) {
      try {
        value = ((JsonReader) objectReader.jsonReader).nextDouble();
      } catch (Exception e2) {
        value = ((JsonReader) objectReader.jsonReader).nextLong();
      }
    }
    return value;
  }

  /**
   * Narrows the options to SentryAndroidOptions, so a plain SentryOptions instance throws
   * ClassCastException here; target is the Flutter plugin and payload the Map passed on with the
   * options.
   */
  @Override
  public void applyOptions(SentryOptions sentryOptions) {
    SentryAndroidOptions androidOptions = (SentryAndroidOptions) sentryOptions;
    SentryFlutterPlugin.configureAndroidOptions((SentryFlutterPlugin) this.target, (Map) this.payload, androidOptions);
  }

  /**
   * Variant 18 builds video candidates with a pixel cap derived from the viewport; any other
   * variant builds one WindowHostImpl per track carrying the payload string. Each branch adds
   * exactly one entry per track index in track order, so an empty group gives an empty list.
   */
  @Override
  public ImmutableListResult createTrackSelections(int rendererIndex, TrackGroup2 trackGroup, int[] formatSupport) {
    switch (this.variant) {
      case 18: {
        // Payload is an int array indexed by renderer, so rendererIndex must be within its bounds.
        int mixedMimeTypeSupport = ((int[]) this.payload)[rendererIndex];
        AdController parameters = (AdController) this.target;
        int viewportWidth = parameters.viewportWidth;
        int viewportHeight;
        int maxVideoPixels;
        // A viewport side left at Integer.MAX_VALUE means no viewport limit, so the cap stays at
        // MAX_VALUE and every track is later marked within it.
        if (viewportWidth != Integer.MAX_VALUE && (viewportHeight = parameters.viewportHeight) != Integer.MAX_VALUE) {
          maxVideoPixels = Integer.MAX_VALUE;
          // Picks the smallest track that still nearly fills the viewport. With viewport 1280x720:
          // 1920x1080 fits to 1280x720 and qualifies with 2073600 pixels; 1280x720 also qualifies
          // and lowers the cap to 921600; 854x480 fails because 854 is below 1254, which is 1280
          // times 0.98 truncated. The cap ends at 921600.
          for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
            Format format = trackGroup.formats[trackIndex];
            int width = format.width;
            if (width > 0) {
              int height = format.height;
              if (height > 0) {
                int maxWidth;
                int maxHeight;
                // Swap the viewport sides when the orientation may change and differs from the track's.
                if (parameters.viewportOrientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                  maxHeight = viewportWidth;
                  maxWidth = viewportHeight;
                } else {
                  maxWidth = viewportWidth;
                  maxHeight = viewportHeight;
                }
                // Cross-multiplying compares aspect ratios without division: scaledWidth at least
                // scaledHeight means the track is relatively wider than the bound, so width limits
                // and height is derived from it; otherwise height limits and width is derived.
                int scaledWidth = width * maxHeight;
                int scaledHeight = height * maxWidth;
                Point maxSizeKeepingAspectRatio;
                if (scaledWidth >= scaledHeight) {
                  int fittedHeight = AspectUtil.ceilDivide(scaledHeight, width);
                  maxSizeKeepingAspectRatio = new Point(maxWidth, fittedHeight);
                } else {
                  int fittedWidth = AspectUtil.ceilDivide(scaledWidth, height);
                  maxSizeKeepingAspectRatio = new Point(fittedWidth, maxHeight);
                }
                int formatWidth = format.width;
                int pixelCount = formatWidth * height;
                // The 0.98 factor lets a track slightly short of the fitted size still count as
                // filling it; each product is truncated to int before comparing.
                if (formatWidth >= (int) (maxSizeKeepingAspectRatio.x * 0.98F)
                    && height >= (int) (maxSizeKeepingAspectRatio.y * 0.98F)
                    && pixelCount < maxVideoPixels) {
                  maxVideoPixels = pixelCount;
                }
              }
            }
          }
        } else {
          maxVideoPixels = Integer.MAX_VALUE;
        }
        ImmutableListBuilder trackSelectionCandidateBuilder = ImmutableList.builder();
        for (int j = 0; j < trackGroup.length; j++) {
          int pixelCount = trackGroup.formats[j].getPixelCount();
          // With no cap every track passes; with a cap a track passes only if its pixel count is
          // known (getPixelCount gives -1 when a dimension is unknown) and is at most the cap.
          boolean isWithinMaxVideoPixels = maxVideoPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxVideoPixels;
          int support = formatSupport[j];
          trackSelectionCandidateBuilder.add(new TrackSelectionCandidate(
                  rendererIndex, trackGroup, j, parameters, support, mixedMimeTypeSupport, isWithinMaxVideoPixels));
        }
        return trackSelectionCandidateBuilder.build();
      }
      default: {
        ImmutableListBuilder trackSelectionCandidateBuilder = ImmutableList.builder();
        for (int j = 0; j < trackGroup.length; j++) {
          int support = formatSupport[j];
          // Target and payload are re-cast on each iteration; every candidate shares the same
          // parameters and the same payload string.
          AdController parameters = (AdController) this.target;
          String selectedAudioLanguage = (String) this.payload;
          trackSelectionCandidateBuilder.add(new WindowHostImpl(rendererIndex, trackGroup, j, parameters, support, selectedAudioLanguage));
        }
        return trackSelectionCandidateBuilder.build();
      }
    }
  }

  /**
   * Variant 16 builds video track infos with an int array payload; every other variant builds text
   * track infos and expects a String payload, with target as the DefaultTrackSelector.Parameters
   * in both.
   */
  @Override
  public List create(int rendererIndex, TrackGroup trackGroup, int[] formatSupports) {
    switch (this.variant) {
      case 16:
        return DefaultTrackSelector.createVideoTrackInfos((DefaultTrackSelector.Parameters) this.target, (int[]) this.payload, rendererIndex, trackGroup, formatSupports);
      default:
        return DefaultTrackSelector.createTextTrackInfos((DefaultTrackSelector.Parameters) this.target, (String) this.payload, rendererIndex, trackGroup, formatSupports);
    }

  }

  /**
   * Ignores variant; payload is the app id and target the VastAd forwarded to
   * VastAdInMemoryRepository.emitVastAd along with the callback.
   */
  @Override
  public void fetchVastAd(PostbackEmitterCallback callback) {
    VastAd vastAd = (VastAd) this.target;
    String appId = (String) this.payload;
    VastAdInMemoryRepository.emitVastAd(appId, vastAd, callback);

  }

  /**
   * Fills the request's baggage once: a missing header is created and stored on the request so
   * later calls find it, and values are written only while it is mutable, after which it is
   * frozen. A second call on the same request therefore changes nothing.
   */
  @Override
  public void attachTraceBaggage(OutgoingRequest outgoingRequest) {
    BaggageHeader baggageHeader = outgoingRequest.baggage;
    SentryOptions sentryOptions = (SentryOptions) this.target;
    if (baggageHeader == null) {
      baggageHeader = new BaggageHeader(sentryOptions.getLogger());
      outgoingRequest.baggage = baggageHeader;
    }
    if (baggageHeader.mutable) {
      Scope scope = (Scope) this.payload;
      OutgoingRequest propagationContext = scope.propagationContext;
      User baggageUser = scope.user;
      SentryId replayId = scope.replayId;
      // Trace id comes from the scope's propagation context; the replay id is added only when it
      // differs from SentryId.EMPTY_ID.
      baggageHeader.set("sentry-trace_id", ((SentryId) propagationContext.traceId).toString());
      baggageHeader.set("sentry-public_key", sentryOptions.retrieveParsedDsn().publicKey);
      baggageHeader.set("sentry-release", sentryOptions.getRelease());
      baggageHeader.set("sentry-environment", sentryOptions.getEnvironment());
      if (!SentryId.EMPTY_ID.equals(replayId)) {
        baggageHeader.set("sentry-replay_id", replayId.toString());
      }
      // User segment is passed as null when the scope has no user; transaction, sample rate and
      // sampled are always given null here.
      baggageHeader.set("sentry-user_segment", baggageUser != null ? BaggageHeader.userSegment(baggageUser) : null);
      baggageHeader.set("sentry-transaction", null);
      baggageHeader.set("sentry-sample_rate", null);
      baggageHeader.set("sentry-sampled", null);
      // Clearing mutable last means the header is frozen only after every key above has been set.
      baggageHeader.mutable = false;
    }
  }

  /**
   * Clears the target's pending flag before forwarding, so the flag is already false when the
   * wrapped payload listener runs; variant is ignored.
   */
  @Override
  public void onTagSet(String key, String value) {
    ((BaseAdAdapter) this.target).pending = false;
    ((TagListener) this.payload).onTagSet(key, value);
  }

  @Override
  public void onTransactionEvent(IScope iScope) {
    switch (this.variant) {
      // Variant 22 copies the scope's user into the target AtomicReference and its replay id into
      // the payload one, so both values are readable from the references after the callback
      // returns.
      case 22: {
        Scope transactionScope = (Scope) iScope;
        User transactionUser = transactionScope.user;
        AtomicReference userRef = ((AtomicReference)this.target);
        userRef.set(transactionUser);

        SentryId sentryId = transactionScope.replayId;
        userRef = ((AtomicReference)this.payload);
        userRef.set(sentryId);
        return;
      }
      case 24: {
        SentryGestureListener gestureListener = ((SentryGestureListener)this.target);
        ITransaction transaction = ((ITransaction)this.payload);
        Scope scope = (Scope) iScope;
        // Check and set happen under the scope's transactionLock, so two binders holding that lock
        // cannot both see no transaction and overwrite each other; an existing transaction is kept
        // and the new one is only logged at debug.
        synchronized(scope.transactionLock) {
          if (scope.transaction == null) {
            scope.setTransaction(transaction);
          } else {
            gestureListener.options
              .getLogger()
              .log(
                    SentryLevel.DEBUG,
                    "Transaction '%s' won't be bound to the Scope since there's one already in there.",
                    transaction.getName()
            );
          }
        }
        return;
      }
      default:
        // Any variant other than 22 and 24 treats payload as a String and target as a
        // ChannelResult for SentryFlutterPlugin.applyScope.
        SentryFlutterPlugin.applyScope((String)this.payload, (ChannelResult)this.target, iScope);
        return;
    }
  }

  @Override
  public void subscribe(ResultEmitter emitter) throws CoviException {
    // Variants 0, 3 and 4 call their static helpers with target as the owning object and payload
    // as its argument; any other value calls CoviVideoAdService.requestVideoAd with an AdScreen
    // target and the service as payload, the reverse role order. A CoviException thrown by a
    // helper propagates out of subscribe.
    switch (this.variant) {
      case 0:
        FeedRemoteConfigCacheDataSource.readCachedConfig((FeedRemoteConfigCacheDataSource) this.target, (String) this.payload, emitter);
        return;
      case 3:
        RequestClickAndFetchVideoSdkRewardInfoUseCase.requestClickAndFetch((RequestClickAndFetchVideoSdkRewardInfoUseCase) this.target,
            (VideoRequest) this.payload, emitter);
        return;
      case 4:
        ConfigLocalDataSource.readConfig((ConfigLocalDataSource) this.target, (String) this.payload, emitter);
        return;
      default:
        CoviVideoAdService.requestVideoAd((AdScreen) this.target, (CoviVideoAdService) this.payload, emitter);
        return;
    }
  }
}
