// Stand-in for the roulette game SDK that the reward feed's event zone embeds (not in this source
// tree, served by no registry): the game's listener type.
package com.zenvitec.selberen.benefit.presentation.feed.game;

public interface FeedGame {
    /** The game's answer to start(), and its screen's lifecycle; each is a no-op unless overridden. */
    interface Listener {
        default void onSuccess() {}

        default void onFailure() {}

        default void onResume() {}

        default void onPause() {}

        default void onClose() {}
    }
}
