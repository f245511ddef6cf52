package com.naver.ads.video.player

/** The out-stream ad controllers that a playback view drives. */
typealias AdPlaybackListener = vast.OutStreamAdController
