package ad.view;

/**
 * Extension point
 * */
public final class SimpleAdResult implements AdResult {
}
