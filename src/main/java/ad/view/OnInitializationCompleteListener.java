package ad.view;

/**
 * Callback that receives the InitializationStatus when initialization completes.
 */
public interface OnInitializationCompleteListener {

  void onInitializationComplete(InitializationStatus initializationStatus);
}
