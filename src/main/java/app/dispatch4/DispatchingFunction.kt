/*
 * Computes one of many unrelated results on demand: the constructor fixes a subject and a case
 * number, and each call to invoke casts the subject to the type that case expects and derives a
 * value from it. Depending on the case, it schedules work on a shared scheduler, hashes a map by
 * content, picks a view, opens a storage helper, builds a video encoder format, resolves type or
 * module data, or lists class-path roots. Listing class-path roots uses readZipEntries, which
 * scans an archive's end records and central directory. No mutable state is kept between calls, so
 * calls may come in any order and repeat.
 */
package app.dispatch4

import Ud.k0_2
import Ud.n0_2
import actions.HostAction
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.view.ViewGroup
import android.widget.FrameLayout
import bindings.HostBinding
import com.navercorp.nid.oauth.NidOAuthBridgeActivity
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import java.io.File
import java.io.IOException
import java.math.BigInteger
import java.net.URI
import java.util.Collections
import java.util.concurrent.Executor
import jobs.PendingJob
import jobs.PendingTask
import kotlin.jvm.internal.Lambda
import runners.JobRunner
import schedulers.TaskScheduler
import scheduling.ExecutorPool
import services.ServiceHost
import tasks.WorkTask
import views.ViewLookup
import work.WorkItem
import work.WorkRegistry

/**
 * Zero-argument function whose result is chosen by [caseIndex] and computed from [subject].
 */
