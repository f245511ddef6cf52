package com.naver.gfpsdk.internal

// The short names the SDK's callers use for these data classes.
typealias b_2 = Ad
typealias g_2 = AdInfo
typealias v_2 = EventTracking
typealias b2_2 = ViewableImpConfig
typealias e_2 = AdCallResponse
typealias j0_2 = Head
typealias p0_2 = InitializationResponse
typealias a_2 = ActiveViewImpressionType
typealias s_2 = EventReporterQueries
typealias l_2 = AutoPlayConfig
