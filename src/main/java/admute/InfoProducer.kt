package admute

import adinfo.AdInfo
import flow.Producer

/** The producer MediaUtils makes: it holds the ad info it was made from. */
class InfoProducer(@JvmField val info: AdInfo) : Producer
