package com.zenvitec.selberen.benefit.presentation.feed.entrypoint

/** The kind of slot a feed promotion is shown in. */
enum class PlacementType {
    CAROUSEL,
}
