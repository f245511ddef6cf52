/*
 * Ad networks, each mapped to a short string code that toString returns instead of the constant
 * name, so DFP prints as GOOGLE_ADMOB and NDA_VIDEO prints as GV.
 */
package ads2;

public enum AdNetwork {

  NDA_BANNER("SF"),
  NDA_BANNER_JS("NDP"),
  NDA_BANNER_JS_TAG("JS_TAG"),
  NDA_VIDEO("GV"),
  DFP("GOOGLE_ADMOB"),
  IMA("GOOGLE_IMA"),
  FAN("FAN"),
  INMOBI("INMOBI"),
  UNITY("UNITY"),
  NDA_NATIVE_SIMPLE("NS"),
  NDA_NATIVE_NORMAL("NN"),
  APPLOVIN("APPLOVIN"),
  VUNGLE("VUNGLE"),
  DT("DIGITAL_TURBINE"),
  EMPTY("EMPTY");

  public final String value;

  private AdNetwork(String value) {
    this.value = value;
  }

  @Override
  public final String toString() {
    return this.value;
  }
}
