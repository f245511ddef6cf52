package stream;

/**
 * The streaming format of an HTTP video asset (video_player's StreamingFormat): StreamSourceFactory
 * gives SMOOTH, DYNAMIC_ADAPTIVE and HTTP_LIVE their MIME types; UNKNOWN leaves the type null.
 */
public enum StreamType {
    UNKNOWN,
    SMOOTH,
    DYNAMIC_ADAPTIVE,
    HTTP_LIVE
}
