/*
 * Describes a media stream for the player from a URL and extra HTTP headers. getBackendConfig
 * builds the media item: the URI comes from the delegate, and the MIME type comes from the stream
 * type. createSettings builds the media source factory from an HTTP data source set up from the
 * headers.
 */
package stream;

import android.content.Context;
import android.net.Uri;

import app.bridge.PlayerWrapper;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import java.util.HashMap;
import java.util.Map;

public final class StreamSourceFactory extends PlayerWrapper {
    public final Map headers;
    public final StreamType streamType;

    public StreamSourceFactory(String str, StreamType streamType2, HashMap hashMap) {
        super(str, 5);
        this.streamType = streamType2;
        this.headers = hashMap;
    }

    @Override
    public final MediaItem getBackendConfig() {
        // The builder's defaults: no clipping, DRM, stream keys or subtitles, default live settings.
        MediaItem.Builder builder = new MediaItem.Builder();
        String url = (String) this.delegate;
        Uri uri;
        // A null URL gives a media item with a null URI rather than a parse call.
        if (url == null) {
            uri = null;
        } else {
            uri = Uri.parse(url);
        }
        String mimeType;
        // An explicit MIME type makes ExoPlayer pick the SmoothStreaming, DASH or HLS source. For
        // other types the null value leaves it to infer the format from the URI.
        switch (this.streamType) {
            case SMOOTH:
                mimeType = "application/vnd.ms-sstr+xml";
                break;
            case DYNAMIC_ADAPTIVE:
                mimeType = "application/dash+xml";
                break;
            case HTTP_LIVE:
                mimeType = "application/x-mpegURL";
                break;
            default:
                mimeType = null;
                break;
        }
        return builder.setUri(uri).setMimeType(mimeType).build();
    }

    @Override
    public final MediaSource.Factory createSettings(Context context) {
        DefaultHttpDataSource.Factory exoFactoryJava = new DefaultHttpDataSource.Factory();
        Map headers = this.headers;
        // The header lookup is case-sensitive, so only the exact key User-Agent replaces the
        // fallback.
        exoFactoryJava.setUserAgent(!headers.isEmpty() && headers.containsKey("User-Agent") ? (String) headers.get("User-Agent") : "ExoPlayer");
        exoFactoryJava.setAllowCrossProtocolRedirects(true);
        if (!headers.isEmpty()) {
            exoFactoryJava.setDefaultRequestProperties(headers);
        }
        // Wrapping the HTTP factory lets the default data source also read local file, asset and
        // content URIs.
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(context, exoFactoryJava);
        DefaultMediaSourceFactory settings = new DefaultMediaSourceFactory(context);
        settings.setDataSourceFactory(dataSourceFactory);
        return settings;
    }
}
