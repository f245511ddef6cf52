package naver.ads.video;

import java.util.List;

/**
 * A playlist of items.
 */
public interface VideoPlaylist {
    /**
     * Gets the total number of items in the playlist.
     *
     * @return the total number of items in the playlist
     */
    int getSize();

    /**
     * Gets items that are part of the playlist.
     *
     * @return the items that are part of the playlist
     */
    List getItems();
}
