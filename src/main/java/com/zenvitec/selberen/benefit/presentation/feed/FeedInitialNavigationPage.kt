package com.zenvitec.selberen.benefit.presentation.feed

/** The page the feed opens on top of itself when it first shows. */
enum class FeedInitialNavigationPage { LUCKYBOX }
