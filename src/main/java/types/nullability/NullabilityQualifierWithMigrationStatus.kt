package types.nullability

/**
 * Two instances are equal only when qualifier and isForWarningOnly both match.
 */
data class NullabilityQualifierWithMigrationStatus(
    val qualifier: NullabilityQualifier,
    val isForWarningOnly: Boolean
)
