package visitors

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue

/** Visits the elements of an annotation's array argument; finish ends the array. */
interface ArrayArgumentVisitor {
    fun addItem(value: Any?)

    fun addEnum(classId: ClassId, name: Name)

    fun addClassLiteral(literal: ClassLiteralValue)

    fun finish()
}
