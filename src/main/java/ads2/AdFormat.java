/*
 * Ad formats, each holding a string equal to its constant name, which toString returns.
 */
package ads2;

public enum AdFormat {

  BANNER("BANNER"),
  NATIVE("NATIVE"),
  VIDEO("VIDEO"),
  COMBINED("COMBINED"),
  UNKNOWN("UNKNOWN");
  public final String value;

  private AdFormat(String value) {
    this.value = value;
  }

  @Override
  public final String toString() {
    return this.value;
  }
}
