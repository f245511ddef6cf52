package stream;

import android.content.Context;
import android.net.Uri;

import app.bridge.PlayerWrapper;

import checks.StateChecks;

import collections.ImmutableSequence;

import datasource.OkHttpDataSourceFactory;

import http.ExoFactoryJava;

import app.replay.LazyContext;

import media.ClippingBuilder;
import media.ClippingConfig;
import media.DrmBuilder;
import media.DrmConfig;
import media.LiveConfig;
import media.LiveConfigBuilder;
import media.MediaDetails;
import media.MediaEntry;
import media.RequestDetails;
import media.SourceConfig;

import source.Settings;
import source.SourceFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StreamSourceFactory extends PlayerWrapper {
    public final Map headers;
    public final StreamType streamType;

    /**
     * The headers map is kept as given and must not be null, since createSettings calls isEmpty on
     * it.
     */
    public StreamSourceFactory(String str, StreamType streamType2, HashMap hashMap) {
        super(str, 5);
        this.streamType = streamType2;
        this.headers = hashMap;
    }

    @Override
    public final MediaEntry getBackendConfig() {
        ClippingBuilder clippingBuilder = new ClippingBuilder();
        DrmBuilder drmBuilder = new DrmBuilder();
        List list = Collections.emptyList();
        ImmutableSequence emptySequence = ImmutableSequence.EMPTY;
        LiveConfigBuilder liveConfigBuilder = new LiveConfigBuilder();
        RequestDetails requestDetails = RequestDetails.EMPTY;
        String url = (String) this.delegate;
        Uri uri;
        // With no URL the entry is built without a source config.
        if (url == null) {
            uri = null;
        } else {
            uri = Uri.parse(url);
        }
        String mimeType;
        // Any other stream type leaves the MIME type null.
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
        // A DRM license URI is only allowed together with a scheme UUID.
        StateChecks.checkState(drmBuilder.licenseUri == null || drmBuilder.schemeUuid != null);
        // A DRM config is attached only when a scheme UUID is set.
        SourceConfig sourceConfig = uri != null
                ? new SourceConfig(uri, mimeType, drmBuilder.schemeUuid != null ? new DrmConfig(drmBuilder) : null, list, null,
                emptySequence, null, -9223372036854775807L) : null;
        return new MediaEntry("", new ClippingConfig(clippingBuilder), sourceConfig, new LiveConfig(liveConfigBuilder), MediaDetails.EMPTY, requestDetails);
    }

    @Override
    public final SourceFactory createSettings(Context context) {
        ExoFactoryJava exoFactoryJava = new ExoFactoryJava(1);
        Map headers = this.headers;
        // The key lookup is exact, so a differently cased user agent key falls back to
        // "ExoPlayer"; all headers are still added below.
        exoFactoryJava.userAgent = !headers.isEmpty() && headers.containsKey("User-Agent") ? (String) headers.get("User-Agent") : "ExoPlayer";
        exoFactoryJava.followRedirects = true;
        if (!headers.isEmpty()) {
            exoFactoryJava.addHeader(headers);
        }
        OkHttpDataSourceFactory dataSourceFactory = new OkHttpDataSourceFactory(context, exoFactoryJava);
        Settings settings = new Settings(context);
        settings.dataSourceFactory = dataSourceFactory;
        LazyContext loader = settings.loader;
        // Changing the data source factory drops the cached suppliers and factories, so none built
        // with the old one are reused.
        if (dataSourceFactory != loader.dataSourceFactory) {
            loader.dataSourceFactory = dataSourceFactory;
            ((HashMap) loader.suppliers).clear();
            ((HashMap) loader.factories).clear();
        }
        return settings;
    }
}