class DispatchingFunction(val subject: Any?, val caseIndex: Int) : Lambda<Any?>(0),
    () -> Any?
{
    /**
     * Used by case 23; the subject must be an ee.p_2, and its b field is written into the message.
     */
    fun unresolvedClassType(): Oe.J_2 =
        Oe.y_2.c("Unresolved java class ${(subject as ee.p_2).b}")

    /**
     * Any index outside 0 to 28, negative ones included, falls to the else branch, which needs the
     * subject to be a ClassLoader; if the subject is another type, the cast throws
     * ClassCastException.
     */
    override fun invoke(): Any? = when (caseIndex)
    {
        0 ->
        {
            val ct = subject as n0_2
            val types = ct.c.upperBounds
            // Yields one k0_2 per upper bound, in the order the bounds are declared, each built
            // with a null second argument.
            types.map { k0_2(it, null) }
        }
        1 ->
        {
            ((WorkRegistry.scheduler() as TaskScheduler).schedule(WorkTask(subject as WorkItem, 11), ExecutorPool.background()))
        }
        2 ->
        {
            var answer = 0
            for (entry in subject as Map<String, Any>)
            {
                // The `xor` binds looser than `*`, so each entry adds (keyHash * 127) xor
                // valueHash. Arrays are hashed by content, so equal arrays give equal results.
                // Since entries are combined by addition, iteration order does not change the sum,
                // and overflow wraps. Example: key hash 1 with an Int value 2 adds 127 xor 2 =
                // 125.
                answer += entry.key.hashCode() * 127 xor when (val value = entry.value)
                {
                    is BooleanArray -> value.contentHashCode()
                    is CharArray -> value.contentHashCode()
                    is ByteArray -> value.contentHashCode()
                    is ShortArray -> value.contentHashCode()
                    is IntArray -> value.contentHashCode()
                    is FloatArray -> value.contentHashCode()
                    is LongArray -> value.contentHashCode()
                    is DoubleArray -> value.contentHashCode()
                    is Array<*> -> value.contentHashCode()
                    else -> value.hashCode()
                }
            }
            // An empty map yields 0.
            answer
        }
        3 ->
        {
            val e = subject as Zd.v_2
            (e.h(Wd.m_2.a) as ce.y_2).e
        }
        4 ->
        {
            val list = mutableListOf<String>()
            val d = subject as Xe.d_2
            list.add(d.a.a())
            val under = d.b
            if (under != null) {
                list.add("under-migration:${under.a()}")
            }
            // Order is fixed: d.a first, then the optional "under-migration:" entry, then one
            // "@key:value" per entry of d.c. Example: with d.b null and one entry x, the result is
            // [a, "@x:..."].
            d.c.forEach { (k, v) -> list.add("@$k:${v.a()}") }
            list.toTypedArray()
        }
        5 ->
        {
            // Returns the first child when it is a ViewGroup. If there is no such child, or it is
            // another kind of view, the FrameLayout itself is returned.
            val component = subject as FrameLayout
            (ViewLookup.firstChild(component) as? ViewGroup)
                ?: component
        }
        6 ->
        {
            val s = subject as Zd.H_2
            val invoke1 = s.c.invoke(s.d)
            // The result of calling s.c with s.d is cast, so a value of another type throws
            // ClassCastException.
            invoke1 as He.o_2
        }
        7 ->
        {
            val j = subject as ae.j
            val type = j.b.h(j.c)
            type.r()
        }
        8 ->
        {
            val arg = subject as androidx.lifecycle.q0_2
            Qc.b_2(arg, androidx.lifecycle.e0_2())
                .r(androidx.lifecycle.h0_2::class.java, "androidx.lifecycle.internal.SavedStateHandlesVM") as androidx.lifecycle.h0_2
        }
        9 -> androidx.room.A_2.`_access$createNewStatement`(subject as androidx.room.A_2)
        10 ->
        {
            val module = subject as ce.B_2
            // module.e must be set before this case runs; otherwise it fails with AssertionError
            // naming the module.
            val descriptor = module.e ?: throw AssertionError("Dependencies of module ${module.getName().a} were not set before querying module content")
            val dependencies = descriptor.b as List<ce.B_2>
            // Every dependency must have a non-null f, or `!!` throws NullPointerException.
            val descriptors = dependencies.map { it.f!! }
            ce.n_2(descriptors)
        }
        11 -> (subject as ce.O_2).m.value as List<*>
        12 ->
        {
            val i = subject as g2.i_2
            // The path is placed under noBackupFilesDir only when i.b is non-null and i.d is true;
            // otherwise i.b is passed unchanged, null included.
            if (i.b != null && i.d) {
                val file = File(i.a.noBackupFilesDir, i.b)
                g2.h_2(i.a, file.absolutePath, ec.p_2(5), i.c, i.e).also {
                    // Both branches apply the same write-ahead logging flag i.g to the created
                    // object.
                    it.setWriteAheadLoggingEnabled(i.g)
                }
            } else {
                g2.h_2(i.a, i.b, ec.p_2(5), i.c, i.e).also {
                    it.setWriteAheadLoggingEnabled(i.g)
                }
            }
        }
        13 ->
        {
            val host = subject as ServiceHost
            HostBinding(host, HostAction(host, 24))
        }
        14 ->
        {
            val description = subject as ie.i_2
            val type = description.c as? ee.s_2
            // A kind is looked up only when description.c is an ee.s_2; a missing map entry gives
            // null, and so does any other type.
            val kind = if (type != null) ie.e_2.b[xe.f_2.e(type.b.name).b()] as ae.m_2? else null
            val effectKey: Ce.i_2? = if (kind != null) {
                Ce.i_2(xe.a_2.k(Wd.j.k.B), xe.f_2.e(kind.name))
            } else null
            // Whenever no kind is found, the case returns an empty map instead of null.
            val map = if (effectKey != null) mapOf(ie.c_2.h to effectKey) else null
            map ?: emptyMap()
        }
        15 ->
        {
            val j = subject as ie.j
            val type = j.c
            // Only ee.g_2 and ee.s_2 types produce a class id. Any other type leads to an empty
            // map.
            val classId: Ce.b_2? = if (type is ee.g_2) {
                ie.e_2.a(type.a())
            } else if (type is ee.s_2) {
                ie.e_2.a(uf.c_2.n(type))
            } else null
            val map = if (classId != null) mapOf(ie.c_2.g to classId) else null
            map ?: emptyMap()
        }
        16 ->
        {
            val p = subject as r6.c_2
            val videoRecorder = p.b as io.sentry.android.replay.video.a_2
            val options = p.a as SentryOptions
            val config = p.b as io.sentry.android.replay.video.a_2
            // Starts from the recorder's requested bit rate and keeps it unless the codec reports
            // a range that excludes it.
            var bitRate = videoRecorder.e
            try
            {
                val videoCapabilities = (p.d as MediaCodec).codecInfo
                    .getCapabilitiesForType(config.f)
                    .videoCapabilities
                if (!videoCapabilities.bitrateRange.contains(bitRate))
                {
                    options.logger.log(
                        SentryLevel.DEBUG,
                        "Encoder doesn't support the provided bitRate: $bitRate, the value will be clamped to the closest one"
                    )
                    // Range.clamp moves an outside value to the nearer bound. For example, a range
                    // of 1000..5000 turns 8000 into 5000.
                    bitRate = videoCapabilities.bitrateRange.clamp(bitRate)
                }
            }
            catch (e: Throwable)
            {
                // Any failure while querying capabilities is only logged, and the unclamped bit
                // rate is still used.
                options.logger.log(SentryLevel.DEBUG, "Could not retrieve MediaCodec info", e)
            }
            // Width and height come from config.b and config.c, and the MIME type from config.f.
            MediaFormat.createVideoFormat(config.f, config.b, config.c).apply {
                setInteger(
                    MediaFormat.KEY_COLOR_FORMAT,
                    MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
                )
                setInteger(MediaFormat.KEY_BIT_RATE, bitRate)
                setFloat(MediaFormat.KEY_FRAME_RATE, config.d)
                // The key-frame interval is given in seconds, so a key frame is requested every 6
                // seconds.
                setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 6)
            }
        }
        17 ->
        {
            val l = subject as le.d_2
            // Map values for which the lookup returns null are skipped, so the array may be
            // shorter than the map.
            val scopes = ArrayList<Me.r_2>()
            for (tp in (l6.e_2.l(l.e.h, le.o_2.m[0]) as Map<*, *>).values) {
                val scope = l.d.c.d.a(l.e, tp as de.c_2)
                if (scope != null) {
                    scopes.add(scope)
                }
            }
            (a.a_2.r(scopes) as Collection<He.o_2>).toTypedArray()
        }
        18 -> uf.h_2.i((subject as Me.h_2).e as le.h_2)
        19 ->
        {
            val l = subject as le.h_2
            // Every type parameter must resolve; the first one that does not aborts with
            // AssertionError.
            l.t.typeParameters.map {
                l.h.d.h(it as ee.B_2)
                    ?: throw AssertionError("Parameter $it surely belongs to class ${l.t}, so it must be resolved")
            }
        }
        20 ->
        {
            val e = subject as Ke.B_2
            (e.f as le.l_2).a() + (e.f as le.l_2).e()
        }
        // A null subject passes the cast and is returned as null.
        21 -> subject as String?
        22 ->
        {
            val u = subject as Ja.a_2
            com.bumptech.glide.e_2.n((u.h as Oe.Q).n()!!.r())
        }
        23 -> unresolvedClassType()
        24 -> Oe.y_2.c("Can't compute erased upper bound of type parameter `${subject as Zd.M_2?}`")
        25 -> (WorkRegistry.scheduler() as TaskScheduler).schedule(JobRunner(subject as PendingJob, 15), ExecutorPool.shared.value as Executor)
        26 -> (WorkRegistry.scheduler() as TaskScheduler).schedule(JobRunner(subject as PendingTask, 16), ExecutorPool.background())
        27 ->
        {
            val value = subject as s2.l_2
            // Packs three values into one number as (a shl 64) or (b shl 32) or c. Example: a=1,
            // b=0, c=2 gives 18446744073709551618.
            BigInteger.valueOf(value.a).shiftLeft(32).or(BigInteger.valueOf(value.b))
                .shiftLeft(32)
                .or(BigInteger.valueOf(value.c))
        }
        28 -> Da.a_2(subject as NidOAuthBridgeActivity)
        else ->
        {
            val loader = subject as ClassLoader
            // File-protocol roots are paired as (xf.q_2.a, path); manifest-bearing jars are paired
            // as (archive, yf.e_2.c). Roots with other protocols are dropped.
            Collections.list(loader.getResources(""))
                .mapNotNull { url ->
                    if (url.protocol == "file") {
                        Pair(xf.q_2.a, w3.p_2.c(File(url.toURI())))
                    } else null
                }.plus(
                    Collections.list(loader.getResources("META-INF/MANIFEST.MF"))
                        .mapNotNull { url ->
                            val uri = url.toString()
                            // Only manifest URLs with a "jar:file:" prefix are handled; all other
                            // URLs give no entry.
                            if (uri.startsWith("jar:file:")) {
                                val end = af.n_2.i0(uri, 6, "!")
                                if (end != -1) {
                                    // substring(4, end) drops the "jar:" prefix. When end marks
                                    // the "!" in "jar:file:/a.jar!/META-INF/MANIFEST.MF", localUri
                                    // becomes "file:/a.jar".
                                    val localUri = uri.substring(4, end)
                                    val topEntryFile = w3.p_2.c(File(URI.create(localUri)))
                                    Pair(
                                        readZipEntries(topEntryFile, xf.q_2.a),
                                        yf.e_2.c
                                    )
                                } else null
                            } else null
                        }
                )
        }
    }

    /**
     * Reads the central directory of the zip archive at [topEntryFile] and returns a file system over its entries.
     */
    private fun readZipEntries(topEntryFile: xf.C_2, fileSystem: xf.y_2): xf.O_2 =
        fileSystem.f(topEntryFile).use { zipFile ->
            // Search backwards for the end of central directory record
            var scanOffset = zipFile.d() - 22
            // A file shorter than 22 bytes cannot hold the record and is rejected.
            if (scanOffset < 0L) {
                throw IOException("not a zip: size=${zipFile.d()}")
            }
            // The backward scan covers at most 65536 bytes below the first candidate. Example: a
            // 100000-byte file scans from 99978 down to 34442.
            val stopOffset = Math.max(scanOffset - 65536L, 0L)
            var commentByteCount = 0
            var found: F8.i_2? = null
            // Each position reads a 4-byte value and compares it to the signature. On a mismatch
            // the scan steps back one byte, and it fails once it goes below stopOffset.
            while (found == null) {
                found = xf.b_2.d(zipFile.e(scanOffset)).use { eocd ->
                    if (eocd.l0() == 101010256) {
                        // 16-bit fields are masked with 0xffff so they are read as unsigned
                        // values.
                        val diskNumber = eocd.j().toInt() and 0xffff
                        val diskWithCentralDirectory = eocd.j().toInt() and 0xffff
                        val entryCount = (eocd.j().toInt() and 0xffff).toLong()
                        val totalEntryCount = (eocd.j().toInt() and 0xffff).toLong()
                        // Archives whose record names a disk other than 0, or whose entry counts
                        // differ, are refused.
                        if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDirectory != 0) {
                            throw IOException("unsupported zip: spanned")
                        }
                        eocd.skip(4L)
                        // The 32-bit offset is masked to an unsigned long, so values above
                        // Int.MAX_VALUE stay positive.
                        val centralDirectoryOffset = eocd.l0().toLong() and 0xffffffffL
                        commentByteCount = eocd.j().toInt() and 0xffff
                        // The record holds the entry count (a), central directory offset (b) and
                        // comment length, which are read later.
                        val record = F8.i_2(entryCount, centralDirectoryOffset, commentByteCount)
                        eocd.k(commentByteCount)
                        record
                    } else null
                }
                if (found == null) {
                    scanOffset -= 1L
                    if (scanOffset < stopOffset) {
                        throw IOException("not a zip: end of central directory signature not found")
                    }
                }
            }
            var record: F8.i_2 = found

            // A zip64 locator just before the record points to the zip64 end of central directory record
            val locatorOffset = scanOffset - 20
            // The locator is looked for only when there is room for it before the record.
            if (locatorOffset > 0L) {
                xf.b_2.d(zipFile.e(locatorOffset)).use { locator ->
                    if (locator.l0() == 117853008) {
                        val diskWithCentralDirectory = locator.l0()
                        val zip64RecordOffset = locator.w0()
                        // Exactly one disk is accepted, and the central directory must be on disk
                        // 0.
                        if (locator.l0() != 1 || diskWithCentralDirectory != 0) {
                            throw IOException("unsupported zip: spanned")
                        }
                        xf.b_2.d(zipFile.e(zip64RecordOffset)).use { zip64 ->
                            val signature = zip64.l0()
                            if (signature != 101075792) {
                                throw IOException("bad zip: expected ${yf.b_2.c(101075792)} but was ${yf.b_2.c(signature)}")
                            }
                            zip64.skip(12L)
                            val diskNumber = zip64.l0()
                            val diskWithCentralDirectoryStart = zip64.l0()
                            val entryCount = zip64.w0()
                            // The two 64-bit entry counts must match, as in the 16-bit check
                            // above.
                            if (entryCount != zip64.w0() || diskNumber != 0 || diskWithCentralDirectoryStart != 0) {
                                throw IOException("unsupported zip: spanned")
                            }
                            zip64.skip(8L)
                            val centralDirectoryOffset = zip64.w0()
                            // The 64-bit values replace the record, while the comment length from
                            // the earlier record is kept.
                            record = F8.i_2(entryCount, centralDirectoryOffset, commentByteCount)
                        }
                    }
                }
            }

            val centralDirectoryOffset = record.b
            val entries = ArrayList<yf.f_2>()
            xf.b_2.d(zipFile.e(centralDirectoryOffset)).use { source ->
                val entryCount = record.a
                var index = 0L
                while (index < entryCount) {
                    val entry = yf.b_2.d(source)
                    // Each entry's g value must lie before the central directory offset, or the
                    // archive is rejected.
                    if (entry.g >= centralDirectoryOffset) {
                        throw IOException("bad zip: local file header offset >= central directory offset")
                    }
                    // Every entry is read so the stream stays aligned, but only those whose a
                    // value passes ve.g_2.a are kept.
                    if (ve.g_2.a(entry.a)) {
                        entries.add(entry)
                    }
                    index += 1L
                }
            }
            // The kept entries are combined by yf.b_2.b into the structure that backs the returned
            // file system over topEntryFile.
            xf.O_2(topEntryFile, fileSystem, yf.b_2.b(entries))
        }
}
