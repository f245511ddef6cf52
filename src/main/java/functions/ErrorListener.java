package functions;

/** Told of an error that the caller does not raise itself. */
public interface ErrorListener {
    void onError(Exception exc);
}
