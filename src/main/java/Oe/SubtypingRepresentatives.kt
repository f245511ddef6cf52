package Oe

import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * A type that stands for other types in subtype checks (kotlin-reflect 2.2.0 dropped this capability;
 * no type of the library implements it now, so the checks fall through to the types themselves).
 */
interface SubtypingRepresentatives {
    val subTypeRepresentative: KotlinType
    val superTypeRepresentative: KotlinType

    fun sameTypeConstructor(type: KotlinType): Boolean
}
