/*
 * Holds a sharing button's label, its share message and a fill flag.
 */
package com.zenvitec.booster.internal.feature.component

internal data class SharingButtonComponent(
    val buttonText: String,
    val shareMessage: String,
    val isColorFilled: Boolean
)
