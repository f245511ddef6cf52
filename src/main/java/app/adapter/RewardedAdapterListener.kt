package app.adapter

/**
 * What a rewarded adapter tells its owner. The calls on it (load, start, complete, click, close,
 * errors) are lost in this source, so it declares none; StubHandler(29) stands in when none is set.
 */
interface RewardedAdapterListener
