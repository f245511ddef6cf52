package app.response;

/** A parsed answer of app.http.HttpClient: the body as the parser made it (a JSONObject). */
public final class HttpResponse {
    public Object body;
}
