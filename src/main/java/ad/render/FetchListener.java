/*
 * Callback for a fetch's completion, or its failure with a message.
 */
package ad.render;

public interface FetchListener {
    void onFetchCompleted();

    void onFetchFailed(String message);
}
