package app.media;

/** The raw text of an answer, as HttpClient read it, before the parser turns it into an HttpResponse. */
public final class MediaHelper {
    public final int kind;
    public String content = "";

    public MediaHelper(int kind) {
        this.kind = kind;
    }
}
