package ad.view;

import com.quavibex.secondhandstore.R;

/**
 * Keeps the license and omsdk_v1 raw resource IDs in mutable static fields.
 */
public abstract class ResourceIds {

  public static int license = R.raw.license;

  public static int omsdk_v1 = R.raw.omsdk_v1;
}
