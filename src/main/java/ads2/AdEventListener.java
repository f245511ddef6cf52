/*
 * Callback interface that receives each NamedAdEvent handed to it.
 */
package ads2;

public interface AdEventListener {

  void onEvent(NamedAdEvent event);
}
