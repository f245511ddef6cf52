/*
 * Static helpers grouped in one object: building an error report from JSON, sending a request on a
 * background executor, copying streams and converting arrays, spotting two SDK 34
 * NoSuchMethodError cases, turning names into accessor or rendered form, resolving classes by
 * qualified name, and possibly starting an ad debug logging update. Most helpers stand alone;
 * joinNames renders each part through renderName, and resolveClassByFqName calls itself on the
 * parent name when a package lookup misses.
 */
package app.common

import adclient.DebugLogClient
import adlog.AdLog
import adlog.DebugLogState
import android.app.UiModeManager
import android.content.Context
import android.net.Uri
import android.provider.Settings
import casing.CaseUtils
import com.google.android.gms.internal.ads.U6_2
import com.google.android.gms.internal.ads.jx
import app.tasks.Preconditions
import com.naver.ads.internal.NeloErrorLog
import com.google.android.gms.internal.measurement.e2_2
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor as ClassDescriptorRef
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation
import kotlin.reflect.jvm.internal.impl.descriptors.PackageViewDescriptor as ProviderType
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import org.json.JSONException
import org.json.JSONObject
import com.google.android.exoplayer2.util.Util as PlatformUtil
import kotlin.reflect.jvm.internal.impl.renderer.KeywordStringsGenerated as Keywords
import app.network.RequestBuilder
import java.io.InputStream as ByteInput
import app.caller.RequestCaller
import concurrency.TaskExecutors
import tasks.CallRunnable

object CommonUtils2 {
    /**
     * JvmField makes this a plain static field for Java callers; it starts null until something
     * assigns it.
     */
    @JvmField
    var uiModeManager: UiModeManager? = null

    /**
     * The NeloErrorLog fields are taken straight from JSON keys; any required key that is missing
     * or of the wrong type throws JSONException, while CAUSE and MESSAGE use optString and so
     * never throw.
     */
    @JvmStatic
    @Throws(JSONException::class)
    internal fun createReport(json: JSONObject): NeloErrorLog {
        return NeloErrorLog(
            nasUserId = json.getString("NAS_USER_ID"),
            timestamp = json.getLong("TIMESTAMP"),
            projectName = json.getString("PROJECT_NAME"),
            projectVersion = json.getString("PROJECT_VERSION"),
            extras = json.getString("EXTRAS"),
            neloUrl = json.getString("NELO_URL"),
            breadcrumbs = json.getString("BREADCRUMBS"),
            stackTrace = json.getString("STACK_TRACE"),
            cause = json.optString("CAUSE"),
            message = json.optString("MESSAGE")
        )
    }

