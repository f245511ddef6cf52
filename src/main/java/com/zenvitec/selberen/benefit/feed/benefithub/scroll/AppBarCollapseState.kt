package com.zenvitec.selberen.benefit.feed.benefithub.scroll

/** Where the feed's app bar stands: fully open, fully collapsed, or in between. */
enum class AppBarCollapseState { EXPANDED, COLLAPSED, IDLE }
