package com.zenvitec.booster.internal.feature.campaign.domain.model

/** Something a campaign page shows over itself: a reward message, a toast or a pop-up. */
interface DialogComponent
