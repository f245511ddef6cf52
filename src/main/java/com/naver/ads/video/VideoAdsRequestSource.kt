package com.naver.ads.video

import android.os.Parcelable

/** Where a video ad request's ads come from (VastRequestSource: a VAST URI or VAST XML). */
abstract class VideoAdsRequestSource : Parcelable
