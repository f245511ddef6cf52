package com.zenvitec.booster.internal.feature.bievent.di

import com.zenvitec.booster.internal.feature.userevent.UserEventTracker

/** The BI event store that UserEventTracker sends tracked events to. */
@BoosterBIScope
internal interface BoosterBIComponent {
    fun inject(userEventTracker: UserEventTracker)

    interface Builder {
        fun build(): BoosterBIComponent
    }
}
