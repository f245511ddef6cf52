/*
 * Receives either the parsed result of an HTTP call or the exception that stopped it.
 */
package app.http;

import app.response.HttpResponse;

public interface HttpCallback {

    void onResponse(HttpResponse response);

    void onFailure(Exception exception);

}
