/*
 * Runs the one-time start of the initializers named in the app manifest. initialize copies the
 * manifest meta-data into NasFlags under its lock. loadInitializerClasses turns marked keys into
 * GfpInitializer subclasses, and createInitializers instantiates each class and keeps it in
 * serializer, which ErrorReporter reads. The order matters, because createInitializers only walks
 * classes already loaded into initializers.
 */
package app.ads.support2

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import com.naver.gfpsdk.GfpInitializer
import identity.DefaultUserIdProvider
import identity.UserIdProvider
import events.EventSink as StateHolder
import flags.NasFlags
import java.util.concurrent.atomic.AtomicBoolean

object GfpInitializerRegistry {
    /**
     * A set, so a class named twice is created once; creation follows insertion order.
     */
    val initializers: LinkedHashSet<Class<out GfpInitializer>> = LinkedHashSet()
    val initialized: AtomicBoolean = AtomicBoolean(false)
    var initializerClasses: String? = null
    val serializer: LinkedHashSet<GfpInitializer> = LinkedHashSet()

    var userId: UserIdProvider = DefaultUserIdProvider()

    /**
     * The NAS start, once: the flags from the app's manifest meta-data, then the initializers it
     * names, created with the NAS user id (NasUserIdHolder's setting: its random default until one is stored).
     */
    fun initialize(context: Context) {
        // Only the first caller passes; later or concurrent calls return at once, also when an
        // earlier call threw.
        if (!initialized.compareAndSet(false, true)) return
        val metaData = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        // Flags and the initialized mark are set under NasFlags.lock so readers holding it see
        // both; null meta-data still marks the flags initialized.
        synchronized(NasFlags.lock) {
            metaData?.let { NasFlags.flags.putAll(it) }
            NasFlags.initialized = true
        }
        loadInitializerClasses(metaData)
        createInitializers(context, NasUserIdHolder.userIdSettings.get() as String, object : StateHolder {})
    }

    // Registers the initializer classes named by the metadata keys marked with the initializer value
    fun loadInitializerClasses(b: Bundle?) {
        if (b != null) {
            val prefix = "com.naver.ads.nasinitializer"
            try {
                val keys: Set<String> = b.keySet()
                // A key counts as a class name when its string value equals the prefix; e.g.
                // meta-data named my.pkg.MyInit with value com.naver.ads.nasinitializer registers
                // my.pkg.MyInit.
                val classNames = keys
                    .filter { key: String -> prefix == b.getString(key, null) }
                val classes = classNames
                    .map { className: String ->
                        Class.forName(className).asSubclass(
                            GfpInitializer::class.java
                        )
                    }
                initializers.addAll(classes.toSet())
            } catch (e: ClassNotFoundException) {
                // A missing class aborts with IllegalStateException; a class not extending
                // GfpInitializer fails in asSubclass with ClassCastException, which this catch
                // does not handle.
                throw IllegalStateException(e)
            }
        }
    }

    fun createInitializers(context: Context, userId: String, isLive: StateHolder) {
        for (c in initializers) {
            try {
                // Needs a no-argument constructor; any failure, including one from create, is
                // rethrown and stops the loop, leaving later classes uncreated.
                val initializer = c.getDeclaredConstructor().newInstance()
                // Only initializers whose create returned normally are added to serializer.
                initializer.create(context, userId, isLive) { }
                serializer.add(initializer)
            } catch (e: Throwable) {
                throw IllegalStateException(e)
            }
        }
    }
}
