package com.naver.ads.internal.video

// The short names the VAST parsers and TypedParcelCreator give the classes of this package.
typealias d1_2 = VerificationImpl
typealias d_2 = AdSystemImpl
typealias c0_2 = PricingImpl
typealias e_2 = AdvertiserImpl
internal typealias e0_2 = ResolvedAdPodInfoImpl
internal typealias g0_2 = VastResolvedCompanion
internal typealias i0_2 = VastResolvedIcon
internal typealias k0_2 = ResolvedLinearImpl
internal typealias m0_2 = ResolvedNonLinearImpl
internal typealias n0_b = ResolvedAdImpl
typealias f_2 = CategoryImpl
typealias g_2 = ClosedCaptionFile
typealias l_2 = XmlNode
typealias l1 = ViewableImpressionImpl
typealias p_2 = InteractiveCreativeFileImpl
typealias r_2 = JavaScriptResourceImpl
typealias r0_2 = StaticResourceImpl
internal typealias s_2 = LinearAdSelection
typealias s0_2 = TrackingImpl
typealias u_2 = MediaFileImpl
typealias v0_2 = UniversalAdIdImpl
typealias w_2 = MezzanineImpl
internal typealias y_2 = NonLinearAd
internal typealias y0_2 = ExtraData
internal typealias CreativeTracking = ExtraData
typealias VerificationResource = JavaScriptResourceImpl
typealias VastResolvedStaticResource = StaticResourceImpl
typealias VastResolvedTrackingEvent = TrackingImpl
typealias VastResolvedUniversalAdId = UniversalAdIdImpl
typealias VastResolvedCreativeExtension = XmlNode