    @JvmStatic
    fun fetchUri(uri: String) {
        // Any exception while parsing the URI or building the request is swallowed, so getOrNull
        // gives null and nothing is scheduled.
        runCatching {
            val builder = RequestBuilder()
            val parse = Uri.parse(uri)
            builder.uri = parse
            builder.method = 1
            builder.headers("User-Agent" to e2_2.m())
            RequestCaller.create(builder.build())
        }.getOrNull().also {
            val successResult = it
            // A request that was built is only queued on the background executor, wrapped in
            // CallRunnable, and the method returns without waiting for it.
            successResult?.let { call ->
                TaskExecutors.backgroundExecutor.execute(CallRunnable(call, 1))
            }
        }
    }

    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        closeable?.let {
            // A null closeable does nothing; checked exceptions such as IOException from close are
            // dropped, but RuntimeExceptions are rethrown below.
            try {
                closeable.close()
            } catch (e: RuntimeException) {
                throw e
            } catch (e: Exception) {
            }
        }
    }

    @JvmStatic
    fun toLongArray(serializable: Serializable?): LongArray? {
        val obj: Any? = serializable
        // An IntArray is widened element by element, so [1, -2] gives [1L, -2L]; a LongArray is
        // returned as the same instance, and null or any other type gives null.
        if (obj is IntArray) {
            return LongArray(obj.size) { i ->
                obj[i].toLong()
            }
        }
        if (obj is LongArray) {
            return obj
        }
        return null
    }

    @JvmStatic
    @Throws(IOException::class)
    fun copyStream(inputStream: InputStream, outputStream: OutputStream) {
        val buffer = ByteArray(8192)
        // Copies in 8192-byte chunks until read reports -1; neither stream is flushed or closed
        // here.
        while (true) {
            val read = inputStream.read(buffer)
            if (read != -1) {
                outputStream.write(buffer, 0, read)
            } else {
                return
            }
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun copyBytes(input: ByteInput, outputStream: OutputStream, count: Int) {
        val data = ByteArray(8192)
        var remaining = count
        // A count of zero or less copies nothing; 10000 bytes go as one 8192-byte chunk, then
        // 1808.
        while (remaining > 0) {
            val chunk = minOf(remaining, 8192)
            val read = input.read(data, 0, chunk)
            // A single read that returns fewer bytes than requested throws, even when the stream
            // isn't at its end, so the input must fill each chunk in one call.
            if (read != chunk) {
                throw IOException("Failed to copy the given amount of bytes from the inputstream to the output stream.")
            }
            remaining -= read
            outputStream.write(data, 0, read)
        }
    }

    @JvmStatic
    fun hashLong(value: Long): Int {
        // Folds the high 32 bits into the low 32, as Long.hashCode does; 1L shl 32 becomes
        // 0x100000001, whose low half is 1.
        return (value xor (value ushr 32)).toInt()
    }

    @JvmStatic
    fun isNotProvisionedError(error: Throwable): Boolean {
        // True only on SDK 34 when the NoSuchMethodError message names the NotProvisionedException
        // constructor; a null message gives false.
        return PlatformUtil.SDK_INT == 34 &&
                error is NoSuchMethodError &&
                error.message?.contains("Landroid/media/NotProvisionedException;.<init>(") == true
    }

    @JvmStatic
    fun isResourceBusyError(error: Throwable): Boolean {
        // Same check as isNotProvisionedError, but for the ResourceBusyException constructor.
        return (PlatformUtil.SDK_INT == 34 &&
                error is NoSuchMethodError &&
                error.message?.contains("Landroid/media/ResourceBusyException;.<init>(") == true)
    }

    @JvmStatic
    fun maxOf(vararg values: Long): Long {
        // An empty argument list fails the precondition; maxOf(3, 9, 4) keeps 3, then 9, and
        // returns 9.
        Preconditions.checkArgument(values.size > 0)
        var max = values[0]
        for (index in 1 until values.size) {
            val value = values[index]
            if (value > max) {
                max = value
            }
        }
        return max
    }

    /** Bit 4 of [defaultMask] enables prefix stripping; bit 8 discards [replacement]. */
    @JvmStatic
    fun adjustName(
        name: Name,
        prefix: String,
        replacement: String?,
        defaultMask: Int
    ): Name? {
        val isGetSetter = (defaultMask and 4) != 0
        var newPrefix = replacement
        if ((defaultMask and 8) != 0) {
            newPrefix = null
        }
        // Special names never match and yield null.
        if (!name.isSpecial) {
            val nameString = name.getIdentifier()
            // The prefix match is case-sensitive, and a name equal to the prefix alone is
            // rejected.
            if (nameString.startsWith(prefix, false) && nameString.length != prefix.length) {
                val charAt = nameString[prefix.length]
                // The character after the prefix must not be a lowercase ASCII letter, so with
                // prefix "get", "getter" is rejected and "getURL" goes on.
                if (!('a' <= charAt && 'z' >= charAt)) {
                    if (newPrefix != null) {
                        // A replacement wins over stripping: "getFoo" with replacement "set" gives
                        // "setFoo" without an identifier check.
                        return Name.identifier(newPrefix + nameString.removePrefix(prefix))
                    }
                    // Without bit 4 and with no replacement, the matching name is returned
                    // unchanged.
                    if (!isGetSetter) {
                        return name
                    }
                    var componentWithPrefixRemoved = nameString.removePrefix(prefix)
                    if (componentWithPrefixRemoved.isNotEmpty() && CaseUtils.isUpperCaseAt(0, componentWithPrefixRemoved)) {
                        val isSecondCharUpper = componentWithPrefixRemoved.length != 1 &&
                                CaseUtils.isUpperCaseAt(1, componentWithPrefixRemoved)
                        // Where the first two characters pass the CaseUtils uppercase check, the
                        // run before the first failing index minus one is lowered, so the last
                        // capital stays as the start of the next word: for "URLText" the check
                        // fails first at index 4, giving "url" + "Text"; if nothing fails, the
                        // whole rest is lowered.
                        if (isSecondCharUpper) {
                            val component = componentWithPrefixRemoved
                            val indexFirstNonUpperCase =
                                (component.indices).firstOrNull { !CaseUtils.isUpperCaseAt(it, component) }
                            componentWithPrefixRemoved = if (indexFirstNonUpperCase != null) {
                                CaseUtils.toLowerCaseAscii(component.substring(0, indexFirstNonUpperCase - 1)) +
                                        component.substring(indexFirstNonUpperCase - 1)
                            } else {
                                CaseUtils.toLowerCaseAscii(component)
                            }
                        } else if (componentWithPrefixRemoved.isNotEmpty()) {
                            // A single leading capital A to Z is lowered, so "Name" becomes
                            // "name".
                            val firstChar = componentWithPrefixRemoved[0]
                            if (firstChar in 'A'..'Z') {
                                componentWithPrefixRemoved =
                                    firstChar.lowercaseChar().toString() + componentWithPrefixRemoved.substring(1)
                            }
                        }
                    }
                    // A stripped result that isn't a valid identifier gives null rather than a bad
                    // Name.
                    if (Name.isValidIdentifier(componentWithPrefixRemoved)) {
                        return Name.identifier(componentWithPrefixRemoved)
                    }
                }
            }
        }
        return null
    }

    @JvmStatic
    fun Name.renderName(): String {
        // Special names are returned as they are, with no backticks.
        if (this.isSpecial) {
            return this.asString()
        }
        val nameString = this.asString()
        // Keywords are backticked, so "class" renders as "`class`".
        if (nameString in Keywords.KEYWORDS) {
            return "`${this.asString()}`"
        }
        (nameString.indices).forEach {
            val charAt = nameString[it]
            if (!charAt.isLetterOrDigit() && charAt != '_') {
                return "`${this.asString()}`"
            }
        }
        return this.asString()
    }

    @JvmStatic
    fun joinNames(collection: List<Name>): String {
        val sb = StringBuilder()
        for (name in collection) {
            // A dot goes before every rendered part except the first, so [a, class] gives
            // "a.`class`".
            if (sb.isNotEmpty()) {
                sb.append(".")
            }
            sb.append(name.renderName())
        }
        return sb.toString()
    }

    @JvmStatic
    fun ClassDescriptorRef.resolveClassByFqName(fqName: FqName, lookupLocation: LookupLocation): ClassDescriptor? {
        // The root name has no short name to look up, which also ends the recursion below.
        if (fqName.isRoot()) {
            return null
        }
        val parent = fqName.parent()
        val memberScope = (this.getPackage(parent) as ProviderType).memberScope
        val shortName = fqName.shortName()
        // First tries the short name as a classifier in the parent package's member scope.
        val classifierContribution = memberScope.getContributedClassifier(shortName, lookupLocation)
        val classDescriptor =
            classifierContribution as? ClassDescriptor
        // On a miss the parent is treated as a class: for a.b.C.D, C is resolved in package a.b,
        // and D is then looked up among C's inner classes; if any step fails the result is null.
        return classDescriptor ?: run {
            val parentClass = resolveClassByFqName(fqName.parent(), lookupLocation)
            val innerClassesScope = parentClass?.getUnsubstitutedInnerClassesScope()

            (innerClassesScope?.getContributedClassifier(
                fqName.shortName(),
                lookupLocation
            )) as? ClassDescriptor
        }

    }

    @JvmStatic
    fun ClassLoader.tryLoadClass(fqName: String): Class<*>? {
        return try {
            // Passing false loads the class without running its static initializers; a missing
            // class gives null, while other throwables propagate.
            Class.forName(fqName, false, this)
        } catch (e: ClassNotFoundException) {
            null
        }
    }

    /** Maps a zero-based ordinal to its one-based value; unknown ordinals give 1. */
    @JvmStatic
    fun findMatchingValue(ordinal: Int): Int {
        val values = intArrayOf(1, 2, 3, 4, 5, 6)
        for (value in values) {
            // Ordinal 2 gives 3, and ordinal 0 gives 1 just as -1 or 6 do, so a result of 1 can't
            // tell them apart.
            if (value - 1 == ordinal) {
                return value
            }
        }
        return 1
    }

    @JvmStatic
    fun updateDebugLogging(context: Context) {
        val objLock = DebugLogState.lock
        // Nothing happens unless U6_2.a.o() yields true.
        if (U6_2.a.o() as Boolean) {
            val developmentSettings = try {
                // Reading the global development settings flag can fail; the failure is logged and
                // the method stops.
                Settings.Global.getInt(context.contentResolver, "development_settings_enabled", 0)
            } catch (e: Exception) {
                AdLog.logError("Fail to determine debug setting.", e)
                return
            }
            if (developmentSettings != 0) {
                // The enabled flag is read under DebugLogState.lock so that it matches writes made
                // under the same lock.
                val isAdDebugLoggingEnabled = synchronized(DebugLogState.lock) {
                    DebugLogState.enabled
                }
                // The DebugLogClient update starts only when development settings are on and ad
                // debug logging is still off; its pending result goes to jx.o with a label naming
                // the call.
                if (!isAdDebugLoggingEnabled) {
                    val pendingUpdate = DebugLogClient(context).updateEnablement()
                    AdLog.log("Updating ad debug logging enablement.")
                    jx.o(pendingUpdate, "AdDebugLogUpdater.updateEnablement")
                    return
                }
            }
        }
    }
}
