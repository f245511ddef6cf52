package com.naver.ads.internal.video

/** VAST 4 Companion renderingMode; an unknown value falls back to the first. */
enum class RenderingMode { DEFAULT, END_CARD, CONCURRENT }

/** <CompanionAds required="all|any|none">. */
enum class Required { ALL, ANY, NONE }
