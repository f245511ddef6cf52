package com.naver.ads.internal.video

// The names the VAST model's callers give some classes of this package.
internal typealias CreativeTracking = ExtraData
typealias VerificationResource = JavaScriptResourceImpl
typealias VastResolvedStaticResource = StaticResourceImpl
typealias VastResolvedTrackingEvent = TrackingImpl
typealias VastResolvedUniversalAdId = UniversalAdIdImpl
typealias VastResolvedCreativeExtension = XmlNode
