/*
 * Runs the callback body that caseId selects, and each body casts x, state and extra to the types
 * it needs. An instance therefore works only with the values its case expects, and a mismatch
 * fails with ClassCastException. The bodies cover several jobs: padding type-argument counts for a
 * class that could not be found, completing a future, measuring a view's visible area, cancelling,
 * masking view nodes on a canvas, sending queued segments and filtering events by time. The rest
 * are method, nested-class, package-class and cached-entry lookups. No body writes to the
 * instance's own fields.
 */
package app.replay

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.CancellationSignal
import android.view.View
import annotations.AnnotationResolver
import cache.CachedEntry
import cache.IndexedCache
import collections.CollectionUtils
import core.UnitValue
import core.ValuePair
import coroutines.CancellableTask
import coroutines.DeferredValue
import declarations.EnumEntryClasses
import declarations.FunctionDeclaration
import declarations.NamedDeclaration
import descriptors.ClassDescriptor
import deserialize.FoundKotlinClass
import app.dispatch4.DispatchingFunction
import finder.KotlinClassFinders
import functions.OneArgFunction
import futures.Completer
import header.HeaderKind
import java.io.File
import java.util.Date
import java.util.concurrent.CancellationException
import javaclasses.ClassIdUtils
import javaclasses.JavaClassWrapper
import javaclasses.JavaField
import lambdas.IndexedLambda
import lookup.LookupOutcome
import metrics.VisibilityState
import model.ClassRef
import names.ClassId
import names.Name
import naming.NameResolver
import origin.LightClassOrigin
import resolution.DescriptorIds
import resolve.ResolverContext
import scopes.ClassMemberScope
import scopes.ClassRequest
import scopes.FoundResult
import scopes.JavaClassDeclaration
import scopes.NotFoundResult
import scopes.PackageScope
import scopes.SyntheticResult
import sequences.SequenceUtils
import storage.DefaultStorageManager
import storage.NotNullLazy
import text.StringUtils
import util.ClassLoading
import util.KotlinClassFactory
import util.Lists
import util.ResolverUtils
import visibility.ObserverContext
import visibility.VisibilityTracker

