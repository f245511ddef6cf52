/*
 * Describes a type constructor as text, one fact per line: its rendering, hash and class, then
 * each enclosing declaration's qualified name and class, innermost first.
 */
package ia

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor

/** A type constructor described for an assertion message: itself, then each declaration it sits in. */
fun debugInfo(constructor: TypeConstructor): String = buildString {
    append("type: ").append(constructor).append('\n')
    append("hashCode: ").append(constructor.hashCode()).append('\n')
    append("javaClass: ").append(constructor.javaClass.canonicalName).append('\n')
    // A constructor with no declaration descriptor stops after the first three lines.
    var declaration: DeclarationDescriptor? = constructor.declarationDescriptor
    while (declaration != null) {
        append("fqName: ").append(DescriptorRenderer.FQ_NAMES_IN_TYPES.render(declaration)).append('\n')
        append("javaClass: ").append(declaration.javaClass.canonicalName).append('\n')
        declaration = declaration.containingDeclaration
    }
}
