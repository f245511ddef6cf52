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
