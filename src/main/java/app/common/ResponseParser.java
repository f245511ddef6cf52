package app.common;

import app.media.MediaHelper;
import app.response.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

/** Turns the raw text of an answer into an HttpResponse; kind 0 reads a JSON object. */
public final class ResponseParser {
    public final int kind;

    public ResponseParser(int kind) {
        this.kind = kind;
    }

    public HttpResponse parse(MediaHelper raw) throws JSONException {
        HttpResponse response = new HttpResponse();
        response.body = new JSONObject(raw.content);
        return response;
    }
}
