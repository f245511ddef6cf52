package Pe

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.Variance

/**
 * The old type-checking procedure's shapes that kotlin-reflect 2.2.0 no longer has (or keeps private):
 * the projection kind an argument takes against its parameter, and the path node of the supertype search.
 */
enum class EnrichedProjectionKind {
    IN, OUT, INV, STAR;

    companion object {
        @JvmStatic
        fun fromVariance(variance: Variance): EnrichedProjectionKind = when (variance) {
            Variance.INVARIANT -> INV
            Variance.IN_VARIANCE -> IN
            Variance.OUT_VARIANCE -> OUT
        }
    }
}

/** One step of the breadth-first supertype search: the type reached and the node it was reached from. */
class SubtypePathNode(@JvmField val type: KotlinType, @JvmField val previous: SubtypePathNode?)

/** The @NotNull check of the callbacks' capture(type, projection): a null type is an argument violation. */
fun reportNullCaptureType(): Nothing = throw IllegalArgumentException(
    "Argument for @NotNull parameter 'type' of " +
        "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl.capture must not be null"
)
