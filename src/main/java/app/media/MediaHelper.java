package app.media;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import java.io.File;
import org.json.JSONException;
import org.json.JSONObject;

/** The raw text of an answer, as HttpClient read it, before the parser turns it into an HttpResponse. */
public final class MediaHelper {
    public final int kind;
    public String content = "";

    public MediaHelper(int kind) {
        this.kind = kind;
    }

    /**
     * video_compress's media info of a video file: path, title, author, width and height (swapped
     * for a quarter-turn rotation), duration in ms, file size and orientation when the file has one.
     */
    public static JSONObject getVideoMetadata(Context context, String path) throws JSONException {
        File file = new File(path);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, Uri.fromFile(file));
            String title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
            String author = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_AUTHOR);
            long duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            long width = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            long height = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            Integer orientation = rotation == null ? null : Integer.valueOf(rotation);
            if (orientation != null && (orientation == 90 || orientation == 270)) {
                long swap = width;
                width = height;
                height = swap;
            }
            JSONObject json = new JSONObject();
            json.put("path", path);
            json.put("title", title == null ? "" : title);
            json.put("author", author == null ? "" : author);
            json.put("width", width);
            json.put("height", height);
            json.put("duration", duration);
            json.put("filesize", file.length());
            if (orientation != null) {
                json.put("orientation", orientation);
            }
            return json;
        } finally {
            try {
                retriever.release();
            } catch (java.io.IOException ignored) {
                // Nothing is left to free.
            }
        }
    }
}
