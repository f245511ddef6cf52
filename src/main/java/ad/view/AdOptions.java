/*
 * Immutable ad options that capture only the ad count from a GfpNativeSimpleAdOptions builder.
 */
package ad.view;

import com.naver.gfpsdk.GfpNativeSimpleAdOptions;

public final class AdOptions {

  public final int adCount;

  public AdOptions(GfpNativeSimpleAdOptions.Builder builder) {
    this.adCount = builder.adCount;
  }
}
