// Stand-in for the BuzzBanner mediator's ad error.
package com.zenvitec.buzzsdkmediator.buzzbanner

data class AdError(val message: String)
