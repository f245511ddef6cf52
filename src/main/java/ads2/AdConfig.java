package ads2;

import java.util.concurrent.CopyOnWriteArraySet;

import app.util.ContextUtils;

public final class AdConfig {

  /**
   * Each timeout is final at 60000 ms, i.e. 60 seconds.
   */
  public final long bannerAdRequestTimeout = 60000L;
  public final long videoAdRequestTimeout = 60000L;
  public final long unifiedAdRequestTimeout = 60000L;
  public final long rewardedAdRequestTimeout = 60000L;
  public final long interstitialAdRequestTimeout = 60000L;
  public final boolean enabled = true;
  public final ContextUtils tracker = ContextUtils.INSTANCE;
  /**
   * Iterators see a snapshot.
   */
  public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
  /** What the init request's signals read (InitializationRequest); the client mediation's name and version are set by the app, if it has one. */
  public final DeviceInfo deviceInfo = new DeviceInfo();
  public final LocationConfig locationConfig = new LocationConfig();
  public final SdkConfig sdkConfig = new SdkConfig();
  public final AppConfig appConfig = new AppConfig();
  public String clientMediationName;
  public String clientMediationVersion;

  /** The registered provider options: the set above, typed as its readers use it. */
  @SuppressWarnings("unchecked")
  public java.util.Set<com.naver.gfpsdk.provider.NdaProviderOptionsBase> getProviderOptions() {
    return listeners;
  }

  public boolean getAdIdentifierEnabled() {
    return enabled;
  }

  /** The SDK-wide click handler, used when an adapter has none of its own. */
  public app.util.ClickHandler getClickHandler() {
    return tracker;
  }
}