// Several one-argument callbacks share this class; caseId selects which one runs.
class ReplayTaskFunction(
    @JvmField val caseId: Int,
    @JvmField val state: Any?,
    @JvmField val extra: Any?,
) : OneArgFunction<Any?, Any?> {

    // Resolves a class that could not be found, padding the type-argument counts up to its nesting depth.
    fun loadTypeArguments(index: Int): ClassDescriptor {
        // state must be a TypeDeserializer and extra a ClassRef; other types fail the cast.
        val deserializer = state as TypeDeserializer
        // The name resolver of the deserialization context turns index into the class id passed to
        // findOrCreate.
        val classId = ResolverUtils.getClassId(
            (deserializer.context as DeserializationContext).nameResolver as NameResolver,
            index
        )
        // Lazily builds a sequence that starts at extra, with IndexedLambda producing each further
        // element, and maps every element to its argumentCount through ResultExtractor.
        val argumentCounts = SequenceUtils.map(
            SequenceUtils.generate(IndexedLambda(this, 6), extra as ClassRef),
            ResultExtractor
        )
        // Materialises the mapped sequence by hand, applying the transformer to each source item
        // in source order.
        val counts = ArrayList<Any?>()
        val iterator = argumentCounts.source.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            counts.add(argumentCounts.transformer.invoke(item))
        }
        // The nesting level is the number of ids produced by applying OuterClassIdFunction
        // repeatedly, starting from classId.
        val nestingLevel = SequenceUtils.count(SequenceUtils.generate(OuterClassIdFunction.INSTANCE, classId))
        // Pads with zeros but never truncates; e.g. counts [2] with a nesting level of 3 become
        // [2, 0, 0], while a list already longer than the level is kept as it is.
        while (counts.size < nestingLevel) {
            counts.add(0)
        }
        // findOrCreate receives the padded list, so its size is at least the nesting level.
        return ((deserializer.context as DeserializationContext).components as DeserializationComponents)
            .notFoundClasses.findOrCreate(classId, counts)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(x: Any?): Any? {
        // caseId is fixed at construction; any id outside 0..10, negative ones included, falls to
        // the cache-read branch at the end.
        return when (caseId) {
            // x must be a Number, and it is truncated to Int to serve as the name-table index.
            0 -> loadTypeArguments((x as Number).toInt())

            // Completes completer.future from the outcome in x: a CancellationException cancels
            // it, any other throwable fails it, and null means success.
            1 -> {
                val error = x as Throwable?
                val completer = state as Completer
                // Every path sets attemptedSetting before touching the future. tag, future and
                // cancellationFuture are cleared only when the delegate accepts the cancel,
                // exception or value. A null future, or a delegate that refuses, leaves all three
                // set.
                if (error != null) {
                    if (error is CancellationException) {
                        completer.attemptedSetting = true
                        val future = completer.future
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    } else {
                        completer.attemptedSetting = true
                        val future = completer.future
                        if (future != null && future.delegate.setException(error)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    }
                } else {
                    // On success the value comes from extra rather than from x, which is null on
                    // this path.
                    val completed = (extra as DeferredValue).getCompleted()
                    completer.attemptedSetting = true
                    val future = completer.future
                    if (future != null && future.delegate.set(completed)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                }
                // Returns Unit whether or not the delegate accepted the outcome.
                UnitValue.INSTANCE
            }

            2 -> {
                // Computes a VisibilityState for the view in extra and hands it to the observer
                // context in x.
                val observerContext = x as ObserverContext
                val targetView = extra as View
                val tracker = state as VisibilityTracker

                var bounds: Rect? = null
                var visibleRatio = 0.0
                var visibleArea = 0
                var visible = false
                var coversCenterX = false
                var coversCenterY = false
                // A view that is detached, not shown or hidden by the tracker gives visible =
                // false, null bounds, and zero ratio and area.
                if (targetView.isAttachedToWindow && targetView.isShown && !tracker.hidden) {
                    visible = true
                    // A zero-size view stays visible = true with ratio 0, and this guard also
                    // keeps the later division from dividing by zero.
                    if (targetView.width > 0 && targetView.height > 0) {
                        val rect = Rect()
                        // When getGlobalVisibleRect reports false, bounds stay null and ratio and
                        // area stay 0, even though visible is true.
                        if (targetView.getGlobalVisibleRect(rect)) {
                            // A missing context, resources or display metrics give 0, which puts
                            // the centre at (0, 0).
                            val screenWidth = targetView.context?.resources?.displayMetrics?.widthPixels ?: 0
                            val screenHeight = targetView.context?.resources?.displayMetrics?.heightPixels ?: 0
                            val centerX = screenWidth / 2.0f
                            val centerY = screenHeight / 2.0f
                            val width = rect.width()
                            val height = rect.height()
                            // Each flag is true when the visible rect spans the screen's centre
                            // line on that axis, edges inclusive.
                            coversCenterX = rect.left <= centerX && rect.right >= centerX
                            coversCenterY = rect.top <= centerY && rect.bottom >= centerY
                            val area = width * height
                            // The ratio compares the visible area with the full view area; e.g. a
                            // 200×100 view with a 200×50 visible rect gives 10000 / 20000 = 0.5.
                            val ratio = area.toDouble() / (targetView.height * targetView.width)
                            // Clamps to zero or more, and a NaN ratio also becomes 0.0 because the
                            // comparison is false.
                            visibleRatio = if (0.0 < ratio) ratio else 0.0
                            visibleArea = if (area > 0) area else 0
                            bounds = rect
                        }
                    }
                }
                val visibilityState = VisibilityState(
                    bounds, visibleRatio, visibleArea, visible, coversCenterX, coversCenterY, tracker.hidden
                )
                // update runs before lastState is replaced, so during that call lastState still
                // holds the previous state.
                observerContext.update(visibilityState)
                observerContext.lastState = visibilityState
                UnitValue.INSTANCE
            }

            3 -> {
                // Cancels the CancellationSignal in state first, then the task in extra with a
                // null cause.
                val cancellationSignal = state as CancellationSignal
                cancellationSignal.cancel()
                (extra as CancellableTask).cancel(null)
                UnitValue.INSTANCE
            }

            // Masks a view-hierarchy node on the replay canvas.
            4 -> {
                val node = x as io.sentry.android.replay.viewhierarchy.e_2
                // Nothing is drawn unless d is true and both a and b are positive, and in that
                // case the result is still true.
                if (node.d && node.a > 0 && node.b > 0) {
                    // A node with a null e ends the whole call with false, which is the only way
                    // this case returns false.
                    val bounds = node.e ?: return false
                    val recorder = state as io.sentry.android.replay.z_2
                    // Each branch yields a pair of rectangles to fill and the colour to fill them
                    // with.
                    val masked = if (node is io.sentry.android.replay.viewhierarchy.c_2) {
                        val rects = Lists.of(bounds)
                        val bitmap = recorder.i
                        // The bounds are mapped through matrix k and rounded back to integers,
                        // giving the source region in bitmap i.
                        val rect = Rect(bounds)
                        val mapped = RectF(rect)
                        (recorder.k.value as Matrix).mapRect(mapped)
                        mapped.round(rect)
                        (recorder.j.value as Canvas).drawBitmap(bitmap, rect, Rect(0, 0, 1, 1), null)
                        val dominantColor = (recorder.h.value as Bitmap).getPixel(0, 0)
                        ValuePair(rects, dominantColor)
                    } else if (node is io.sentry.android.replay.viewhierarchy.d_2) {
                        val layout = node.g
                        // The colour falls back from layout's m() to node.h, then to black.
                        val textColor = layout?.m() ?: node.h ?: Color.BLACK
                        val rects: List<Any?>
                        // Without a layout, the whole bounds are masked as a single rectangle.
                        if (layout == null) {
                            rects = Lists.of(bounds)
                        } else {
                            // One rectangle per text line.
                            val lineRects = ArrayList<Rect>()
                            val lineCount = layout.j()
                            for (line in 0 until lineCount) {
                                // Each line's horizontal extent comes from c(line, offset). left
                                // uses offset h(line). right uses lineEnd minus ellipsisCount,
                                // plus one when ellipsisCount is positive.
                                val left = layout.c(line, layout.h(line)).toInt()
                                val ellipsisCount = layout.q(line)
                                val lineEnd = layout.n(line)
                                var right = layout.c(line, lineEnd - ellipsisCount + (if (ellipsisCount > 0) 1 else 0)).toInt()
                                // A right edge of 0 on a line whose lineEnd is positive is
                                // replaced by c at lineEnd - 1 plus one.
                                if (right == 0 && lineEnd > 0) {
                                    right = layout.c(line, lineEnd - 1).toInt() + 1
                                }
                                val top = layout.b(line)
                                val bottom = layout.g(line)
                                val rect = Rect()
                                // Lines are placed relative to bounds shifted by node.i and
                                // node.j. E.g. bounds.left 10, i 4, left 6 and right 50 give left
                                // 20 and right 64. bounds.top 100, j 2, top 0 and bottom 20 give
                                // top 102 and bottom 122.
                                rect.left = bounds.left + node.i + left
                                rect.right = right - left + rect.left
                                rect.top = bounds.top + node.j + top
                                rect.bottom = bottom - top + rect.top
                                lineRects.add(rect)
                            }
                            rects = lineRects
                        }
                        ValuePair(rects, textColor)
                    } else {
                        // Any other node type is masked with its full bounds in black.
                        ValuePair(Lists.of(bounds), Color.BLACK)
                    }

                    val rects = masked.component1() as List<Rect>
                    val color = (masked.component2() as Number).toInt()
                    (recorder.g.value as Paint).color = color
                    // Each rectangle is filled on the canvas in extra as a round rect with corner
                    // radius 10 on both axes.
                    for (rect in rects) {
                        val roundRect = RectF(rect)
                        val paint = recorder.g.value as Paint
                        (extra as Canvas).drawRoundRect(roundRect, 10.0f, 10.0f, paint)
                    }
                }
                true
            }

            // Sends queued segments before the given one.
            5 -> {
                // Drains pending from the front and sends each item with k_2.a and strategy.t; t
                // is read again after every item, so a change to it affects later sends.
                val segment = x as io.sentry.android.replay.capture.m_2
                val strategy = state as io.sentry.android.replay.capture.h_2
                val pending = strategy.w
                var next = (if (pending.isEmpty()) null else pending.removeAt(0)) as io.sentry.android.replay.capture.k_2?
                var hub = strategy.t
                // The thread sleeps 100 ms after every sent item, the last included, so the call
                // blocks for that long per queued item.
                while (next != null) {
                    io.sentry.android.replay.capture.k_2.a(next, hub)
                    next = (if (pending.isEmpty()) null else pending.removeAt(0)) as io.sentry.android.replay.capture.k_2?
                    Thread.sleep(100L)
                    hub = strategy.t
                }
                // The given segment is sent only if it is a k_2, and only then is extra called
                // with the Date from segment.a.u.
                if (segment is io.sentry.android.replay.capture.k_2) {
                    io.sentry.android.replay.capture.k_2.a(segment, hub)
                    val timestamp: Date = segment.a.u
                    (extra as OneArgFunction<Any?, Any?>).invoke(timestamp)
                }
                UnitValue.INSTANCE
            }

            6 -> {
                val event = x as io.sentry.rrweb.b_2
                // The event is appended to the list in extra when its b is at least state's
                // getTime value; e.g. b 1500 against time 1500 is kept, and 1499 is not.
                if (event.b >= (state as Date).time) {
                    (extra as MutableList<Any?>).add(event)
                }
                UnitValue.INSTANCE
            }

            7 -> {
                // Sends the segment with q_2's t only when it is a k_2. The File in extra is then
                // passed to a_2.o whatever the segment type.
                val segment = x as io.sentry.android.replay.capture.m_2
                if (segment is io.sentry.android.replay.capture.k_2) {
                    io.sentry.android.replay.capture.k_2.a(segment, (state as io.sentry.android.replay.capture.q_2).t)
                }
                io.sentry.config.a_2.o(extra as File)
                UnitValue.INSTANCE
            }

            8 -> {
                val accessorName = x as Name
                val function: NamedDeclaration = extra as FunctionDeclaration
                // If the function in extra already has the requested name, it alone is returned;
                // otherwise the scope's declared and inherited methods with that name are
                // combined.
                val methods = if (function.name == accessorName) {
                    Lists.of(function)
                } else {
                    val scope = state as ClassMemberScope
                    CollectionUtils.plus(
                        ClassMemberScope.searchMethods(scope, accessorName),
                        ClassMemberScope.searchInheritedMethods(scope, accessorName)
                    )
                }
                methods as Collection<*>
            }

            // Looks up a nested class or an enum entry by name.
            9 -> {
                val name = x as Name
                val scope = state as ClassMemberScope
                // A name listed in the nested-class index is never looked up as an enum entry.
                val isNestedClass = (scope.nestedClassIndex.invoke() as Set<*>).contains(name)
                val context = extra as ResolverContext
                var nestedClass: Any? = null
                if (!isNestedClass) {
                    // A name in neither index yields null.
                    val field = (scope.enumEntryIndex.invoke() as Map<*, *>)[name] as JavaField?
                    if (field != null) {
                        val storageManager = context.components.storageManager
                        // Entry names are computed lazily through the storage manager, backed by a
                        // DispatchingFunction built around this instance.
                        val computeNames = DispatchingFunction(this, 20)
                        val lazyNames = NotNullLazy(storageManager as DefaultStorageManager, computeNames)
                        val components = context.components
                        val entryStorage = components.storageManager
                        val annotations = AnnotationResolver.resolve(context, field)
                        val source = components.sourceFactory.sourceOf(field)
                        nestedClass = EnumEntryClasses.create(
                            entryStorage, scope.ownerDescriptor, name, lazyNames, annotations, source
                        )
                    }
                } else {
                    val finder = context.components.finder
                    val owner = scope.ownerDescriptor
                    // The owner must have a class id, or !! throws NullPointerException.
                    val ownerId = DescriptorIds.classIdOf(owner)!!
                    val classId = ownerId.createNestedClassId(name)
                    val packageFqName = classId.packageFqName()
                    // Builds the binary class name by turning dots in the relative name into '$'.
                    // E.g. package a.b with Outer.Inner gives a.b.Outer$Inner, and the root
                    // package gives just Outer$Inner.
                    val relativeName = StringUtils.replace(classId.relativeClassName().asString(), '.', '$')
                    val className = if (!packageFqName.isRoot()) packageFqName.asString() + "." + relativeName else relativeName
                    // If the class cannot be loaded, nestedClass stays null.
                    val klass = ClassLoading.tryLoadClass(finder.classLoader, className)
                    val javaClassWrapper = if (klass != null) JavaClassWrapper(klass) else null
                    if (javaClassWrapper != null) {
                        nestedClass = JavaClassDeclaration(context, owner, javaClassWrapper, null)
                    }
                }
                nestedClass
            }

            // Finds a class of a package, preferring compiled Kotlin classes over plain Java ones.
            10 -> {
                val request = x as ClassRequest
                val scope = state as PackageScope
                val packageFqName = scope.owner.fqName
                val name = request.name
                val classId = ClassId(packageFqName, name)
                val context = extra as ResolverContext
                var javaClassWrapper = request.javaClassWrapper
                val found: FoundKotlinClass?
                if (javaClassWrapper != null) {
                    val kotlinClassFinder = context.components.kotlinClassFinder
                    val className = javaClassWrapper.fqName().asString()
                    val klass = ClassLoading.tryLoadClass(kotlinClassFinder.classLoader as ClassLoader, className)
                    found = if (klass != null) {
                        val kotlinClassInfo = KotlinClassFactory.create(klass)
                        // A null from KotlinClassFactory.create also leaves found null.
                        if (kotlinClassInfo != null) FoundKotlinClass(kotlinClassInfo) else null
                    } else {
                        null
                    }
                } else {
                    found = context.components.kotlinClassFinder.findKotlinClass(classId)
                }
                val kotlinClass = found?.kotlinClass
                val kotlinClassId = if (kotlinClass != null) ClassIdUtils.classIdOf(kotlinClass.klass) else null

                var result: Any? = null
                // Only a top-level, non-local Kotlin class, or no Kotlin class at all, goes on; a
                // nested or local one leaves result null.
                if (kotlinClassId == null || kotlinClassId.relativeName.parent().isRoot() && !kotlinClassId.isLocal) {
                    var lookup: LookupOutcome = NotFoundResult.INSTANCE
                    if (kotlinClass != null) {
                        // A class-kind header is deserialized into a descriptor. Any other header
                        // kind counts as synthetic and yields null without the Java fallback.
                        if (kotlinClass.header.kind as HeaderKind == HeaderKind.CLASS) {
                            val deserializer = scope.context.components.descriptorDeserializer
                            val classData = deserializer.readClassData(kotlinClass)
                            // Missing class data or a null descriptor keeps the NotFound outcome,
                            // which leads to the Java fallback.
                            val descriptor = if (classData != null) {
                                val components = deserializer.components
                                val id = ClassIdUtils.classIdOf(kotlinClass.klass)
                                components.classDeserializer.deserializeClass(id, classData)
                            } else {
                                null
                            }
                            if (descriptor != null) {
                                lookup = FoundResult(descriptor)
                            }
                        } else {
                            lookup = SyntheticResult.INSTANCE
                        }
                    }

                    if (lookup is FoundResult) {
                        result = lookup.descriptor
                    } else if (lookup !is SyntheticResult) {
                        // Only the three outcome kinds shown are handled, and any other throws.
                        if (lookup !is NotFoundResult) {
                            throw NoWhenBranchMatchedException()
                        }
                        // Without a Java class from the request, one is loaded by binary class
                        // name, built as in the nested-class case.
                        if (javaClassWrapper == null) {
                            val finder = context.components.finder
                            val classPackage = classId.packageFqName()
                            val relativeName = StringUtils.replace(classId.relativeClassName().asString(), '.', '$')
                            val className = if (!classPackage.isRoot()) classPackage.asString() + "." + relativeName else relativeName
                            val klass = ClassLoading.tryLoadClass(finder.classLoader, className)
                            javaClassWrapper = if (klass != null) JavaClassWrapper(klass) else null
                        }
                        if (LightClassOrigin.BINARY == null) {
                            val message = StringBuilder("Couldn't find kotlin binary class for light class created by kotlin binary file\nJavaClass: ")
                                .append(javaClassWrapper).append("\nClassId: ").append(classId)
                                .append("\nfindKotlinClass(JavaClass) = ")
                            val kotlinClassFinder = context.components.kotlinClassFinder
                            val className = javaClassWrapper!!.fqName().asString()
                            val klass = ClassLoading.tryLoadClass(kotlinClassFinder.classLoader as ClassLoader, className)
                            val byJavaClass = if (klass != null) {
                                KotlinClassFactory.create(klass)?.let { FoundKotlinClass(it) }
                            } else {
                                null
                            }
                            throw IllegalStateException(
                                message.append(byJavaClass?.kotlinClass)
                                    .append("\nfindKotlinClass(ClassId) = ")
                                    .append(KotlinClassFinders.findKotlinClass(context.components.kotlinClassFinder, classId))
                                    .append('\n').toString()
                            )
                        }
                        val resolvedJavaClass = javaClassWrapper
                        val javaFqName = resolvedJavaClass?.fqName()
                        // A Java class is accepted only if its fq name is non-root and its parent
                        // equals this package's fq name. E.g. a.b.C matches package a.b, but
                        // a.b.C.D does not.
                        if (resolvedJavaClass != null && javaFqName != null && !javaFqName.isRoot()) {
                            val parent = javaFqName.parent()
                            val owner = scope.owner
                            if (parent == owner.fqName) {
                                result = JavaClassDeclaration(context, owner, resolvedJavaClass, null)
                            }
                        }
                    }
                }
                // result is a deserialized descriptor, a Java class declaration, or null.
                result
            }

            else -> {
                // Reads the entry at this index from the cache in state; on a miss, extra is
                // called with the same index and its result is returned.
                val index = (x as Number).toInt()
                var entry = (state as IndexedCache).entries.get(index) as CachedEntry?
                if (entry == null) {
                    entry = (extra as OneArgFunction<Any?, Any?>).invoke(index) as CachedEntry?
                }
                entry
            }
        }
    }
}
