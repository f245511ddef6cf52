package ad.view

/**
 * The reward a rewarded ad grants when its video completes. The NDA adapter grants the default
 * one, which its completion log states as type "NDA", amount 1.
 */
class RewardItem(val type: String = "NDA", val amount: Int = 1)
