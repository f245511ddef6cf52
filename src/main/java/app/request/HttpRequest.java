package app.request;

import java.util.HashMap;

import org.json.JSONObject;

/** One request for app.http.HttpClient: the method, the path on the client's base URL, query parameters, headers and a JSON body. */
public final class HttpRequest {
    public final String method;
    public String url;
    public JSONObject body;
    public HashMap<String, String> headers;
    public HashMap<String, String> queryParameters;

    public HttpRequest(String method) {
        this.method = method;
    }

    public void addHeader(String name, String value) {
        if (headers == null) {
            headers = new HashMap<>();
        }
        headers.put(name, value);
    }

    public void addParameter(String name, String value) {
        if (queryParameters == null) {
            queryParameters = new HashMap<>();
        }
        queryParameters.put(name, value);
    }

    public HttpRequest build() {
        return this;
    }
}
