/*
 * Callback that reports whether a ResourceRequest produced a ResourceResponse or failed with an
 * exception.
 */
package ads2;

public interface AdLoadListener {

  void onLoaded(ResourceRequest request, ResourceResponse response);

  void onFailed(ResourceRequest request, Exception e);
}
