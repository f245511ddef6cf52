/*
 * Gathers unrelated static helpers in the companion object. They parse banner placement parameters
 * and an initialization JSON object, and feed the element values of runtime annotation instances
 * into an annotation-argument visitor. They also map function parameters to JVM types through
 * Kotlin reflection descriptors, and do small integer, byte and collection conversions.
 * visitAnnotationArguments calls itself for nested annotations and uses toJavaTypeId for class
 * literals, and parameterBoxingDiffers calls getJvmParameterType for each parameter pair. The only
 * shared state is the six mutable static fields, and subclasses supply the two abstract state
 * setters.
 */
package app.common

import android.content.Context
import android.os.StrictMode
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import annotations.SimpleArgumentTypes
import app.tasks.Preconditions
import app.util.ContextUtils
import appcontext.AppContextHolder
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns as BuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import codec.AdCodec
import com.google.android.gms.internal.ads.Ha_2
import com.google.android.gms.internal.measurement.F1_2
import com.google.android.gms.internal.measurement.e2_2
import com.naver.gfpsdk.internal.InitializationResponse
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue as ClassLiteral
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor as CallableDeclaration
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as ClassDeclaration
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor as FunctionDeclaration
import kotlin.reflect.jvm.internal.impl.descriptors.Named as NamedDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor as ParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueDescriptor as TypedValueDescriptor
import java.lang.reflect.Method
import java.net.URLEncoder
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.Callable
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaClassDescriptor as JavaClassDeclaration
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaMethodDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType as JvmPrimitive
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArgumentVisitor
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType.Object as ObjectJvmType
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType.Primitive as PrimitiveJvmType
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingMode
import logging.SafeLog
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap as JavaToKotlinMap
import mraid.NativeAdCallback
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import org.json.JSONObject
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinMethodsWithSpecialGenericSignature as BuiltinOverrides
import primitives.CharDigits
import primitives.IntArrayList
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt as ReflectClassIds
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils as DescriptorUtil
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt as TypeMapper
import kotlin.reflect.jvm.internal.impl.types.TypeUtils as TypeNullability
import vast.ValueMapper

/**
 * Abstract AdCodec whose subclasses must implement the enabled and active setters; all concrete
 * helpers live in the companion and need no instance.
 */
abstract class CommonUtils : AdCodec {
    abstract fun setEnabledState(enabled: Boolean)
    abstract fun setActiveState(click: Boolean)

