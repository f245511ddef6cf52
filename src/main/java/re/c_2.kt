package re

import app.dispatch6.MultiHandler
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArgumentVisitor
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue

/**
 * Collects a string array argument of the header annotation that [visitor] (a MultiHandler over a
 * [d_2]) reads: kind 0 into its data, kind 1 into its strings, set when the array ends.
 */
class c_2(val visitor: MultiHandler, val kind: Int) : AnnotationArrayArgumentVisitor {
    private val values = ArrayList<String>()

    override fun visit(value: Any?) {
        if (value is String) values.add(value)
    }

    override fun visitEnum(enumClassId: ClassId, enumEntryName: Name) {}

    override fun visitClassLiteral(value: ClassLiteralValue) {}

    override fun visitAnnotation(classId: ClassId): AnnotationArgumentVisitor? = null

    override fun visitEnd() {
        val header = visitor.target as d_2
        if (kind == 0) header.d = values.toTypedArray() else header.e = values.toTypedArray()
    }
}
