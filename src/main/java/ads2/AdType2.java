/*
 * Ad placement types, each holding a string equal to its constant name, which toString returns.
 */
package ads2;

public enum AdType2 {

    REWARDED("REWARDED"),
    INTERSTITIAL("INTERSTITIAL"),
    INSTREAM_VIDEO("INSTREAM_VIDEO"),
    BANNER("BANNER");
    public final String value;

    private AdType2(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
