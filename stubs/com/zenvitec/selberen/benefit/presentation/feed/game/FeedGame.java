// Stand-in for the roulette game SDK that the reward feed's event zone embeds (not in this source
// tree, served by no registry): the game's listener type.
package com.zenvitec.selberen.benefit.presentation.feed.game;

public interface FeedGame {
    /** The game's answer to start(). */
    interface Listener {
        void onSuccess();

        void onFailure();
    }
}
