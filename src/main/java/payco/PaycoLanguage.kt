package payco

/** The language of the Payco sign-in pages. */
enum class PaycoLanguage {
    KOREAN
}
