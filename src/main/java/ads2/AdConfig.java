package ads2;

import java.util.concurrent.CopyOnWriteArraySet;

import app.util.ContextUtils;

public final class AdConfig {

  /**
   * Each timeout is final at 60000 ms, i.e. 60 seconds.
   */
  public final long adRequestTimeout = 60000L;
  public final long loadTimeout = 60000L;
  public final long renderTimeout = 60000L;
  public final long viewTimeout = 60000L;
  public final long clickTimeout = 60000L;
  public final boolean enabled = true;
  public final ContextUtils tracker = ContextUtils.INSTANCE;
  /**
   * Iterators see a snapshot.
   */
  public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
}
