package payco

/** The language of the Payco sign-in pages, with the locale code the pages take (userLocale). */
enum class PaycoLanguage(val localeCode: String) {
    KOREAN("ko_KR")
}
