// Stand-in for the Google Mobile Ads SDK (not served by any registry): the listener that a hub
// registers on a com.google.android.gms.internal.ads.c_2 source, holding the hub and its kind.
package F7;

public class b_2 {
    public final Object owner;
    public final int kind;

    public b_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