    companion object {
        // Each of the five keys is required and must hold a String, and each value is null-checked
        // before the cast. A non-String value fails the cast, and a non-numeric string makes toInt
        // throw NumberFormatException, so one bad entry aborts the whole parse. The four size and
        // offset values are read as dp, converted through ContextUtils.dipToPx, and truncated by
        // toInt, so a converted 137.5 becomes 137.
        @JvmStatic
        fun parseBannerParams(
            context: Context,
            bannerParam: Map<String, Any?>,
        ): NativeAdCallback {
            val width =
                bannerParam["width"].let {
                    Preconditions.checkNotNull(it, "width is null.")
                    ContextUtils.dipToPx(context, (it as String).toInt()).toInt()
                }

            val height =
                bannerParam["height"].let {
                    Preconditions.checkNotNull(it, "height is null.")
                    ContextUtils.dipToPx(context, (it as String).toInt()).toInt()
                }

            val offsetX =
                bannerParam["offsetX"].let {
                    Preconditions.checkNotNull(it, "offsetX is null.")
                    ContextUtils.dipToPx(context, (it as String).toInt()).toInt()
                }

            val offsetY =
                bannerParam["offsetY"].let {
                    Preconditions.checkNotNull(it, "offsetY is null.")
                    ContextUtils.dipToPx(context, (it as String).toInt()).toInt()
                }

            val allowOffscreen =
                bannerParam["allowOffscreen"].let {
                    // String.toBoolean yields true only for "true" in any letter case; every other
                    // string, such as "1" or "yes", gives false.
                    Preconditions.checkNotNull(it, "allowOffscreen is null.")
                    (it as String).toBoolean()
                }

            return NativeAdCallback(width, height, offsetX, offsetY, allowOffscreen)
        }

        // Returns null for a null input, and also when anything inside the outer runCatching
        // throws, so callers cannot tell a missing object from a malformed one. Missing fields
        // take the org.json opt defaults rather than failing.
        @JvmStatic
        fun parseConfig(jsonObject: JSONObject?): InitializationResponse? =
            jsonObject?.let { json ->
                runCatching {
                    json.run {
                        val uid: String = optString("uid")
                        val providerArray = optJSONArray("providers")
                        // Each provider element goes through ValueMapper.PARSE_PLACE. Null results
                        // are dropped and the rest are cast to Provider, so the list can be
                        // shorter than the JSON array.
                        val mapper = ValueMapper.PARSE_PLACE
                        val providers = ArrayList<InitializationResponse.Provider>()
                        if (providerArray != null) {
                            val length = providerArray.length()
                            for (i in 0 until length) {
                                // getJSONObject throws JSONException when an element is not an
                                // object, and the outer runCatching turns that into a null result
                                // for the whole response, not just a skipped provider.
                                val provider = mapper.invoke(providerArray.getJSONObject(i))
                                if (provider != null) {
                                    providers.add(provider as InitializationResponse.Provider)
                                }
                            }
                        }

                        // The inner runCatching confines a failure to this block, so a bad
                        // logConfig leaves logConfig null while the rest of the response still
                        // parses. A missing crashReportEnable reads as false.
                        val logConfig =
                            optJSONObject("logConfig")?.let {
                                runCatching {
                                    val crashReportEnable: Boolean = it.optBoolean("crashReportEnable")
                                    InitializationResponse.LogConfig(crashReportEnable)
                                }.getOrNull()
                            }
                        // Same containment as logConfig; a missing code reads as 0 through optInt.
                        val error =
                            optJSONObject("error")?.let {
                                runCatching {
                                    val code: Int = it.optInt("code")
                                    val message: String = it.optString("message")
                                    InitializationResponse.Error(code, message)
                                }.getOrNull()
                            }

                        // An absent timestamp becomes 0, which callers receive as an ordinary
                        // value.
                        val sdkInitLastUpdateMillis = optLong("sdkInitLastUpdateMillis", 0)
                        InitializationResponse(uid, providers, logConfig, error, sdkInitLastUpdateMillis)
                    }
                }.getOrNull()
            }

        // Invokes every declared method of the annotation type on the instance to read its element
        // value, then reports that value to the visitor by kind. The kinds are a Class literal, a
        // type listed in SimpleArgumentTypes.TYPES, an enum constant, a nested annotation (handled
        // by recursing with the visitor it returns), or an array. Other kinds throw. Reflection
        // gives declared methods in no fixed order, so visit order can vary, and visitEnd is
        // called once after all elements.
        @JvmStatic
        fun visitAnnotationArguments(
            visitor: AnnotationArgumentVisitor,
            annotation: Annotation,
            annotationClass: Class<*>,
        ) {
            annotationClass.declaredMethods.forEach { method ->
                val value =
                    try {
                        // An element whose method throws IllegalAccessException is left out, and
                        // the loop goes on with the next method.
                        method.invoke(annotation)!!
                    } catch (e: IllegalAccessException) {
                        // Skip this one
                        return@forEach
                    }
                val name = Name.identifier(method.name)

                // The runtime class is first compared exactly against Class and then against the
                // simple-type set; only after that are the subtype checks tried.
                when (val valueClass = value.javaClass) {
                    Class::class.java -> visitor.visitClassLiteral(name, toJavaTypeId(value as Class<*>))
                    in SimpleArgumentTypes.TYPES ->
                        visitor.visit(
                            name,
                            value,
                        )
                    else -> {
                        if (Enum::class.java.isAssignableFrom(valueClass)) {
                            // An enum constant with its own body is an anonymous subclass whose
                            // isEnum is false, so enclosingClass is used to reach the declaring
                            // enum type for the ClassId.
                            val enumClass =
                                if (valueClass.isEnum) valueClass else valueClass.enclosingClass
                            visitor.visitEnum(
                                name,
                                ReflectClassIds.getClassId(enumClass),
                                Name.identifier((value as Enum<*>).name),
                            )
                        } else if (Annotation::class.java.isAssignableFrom(valueClass)) {
                            // A runtime annotation instance is a proxy that implements its
                            // annotation interface, and single() takes that one interface; it
                            // throws if there is not exactly one.
                            val nestedAnnotationClass = valueClass.interfaces.single()
                            val nestedVisitor =
                                visitor.visitAnnotation(
                                    name,
                                    ReflectClassIds.getClassId(nestedAnnotationClass),
                                )
                            // A null nested visitor means the caller wants no details for this
                            // element, so the whole nested annotation is skipped.
                            if (nestedVisitor != null) {
                                visitAnnotationArguments(
                                    nestedVisitor,
                                    value as Annotation,
                                    nestedAnnotationClass,
                                )
                            }
                        } else if (valueClass.isArray) {
                            val arrayVisitor = visitor.visitArray(name)
                            if (arrayVisitor != null) {
                                // The declared component type, not each element, decides how the
                                // array is reported, and for enums the ClassId is computed once
                                // for all elements.
                                val elementClass = valueClass.componentType
                                if (elementClass.isEnum) {
                                    val enumClassId = ReflectClassIds.getClassId(elementClass)
                                    for (enumValue in value as Array<*>) {
                                        arrayVisitor.visitEnum(
                                            enumClassId,
                                            Name.identifier((enumValue as Enum<*>).name),
                                        )
                                    }
                                } else if (elementClass == Class::class.java) {
                                    for (classValue in value as Array<*>) {
                                        arrayVisitor.visitClassLiteral(toJavaTypeId(classValue as Class<*>))
                                    }
                                } else {
                                    for (arrayItemValue in value as Array<*>) {
                                        arrayVisitor.visit(arrayItemValue)
                                    }
                                }
                                // The array visitor is closed only when one was returned, after
                                // all of its elements are reported.
                                arrayVisitor.visitEnd()
                            }
                        } else {
                            // Reached for any value that is not a Class, simple type, enum,
                            // annotation or array; the exception ends the whole visit, so visitEnd
                            // is not called.
                            throw UnsupportedOperationException(
                                "Unsupported annotation argument value ($valueClass): $value",
                            )
                        }
                    }
                }
            }

            visitor.visitEnd()
        }

        // Six @JvmField statics, all starting null, that Java code sees as plain mutable static
        // fields with no synchronization.
        @JvmField
        var cachedClass: Class<*>? = null

        @JvmField
        var firstMethod: Method? = null

        @JvmField
        var secondMethod: Method? = null

        @JvmField
        var thirdMethod: Method? = null

        @JvmField
        var fourthMethod: Method? = null

        @JvmField
        var fifthMethod: Method? = null

        // Shifts the 16-byte block left by one bit as a single big-endian number. If the top bit
        // of the first byte was set, it also XORs 0x87 into the last byte. Example: a block whose
        // first byte is 0x80 and whose other bytes are 0 yields fifteen zero bytes followed by
        // 0x87; a last byte of 0x01 alone yields 0x02 there.
        @JvmStatic
        fun doubleBlock(value: ByteArray): ByteArray {
            // Any length other than 16 throws IllegalArgumentException before work starts.
            require(value.size == 16) { "value must be a block." }

            val result = ByteArray(16)
            run {
                var i = 0
                while (i < 16) {
                    // The multiply happens on the sign-extended Int, so the 0xFE mask drops the
                    // high bits and clears bit 0, leaving room for the carry.
                    result[i] = ((value[i] * 2) and 0xFE).toByte()
                    if (i < 15) {
                        // The carry into bit 0 is the top bit of the next byte: shr 7 on a
                        // sign-extended byte gives -1 or 0, and the mask keeps 1 or 0.
                        result[i] = (result[i].toInt() or ((value[i + 1].toInt() shr 7) and 1)).toByte()
                    }
                    i++
                }
            }
            // For the same reason, shr 7 of the first byte is all ones when its top bit was set,
            // so the mask leaves exactly 0x87; otherwise it leaves 0, and the XOR changes nothing.
            result[15] = (result[15].toInt() xor ((value[0].toInt() shr 7) and 0x87)).toByte()
            return result
        }

        // Does nothing when there is no input connection or the editor already has hint text.
        @JvmStatic
        fun scanViewParents(
            connection: InputConnection?,
            editorInfo: EditorInfo,
            view: View,
        ) {
            if (connection == null || editorInfo.hintText != null) {
                return
            }
            // Walks up to the outermost view parent.
            var parent: ViewParent? = view.parent

            // The loop ends at the first parent that is not a View, which is null when the view is
            // not attached.
            while (parent is View) {
                parent = parent.parent
            }
        }

        // Copies the current thread policy with disk reads and writes also allowed, runs the
        // callable under it, and always puts the old policy back. Any Throwable, including one
        // from the callable, is logged and passed to Ha_2 with a tag, and the method then returns
        // null. A null result can therefore mean either a failure or a callable that returned
        // null.
        @JvmStatic
        fun runWithLaxStrictMode(
            context: Context,
            callable: Callable<*>,
        ): Any? =
            try {
                val threadPolicy = StrictMode.getThreadPolicy()
                try {
                    StrictMode.setThreadPolicy(
                        StrictMode.ThreadPolicy.Builder(threadPolicy).permitDiskReads().permitDiskWrites().build(),
                    )
                    callable.call()
                } finally {
                    // Restoring in finally keeps the relaxed policy from staying on this thread
                    // after the call, even when the callable throws.
                    StrictMode.setThreadPolicy(threadPolicy)
                }
            } catch (t: Throwable) {
                SafeLog.error("Unexpected exception.", t)
                Ha_2.a(context).b("StrictModeUtil.runWithLaxStrictMode", t)
                null
            }

        // Linear scan of the half-open range [startInclusive, endExclusive) that returns the first
        // matching index, or -1. An empty or reversed range returns -1 at once, and bounds outside
        // the array throw. Example: value 5 in [5, 7, 5] over 1 until 3 returns 2.
        @JvmStatic
        fun indexOfInRange(
            value: Int,
            startInclusive: Int,
            endExclusive: Int,
            values: IntArray,
        ): Int {
            for (i in startInclusive until endExclusive) {
                if (values[i] == value) {
                    return i
                }
            }
            return (-1)
        }

        @JvmStatic
        fun getSystemLocaleTag(): String {
            // Uses the first locale of the application context's configuration.
            val locale = AppContextHolder.get().resources.configuration.locales[0]
            if (locale.toString().isEmpty()) {
                return "ko_KR"
            }
            val localeString = locale.toString()
            // If URL encoding changes the string, it holds characters outside the unreserved set,
            // and only language and country are kept. Example: Java renders a locale with a script
            // as "en_US_#Latn", the '#' encodes to %23, so "en_US" is returned; "ko_KR" encodes
            // unchanged and is returned as is.
            val encodedLocale = URLEncoder.encode(localeString, "utf-8")
            return if (localeString == encodedLocale) localeString else "${locale.language}_${locale.country}"
        }

        // Accepts an optional leading minus followed only by characters whose CharDigits.VALUES
        // entry is 0 through 9. Non-ASCII characters are rejected, and there is no special
        // handling of '+'. Returns null for an empty string, a lone "-", any other character, or a
        // value outside the Int range.
        @JvmStatic
        fun parseIntOrNull(s: String): Int? {
            if (s.isEmpty()) return null

            // Handle leading minus sign
            var i = 0
            val isNegative = s[i] == '-'
            if (isNegative) {
                i++
            }
            if (i == s.length) return null

            // The value is built as a negative number, because Long.MIN_VALUE has no positive
            // counterpart, so the widest magnitude can be accumulated before the sign is applied.
            var result: Long = 0

            for (statementAt in i until s.length) {
                val parsedValue =
                    if (s[statementAt] < '\u0080') CharDigits.VALUES[s[statementAt].code].toInt() else (-1)
                if (parsedValue < 0 || parsedValue >= 10) {
                    return null
                }

                // Checked before multiplying, so result * 10 cannot wrap past Long.MIN_VALUE.
                if (result < Long.MIN_VALUE / 10) return null // too small
                result *= 10
                // Checked before subtracting the digit, for the same reason.
                if (result < Long.MIN_VALUE + parsedValue) return null // too small
                result -= parsedValue
            }

            val parsed: Long =
                if (isNegative) {
                    result
                } else {
                    // Negating Long.MIN_VALUE would wrap back to itself, so a positive input of
                    // that magnitude is rejected.
                    if (result == Long.MIN_VALUE) return null
                    -result
                }
            // The Long round-trip narrows to Int: "2147483648" becomes 2147483648L, which does not
            // survive toInt, so null is returned, while "-2147483648" gives Int.MIN_VALUE.
            return if (parsed == parsed.toInt().toLong()) parsed.toInt() else null
        }

        // Always returns a new array. For an IntArrayList only its live range [start, end) of the
        // backing array is copied. Other collections must hold only Numbers, else the cast throws.
        // Number.toInt truncates, so 3.9 becomes 3.
        @JvmStatic
        fun toIntArray(collection: Collection<*>): IntArray {
            if (collection is IntArrayList) {
                return Arrays.copyOfRange(collection.array, collection.start, collection.end)
            }
            return collection.toTypedArray().let { array ->
                val size = array.size
                val result = IntArray(size)
                for (i in 0 until size) {
                    result[i] = (array[i] as Number).toInt()
                }
                result
            }
        }

        @JvmStatic
        fun singletonSet(e: Any?): Set<Any?> = Collections.singleton(e)

        // Narrows with toInt and passes the message, whether the value survived the round-trip and
        // the original value to F1_2.j before returning the narrowed result. Example: 2147483648
        // narrows to Int.MIN_VALUE with the flag false.
        @JvmStatic
        fun checkedToInt(value: Long): Int {
            val result = value.toInt()
            F1_2.j(
                "Out of range: %s",
                result.toLong() == value,
                value,
            )
            return result
        }

        // The upper bound is fixed at 1073741823. A min above it throws IllegalArgumentException
        // with a message built by e2_2.p. Otherwise size is clamped into [min, 1073741823]: size 5
        // with min 10 gives 10, and size 2000000000 gives 1073741823.
        @JvmStatic
        fun clampToMax(
            size: Int,
            min: Int,
        ): Int {
            if (min > 1073741823) {
                throw IllegalArgumentException(
                    e2_2.p(
                        "min (%s) must be less than or equal to max (%s)",
                        min,
                        1073741823,
                    ),
                )
            }
            return Math.min(Math.max(size, min), 1073741823)
        }

        /**
         * Maps a zero-based ordinal to its value from 1 to 3, falling back to 1.
         */
        @JvmStatic
        fun decodeOrdinal(num: Int): Int {
            val values = intArrayOf(1, 2, 3)
            for (i in 0 until 3) {
                val value = values[i]
                // num 0, 1 and 2 return 1, 2 and 3; any other num, including negatives, matches
                // nothing and reaches the fallback.
                if (value - 1 == num) {
                    return value
                }
            }
            return 1
        }

        // Maps a function parameter's type to a JVM type, and in two cases first makes the type
        // nullable, which turns a primitive into its boxed type. The first case is a non-Java,
        // non-builtin one-parameter "remove" whose parameter maps to int and which overrides
        // MutableCollection's erased remove(Object). The second is a one-parameter function of a
        // builtin primitive class whose parameter is that same class. Every other case maps the
        // declared type as is.
        @JvmStatic
        fun getJvmParameterType(
            property: FunctionDeclaration,
            parameter: ParameterDescriptor,
        ): JvmType {
            val size = property.valueParameters.size
            if (size == 1 &&
                DescriptorUtilsKt.getPropertyIfAccessor(property).containingDeclaration !is JavaClassDeclaration &&
                !BuiltIns.isBuiltIn(property) &&
                (property as NamedDescriptor).name.asString() == "remove"
            ) {
                // The parameter type is read from the original declaration rather than from this
                // possibly substituted one.
                val valueType = (property.original.valueParameters.single() as TypedValueDescriptor).type
                val mode = TypeMappingMode.DEFAULT
                val mappedType = TypeMapper.mapToJvmType(valueType) as JvmType
                val primitiveType = mappedType as? PrimitiveJvmType
                if (primitiveType?.jvmPrimitiveType == JvmPrimitive.INT) {
                    // A null result means no builtin with an erased Java signature is overridden,
                    // so the plain mapping further down applies.
                    val overridden = BuiltinOverrides.getOverriddenBuiltinFunctionWithErasedValueParametersInJava(property)
                    if (overridden != null) {
                        val overriddenValueType =
                            (overridden.original.valueParameters.single() as TypedValueDescriptor).type
                        val overriddenMappedType = TypeMapper.mapToJvmType(overriddenValueType) as JvmType
                        val container = overridden.containingDeclaration
                        // Only MutableCollection's remove, with its parameter erased to
                        // java/lang/Object, qualifies; an int parameter then maps nullable so it
                        // is boxed on the JVM.
                        if (DescriptorUtil.getFqName(container) == StandardNames.FqNames.mutableCollection.toUnsafe() &&
                            overriddenMappedType is ObjectJvmType &&
                            overriddenMappedType.internalName == "java/lang/Object"
                        ) {
                            val parameterType = (parameter as TypedValueDescriptor).type
                            return TypeMapper.mapToJvmType(TypeNullability.makeNullableAsSpecified(parameterType, true)) as JvmType
                        }
                    }
                }
            }

            // The primitive-owner case below applies only to single-parameter functions declared
            // in a class.
            if (property.valueParameters.size != 1) {
                return TypeMapper.mapToJvmType((parameter as TypedValueDescriptor).type) as JvmType
            }
            val owner =
                property.containingDeclaration as? ClassDeclaration
                    ?: return TypeMapper.mapToJvmType((parameter as TypedValueDescriptor).type) as JvmType
            val valueClass =
                (property.valueParameters.single() as TypedValueDescriptor).type.constructor.declarationDescriptor
                    as? ClassDeclaration
            // A parameter type without a class, an owner that is not a builtin primitive, or
            // differing fully qualified names all fall back to the plain mapping.
            if (valueClass == null ||
                BuiltIns.getPrimitiveType(owner) == null ||
                DescriptorUtil.getFqNameSafe(owner) != DescriptorUtil.getFqNameSafe(valueClass)
            ) {
                return TypeMapper.mapToJvmType((parameter as TypedValueDescriptor).type) as JvmType
            }
            val parameterType = (parameter as TypedValueDescriptor).type
            return TypeMapper.mapToJvmType(TypeNullability.makeNullableAsSpecified(parameterType, true)) as JvmType
        }

        // No arguments returns the shared immutable empty list; otherwise an IntArrayList spans
        // the whole vararg array from 0 to its size.
        @JvmStatic
        fun asIntList(vararg values: Int): List<Int> {
            if (values.isEmpty()) {
                return Collections.emptyList()
            }
            return IntArrayList(values, 0, values.size)
        }

        // Strips array dimensions and then identifies the innermost class. void becomes Unit. A
        // primitive inside arrays uses its primitive-array type with one less dimension, because
        // the innermost array is its own class: int[][] gives IntArray with 1. Other classes use
        // their mapped Kotlin class when one exists, so String[] gives kotlin.String with 1, and
        // otherwise their Java ClassId.
        @JvmStatic
        fun toJavaTypeId(javaClass: Class<*>): ClassLiteral {
            var currentClass = javaClass
            var dimensions = 0
            while (currentClass.isArray) {
                dimensions++
                currentClass = currentClass.componentType
            }
            if (currentClass.isPrimitive) {
                if (currentClass == Void.TYPE) {
                    return ClassLiteral(ClassId.topLevel(StandardNames.FqNames.unit.toSafe()), dimensions)
                }
                val primitiveType = JvmPrimitive.get(currentClass.name).primitiveType
                if (dimensions > 0) {
                    return ClassLiteral(ClassId.topLevel(primitiveType.arrayTypeFqName), dimensions - 1)
                }
                return ClassLiteral(ClassId.topLevel(primitiveType.typeFqName), dimensions)
            }
            val javaClassId = ReflectClassIds.getClassId(currentClass)
            val kotlinClassId = JavaToKotlinMap.INSTANCE.mapJavaToKotlin(javaClassId.asSingleFqName())
            return ClassLiteral(kotlinClassId ?: javaClassId, dimensions)
        }

        /**
         * Tells whether a Java method and the function it overrides differ in whether any
         * parameter maps to a primitive JVM type.
         */
        @JvmStatic
        fun parameterBoxingDiffers(
            superDescriptor: CallableDeclaration,
            subDescriptor: CallableDeclaration,
        ): Boolean {
            // Only a Java method overriding a function is compared; any other pairing returns
            // false.
            if (subDescriptor is JavaMethodDescriptor && superDescriptor is FunctionDeclaration) {
                subDescriptor.valueParameters.size
                superDescriptor.valueParameters.size
                val subParameters = subDescriptor.original.valueParameters
                val superParameters = superDescriptor.original.valueParameters
                // zip stops at the shorter list, so parameters beyond the common count are never
                // compared, and the first pair whose primitive-ness differs decides the answer.
                for ((subParameter, superParameter) in subParameters.zip(superParameters)) {
                    val subIsPrimitive =
                        getJvmParameterType(
                            subDescriptor as FunctionDeclaration,
                            subParameter as ParameterDescriptor,
                        ) is PrimitiveJvmType
                    if (subIsPrimitive !=
                        getJvmParameterType(superDescriptor, superParameter as ParameterDescriptor) is PrimitiveJvmType
                    ) {
                        return true
                    }
                }
            }
            return false
        }

        // Reads the first four bytes as a big-endian Int and ignores any later bytes; fewer than
        // four throws IllegalArgumentException with a message built by e2_2.p.
        @JvmStatic
        fun intFromBytes(bytes: ByteArray): Int {
            val length = bytes.size
            if (bytes.size < 4) {
                throw IllegalArgumentException(
                    e2_2.p(
                        "array too small: %s < %s",
                        length,
                        4,
                    ),
                )
            }
            // bytes[0] needs no mask because shl 24 pushes its sign-extension bits out. Example:
            // 12 34 56 78 in hex gives 0x12345678, and FF 00 00 01 gives -16777215.
            return (bytes[3].toInt() and 0xff) or
                ((bytes[0].toInt() shl 24) or ((bytes[1].toInt() and 0xff) shl 16) or ((bytes[2].toInt() and 0xff) shl 8))
        }

        // Clamps instead of wrapping: 3000000000 gives Int.MAX_VALUE, -3000000000 gives
        // Int.MIN_VALUE, and in-range values such as -5 pass through unchanged.
        @JvmStatic
        fun saturatedCast(value: Long): Int {
            if (value > 2147483647L) {
                return Int.MAX_VALUE
            }
            if (value < -2147483648L) {
                return Int.MIN_VALUE
            }
            return value.toInt()
        }
    }
}
