/*
 * Works as a function object that, when invoked with an annotation descriptor builder, registers
 * qualifier presets under annFqName in one of twenty-one fixed patterns chosen by variant.
 * Patterns differ in how many addQualifiers and addMigrationQualifiers calls are made, how many
 * presets each call gets, and which presets are used. Some patterns also set the type kind to
 * BOOLEAN. Invoking the same instance twice on one builder repeats its calls.
 */
package types.nullability

import primitives.TypeKind

/**
 * Applies one predefined qualifier layout for [annFqName]; [variant] selects the layout.
 */
class AnnotationSetupLambda(
    val annFqName: String,
    val variant: Int
) : (AnnotationDescriptor) -> Unit {

    /**
     * Variants 0 to 19 each have a branch; any other value, negative or above 19, takes the else
     * branch.
     */
    override fun invoke(builder: AnnotationDescriptor) {
        when (variant) {
            // Unlike variant 14, which passes two presets in one call, this makes three separate
            // single-preset calls before setting the kind.
            0 -> {
                builder.addQualifiers(annFqName, QualifierPresets.COMMON_QUALIFIERS)
                builder.addQualifiers(annFqName, QualifierPresets.COMMON_QUALIFIERS)
                builder.addQualifiers(annFqName, QualifierPresets.COMMON_QUALIFIERS)
                builder.setTypeKind(TypeKind.BOOLEAN)
            }
            // One call carrying four copies of the common preset.
            1 -> {builder.addQualifiers(annFqName,
                QualifierPresets.COMMON_QUALIFIERS, QualifierPresets.COMMON_QUALIFIERS, QualifierPresets.COMMON_QUALIFIERS, QualifierPresets.COMMON_QUALIFIERS)}

            // Variants 2 and 3 register only migration qualifiers, with 2 adding the common preset
            // ahead of the alternate one.
            2 -> {builder.addMigrationQualifiers(annFqName, QualifierPresets.COMMON_QUALIFIERS, QualifierPresets.ALTERNATE_QUALIFIERS)}

            3 -> {builder.addMigrationQualifiers(annFqName, QualifierPresets.ALTERNATE_QUALIFIERS)}

            4 -> {builder.addQualifiers(annFqName, QualifierPresets.COMMON_QUALIFIERS, QualifierPresets.COMMON_QUALIFIERS)}
            5 -> {builder.addQualifiers(annFqName, QualifierPresets.COMMON_QUALIFIERS, QualifierPresets.ALTERNATE_QUALIFIERS)}

            // The result preset is used only in variants 6, 19 and the else branch, always through
            // addMigrationQualifiers.
            6 -> {builder.addMigrationQualifiers(annFqName, QualifierPresets.RESULT_QUALIFIERS)}

            // Only variants 0, 7, 8 and 14 set the type kind; every other layout leaves it
            // untouched.
            7 -> {builder.addQualifiers(annFqName, QualifierPresets.COMMON_QUALIFIERS)
                builder.setTypeKind(TypeKind.BOOLEAN)}

            8 -> {
                builder.addQualifiers(annFqName, QualifierPresets.COMMON_QUALIFIERS)
                builder.addQualifiers(annFqName, QualifierPresets.COMMON_QUALIFIERS)
                builder.setTypeKind(TypeKind.BOOLEAN)}

            9 -> {builder.addQualifiers(annFqName, QualifierPresets.COMMON_QUALIFIERS)}

            10 -> {builder.addQualifiers(annFqName, QualifierPresets.COMMON_QUALIFIERS)
                builder.addQualifiers(annFqName, QualifierPresets.COMMON_QUALIFIERS)}

            // Variants 11 and 12 register the same common preset both as a plain and as a
            // migration qualifier, and 12 adds one more plain call.
            11 -> {builder.addQualifiers(annFqName, QualifierPresets.COMMON_QUALIFIERS)
                    builder.addMigrationQualifiers(annFqName, QualifierPresets.COMMON_QUALIFIERS)}

            12 -> {builder.addQualifiers(annFqName, QualifierPresets.COMMON_QUALIFIERS)
                builder.addQualifiers(annFqName, QualifierPresets.COMMON_QUALIFIERS)
                builder.addMigrationQualifiers(annFqName, QualifierPresets.COMMON_QUALIFIERS)}

            13 -> {builder.addMigrationQualifiers(annFqName, QualifierPresets.COMMON_QUALIFIERS)}

            14 -> {
                builder.addQualifiers(annFqName, QualifierPresets.COMMON_QUALIFIERS, QualifierPresets.COMMON_QUALIFIERS)
                builder.setTypeKind(TypeKind.BOOLEAN)}

            // Variants 15 and 16 make identical calls.
            15 -> {builder.addMigrationQualifiers(annFqName, QualifierPresets.COMMON_QUALIFIERS, QualifierPresets.COMMON_QUALIFIERS)}

            16 -> {builder.addMigrationQualifiers(annFqName, QualifierPresets.COMMON_QUALIFIERS, QualifierPresets.COMMON_QUALIFIERS)}

            17 -> {builder.addQualifiers(annFqName, QualifierPresets.COMMON_QUALIFIERS, QualifierPresets.COMMON_QUALIFIERS)}

            18 -> {builder.addQualifiers(annFqName, QualifierPresets.COMMON_QUALIFIERS, QualifierPresets.COMMON_QUALIFIERS, QualifierPresets.COMMON_QUALIFIERS)}

            // Variant 19 matches the else branch call for call, so variant 20 or -1 behaves
            // exactly like 19.
            19 -> {
                builder.addQualifiers(annFqName, QualifierPresets.COMMON_QUALIFIERS)
                builder.addQualifiers(annFqName, QualifierPresets.COMMON_QUALIFIERS)
                builder.addMigrationQualifiers(annFqName, QualifierPresets.RESULT_QUALIFIERS)
            }

            else -> {
                builder.addQualifiers(annFqName, QualifierPresets.COMMON_QUALIFIERS)
                builder.addQualifiers(annFqName, QualifierPresets.COMMON_QUALIFIERS)
                builder.addMigrationQualifiers(annFqName, QualifierPresets.RESULT_QUALIFIERS)
            }
        }
    }
}
