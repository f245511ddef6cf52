package app.adapter

import ads2.AdFormat
import ads2.AdNetwork
import ads2.AdType2

/**
 * Marks an adapter class that a provider configuration offers (the registry keeps only the marked
 * ones) with what it serves: the mediator picks the first adapter whose creative and render types
 * hold the ad's and whose product type is the request's.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class AdapterProvider(
    val creativeType: Array<AdFormat> = [],
    val renderType: Array<AdNetwork> = [],
    val productType: AdType2 = AdType2.BANNER,
)
