package stream;

import android.content.Context;
import android.net.Uri;

import androidx.media3.exoplayer.rtsp.RtspMediaSource;

import app.bridge.PlayerWrapper;

import checks.StateChecks;

import collections.ImmutableSequence;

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
import java.util.List;

/**
 * The variant picks the settings type: 0 gives plain Settings, any other value gives an RTSP
 * factory.
 */
public final class VariantSourceFactory extends PlayerWrapper {
    public final int variant;

    public VariantSourceFactory(String str, int i3) {
        super(str, 5);
        this.variant = i3;
    }

    @Override
    public final MediaEntry getBackendConfig() {
        // Both branches build the same entry: no MIME type, no DRM and an empty request.
        switch (this.variant) {
            case 0: {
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
                // A DRM license URI is only allowed together with a scheme UUID.
                StateChecks.checkState(drmBuilder.licenseUri == null || drmBuilder.schemeUuid != null);
                // A DRM config is attached only when a scheme UUID is set.
                SourceConfig sourceConfig = uri != null
                        ? new SourceConfig(uri, null, drmBuilder.schemeUuid != null ? new DrmConfig(drmBuilder) : null, list, null,
                        emptySequence, null, -9223372036854775807L) : null;
                return new MediaEntry("", new ClippingConfig(clippingBuilder), sourceConfig, new LiveConfig(liveConfigBuilder), MediaDetails.EMPTY, requestDetails);
            }
            default: {
                ClippingBuilder clippingBuilder = new ClippingBuilder();
                DrmBuilder drmBuilder = new DrmBuilder();
                List list = Collections.emptyList();
                ImmutableSequence emptySequence = ImmutableSequence.EMPTY;
                LiveConfigBuilder liveConfigBuilder = new LiveConfigBuilder();
                RequestDetails requestDetails = RequestDetails.EMPTY;
                String url = (String) this.delegate;
                Uri uri;
                if (url == null) {
                    uri = null;
                } else {
                    uri = Uri.parse(url);
                }
                StateChecks.checkState(drmBuilder.licenseUri == null || drmBuilder.schemeUuid != null);
                SourceConfig sourceConfig = uri != null
                        ? new SourceConfig(uri, null, drmBuilder.schemeUuid != null ? new DrmConfig(drmBuilder) : null, list, null,
                        emptySequence, null, -9223372036854775807L) : null;
                return new MediaEntry("", new ClippingConfig(clippingBuilder), sourceConfig, new LiveConfig(liveConfigBuilder), MediaDetails.EMPTY, requestDetails);
            }
        }
    }

    @Override
    public final SourceFactory createSettings(Context context) {
        // Only variant 0 uses the default Settings; every other value, negative included, gets a
        // new RTSP factory.
        switch (this.variant) {
            case 0:
                return new Settings(context);
            default:
                return new RtspMediaSource.Factory();
        }
    }
}
