package com.zenvitec.selberen.benefit.presentation.video

/** Why a video failed. */
enum class VideoErrorStatus {
    PLAY_ERROR_UNKNOWN,
}
