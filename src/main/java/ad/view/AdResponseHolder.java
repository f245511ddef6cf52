/*
 * Extends ad.view.NativeSimpleAd and carries the loaded response as a mutable
 * app.adapter.NativeSimpleAd.
 */
package ad.view;

import app.adapter.NativeSimpleAd;

public final class AdResponseHolder extends ad.view.NativeSimpleAd {

  /** 응답된 광고 정보입니다. */
  public NativeSimpleAd adResponse;
}
