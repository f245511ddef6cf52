package ad.view;

/**
 * Single-method callback that signals an operation has completed.
 */
public interface Callback2 {

  void onComplete();
}
