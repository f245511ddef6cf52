package ad.view

/** The options a rewarded ad request hands its adapter (none are read yet). */
class RewardedAdOptions
