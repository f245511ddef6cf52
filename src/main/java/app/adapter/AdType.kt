package app.adapter

/**
 * How a native ad's premium (media extension) part resolved; EventReporterQueries sends [value]
 * as "prm" unless the ad is NOT_PREMIUM. app.provider.PremiumStatus is the same thing.
 */
enum class AdType(val value: Int) {
    NOT_PREMIUM(0),
    PREMIUM(1),
    PREMIUM_BUT_FAILED(2)
}
