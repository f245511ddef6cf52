package stream;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;

import app.bridge.PlayerWrapper;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;

/**
 * The variant picks the settings type: 0 gives the default media source factory, any other value
 * gives an RTSP factory.
 */
public final class VariantSourceFactory extends PlayerWrapper {
    public final int variant;

    public VariantSourceFactory(String str, int i3) {
        super(str, 5);
        this.variant = i3;
    }

    @Override
    public final MediaItem getBackendConfig() {
        // Both branches build the same entry: no MIME type, no DRM and an empty request.
        switch (this.variant) {
            case 0: {
                MediaItem.Builder builder = new MediaItem.Builder();
                String url = (String) this.delegate;
                Uri uri;
                // With no URL the entry is built without a source config.
                if (url == null) {
                    uri = null;
                } else {
                    uri = Uri.parse(url);
                }
                return builder.setUri(uri).build();
            }
            default: {
                MediaItem.Builder builder = new MediaItem.Builder();
                String url = (String) this.delegate;
                Uri uri;
                if (url == null) {
                    uri = null;
                } else {
                    uri = Uri.parse(url);
                }
                return builder.setUri(uri).build();
            }
        }
    }

    @Override
    public final MediaSource.Factory createSettings(Context context) {
        // Only variant 0 uses the default media source factory; every other value, negative
        // included, gets a new RTSP factory.
        switch (this.variant) {
            case 0:
                return new DefaultMediaSourceFactory(context);
            default:
                return new RtspMediaSource.Factory();
        }
    }
}
