/*
 * The two kinds of media a track can carry.
 */
package track;

public enum MediaType {
    AUDIO,
    VIDEO
}
