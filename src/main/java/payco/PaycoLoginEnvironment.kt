package payco

/** The Payco server phase that sign-in talks to. */
enum class PaycoLoginEnvironment {
    DEMO,
    ALPHA,
    REAL
}
