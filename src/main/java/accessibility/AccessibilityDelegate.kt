package accessibility

import androidx.core.view.AccessibilityDelegateCompat

/**
 * The SDK's accessibility delegates, one class for several views, picked by [kind]. Kind 3 is set
 * on the rewarded video's end card (RewardVideoDecorator); the tree tells nothing it changes from
 * the default delegate, so it adds nothing to it.
 */
class AccessibilityDelegate(val kind: Int) : AccessibilityDelegateCompat()
