package support.security

import android.os.Handler
import androidx.biometric.BiometricFragment
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricViewModel
import java.util.concurrent.Executor

// androidx.biometric 1.1.0 keeps the prompt fragment's and view model's members package-private:
// the prompt code reads and sets them by their names in the served jar.
private fun model(name: String) = BiometricViewModel::class.java.getDeclaredField(name).apply { isAccessible = true }

private fun fragment(name: String) = BiometricFragment::class.java.getDeclaredField(name).apply { isAccessible = true }

private fun BiometricFragment.run(name: String) = BiometricFragment::class.java.getDeclaredMethod(name).apply { isAccessible = true }.invoke(this)

var BiometricViewModel.executor: Executor?
    get() = model("mClientExecutor").get(this) as Executor?
    set(value) = model("mClientExecutor").set(this, value)

var BiometricViewModel.authenticationCallback: Any?
    get() = model("mClientCallback").get(this)
    set(value) = model("mClientCallback").set(this, value)

var BiometricViewModel.promptInfo: BiometricPrompt.PromptInfo?
    get() = model("mPromptInfo").get(this) as BiometricPrompt.PromptInfo?
    set(value) = model("mPromptInfo").set(this, value)

/** The crypto object a strong-biometrics-only prompt is given below API 30 when the caller has none. */
var BiometricViewModel.strongAuthFallback: BiometricPrompt.CryptoObject?
    get() = model("mCryptoObject").get(this) as BiometricPrompt.CryptoObject?
    set(value) = model("mCryptoObject").set(this, value)

/** The negative button's text when the prompt offers the device credential itself. */
var BiometricViewModel.credentialPasswordText: CharSequence?
    get() = model("mNegativeButtonTextOverride").get(this) as CharSequence?
    set(value) = model("mNegativeButtonTextOverride").set(this, value)

var BiometricViewModel.confirmingDeviceCredential: Boolean
    get() = model("mIsConfirmingDeviceCredential").getBoolean(this)
    set(value) = model("mIsConfirmingDeviceCredential").setBoolean(this, value)

val BiometricViewModel.delayPrompt: Boolean get() = model("mIsDelayingPrompt").getBoolean(this)

val BiometricFragment.viewModel: BiometricViewModel get() = fragment("mViewModel").get(this) as BiometricViewModel

val BiometricFragment.handler: Handler get() = fragment("mHandler").get(this) as Handler

fun BiometricFragment.allowsDeviceCredential() = run("isManagingDeviceCredentialButton") as Boolean

fun BiometricFragment.launchDeviceCredentialPrompt() {
    run("launchConfirmCredentialActivity")
}

fun BiometricFragment.showPrompt() {
    run("showPromptForAuthentication")
}
