package types.nullability

import descriptors.ItemSequence

/**
 * Either field may be null; data-class equality compares both.
 */
data class EnhancementResult<out T>(
    val result: T?,
    val enhancementAnnotations: ItemSequence?
)
