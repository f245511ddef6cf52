package com.zenvitec.selberen.benefit.base.internal.luckybox.domain.model

/** The server answered 409: the day's reward was already given. */
class LuckyBoxAlreadyRewardedError : Exception("Lucky box reward already given")
