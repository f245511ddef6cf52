package diagnostics

/** Told what the profile installer found: a diagnostic, and an install result (its code and data). */
interface DiagnosticsCallback {
    fun logProfileDiagnostic()

    fun logResult(resultCode: Int, data: Any?)
}
