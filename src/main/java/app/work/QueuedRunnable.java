/*
 * Runs one HttpRequest synchronously through client.execute2 with the given parser. It then posts
 * either the parsed response or the thrown exception to the callback through MathUtils.post.
 */
package app.work;

import app.common.ResponseParser;
import app.http.HttpCallback;
import app.http.HttpClient;
import app.request.HttpRequest;
import app.response.HttpResponse;

import threads.MathUtils;

/** One queued request of HttpClient.executeAsync: runs it on the worker thread and reports to the callback on the main thread. */
public final class QueuedRunnable implements Runnable {
    public final HttpClient client;
    public final HttpRequest request;
    public final ResponseParser parser;
    public final HttpCallback callback;
    public final int kind;
    public final boolean flag;

    public QueuedRunnable(HttpClient client, HttpRequest request, ResponseParser parser, HttpCallback callback, int kind, boolean flag) {
        this.client = client;
        this.request = request;
        this.parser = parser;
        this.callback = callback;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        try {
            // Only Exception is caught, so an Error thrown here propagates out of run and no
            // callback is posted.
            HttpResponse response = client.execute2(request, parser);
            MathUtils.post(() -> callback.onResponse(response));
        } catch (Exception e) {
            MathUtils.post(() -> callback.onFailure(e));
        }
    }
}
