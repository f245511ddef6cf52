/*
 * Holds a fixed RewardVideoDecorator reference in a public field.
 */
package ad.render;

public final class AdHolder {
    public final RewardVideoDecorator delegate;

    public AdHolder(RewardVideoDecorator delegate) {
        this.delegate = delegate;
    }
}
