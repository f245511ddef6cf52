/*
 * Pairs a nullability qualifier with a flag marking whether it is for warning only, compared by
 * value.
 */
package types.nullability

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier

data class NullabilityQualifierWithMigrationStatus(
    val qualifier: NullabilityQualifier,
    val isForWarningOnly: Boolean
)
