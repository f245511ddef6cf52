// Stand-in for the adcash ad network's ad error (the adcash SDK is not in this tree).
package com.zenrovel.cashblock.unit.adcash

data class AdError(val message: String)
