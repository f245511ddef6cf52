// Stand-in for the roulette game SDK (see FeedGame): the listener name its integration uses.
package com.zenvitec.selberen.benefit.presentation.feed.game;

public interface FeedGameStartListener extends FeedGame.Listener {
}
