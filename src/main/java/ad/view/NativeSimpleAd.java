/*
 * An empty abstract AdResult base for native simple ad types.
 */
package ad.view;

public abstract class NativeSimpleAd implements AdResult {
}
