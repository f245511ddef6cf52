/*
 * Lists the video MIME types a media file can have, each constant holding its MIME string.
 */
package naver.ads.video;

public enum MimeType {
    STREAMING_M3U8("application/x-mpegURL"),
    STREAMING_VND_APPLE_MPEGURL("application/vnd.apple.mpegurl"),
    PROGRESSIVE_MP4("video/mp4");

    public final String mimeType;

    MimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
