/*
 * Converts string lists to and from Base64 text through Java object serialization, and points
 * media extractors and metadata retrievers at a byte range of an asset file descriptor. It also
 * builds a component by passing the container to the analytics connector registrar, and returns
 * one configuration value from get, chosen by the variant given at construction. The companion
 * object forwards a debug-menu request and a mute setting to the shared mobile-ads client while
 * holding that holder's lock. encode and decode are inverses for lists of strings. No other member
 * reads or changes state set by another.
 */
package ads.gmsbridge

import app.ads.support.FlagRegistry
import app.ads.support.ValueSupplier
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.RemoteException
import android.support.v4.media.session.p_2
import android.util.Base64
import androidx.fragment.app.d0_2
import checks.Preconditions
import com.google.android.gms.internal.measurement.D3_2
import com.google.android.gms.internal.measurement.E3_2
import com.google.android.gms.internal.measurement.F3_2
import com.google.android.gms.internal.measurement.P3_2
import com.google.android.gms.internal.measurement.R3_2
import com.google.android.gms.internal.measurement.Z2_2
import com.google.android.gms.internal.measurement.b3_2
import com.google.android.gms.internal.measurement.f3_2
import com.google.android.gms.internal.measurement.g3_2
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.internal.measurement.h4
import com.google.android.gms.internal.measurement.j4
import com.google.android.gms.internal.measurement.o3_2
import com.google.android.gms.internal.measurement.p3_2
import com.google.android.gms.internal.measurement.q3_2
import com.google.android.gms.internal.measurement.q4_2
import com.google.android.gms.internal.measurement.r3_2
import com.google.android.gms.internal.measurement.r4_2
import com.google.android.gms.internal.measurement.s3_2
import com.google.android.gms.internal.measurement.s4_2
import com.google.android.gms.internal.measurement.t3_2
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import common.MobileAdsHolder
import components.ComponentContainer
import components.ComponentFactory
import decoding.ListDecoder
import decoding.SafeObjectInputStream
import encoding.ListEncoder
import logging.Logger
import media.MediaInitializer
import remote.DebugMenuCallback
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectOutputStream

/**
 * Multi-purpose implementation; [variant] selects which flag [get] reads.
 */
class ConfigFlagReader(@JvmField val variant: Int) :
    MediaInitializer,
    ValueSupplier,
    ComponentFactory,
    ListEncoder,
    ListDecoder {

    /**
     * Both arguments are ignored and the object gets variant 27, which no branch of get names, so
     * such an instance always reaches get's else branch and returns a Boolean.
     */
    constructor(session: p_2, owner: d0_2) : this(27)

    @Throws(IOException::class)
    override fun encode(list: List<*>): String {
        // The whole list goes through Java serialization, so every element must be Serializable or
        // writeObject throws NotSerializableException.
        val stream = ByteArrayOutputStream()
        val objectStream = ObjectOutputStream(stream)
        objectStream.writeObject(list)
        // ObjectOutputStream buffers block data, so without this flush toByteArray could return a
        // truncated stream that decode could not read.
        objectStream.flush()
        // Flag 0 is Base64.DEFAULT, which wraps output lines; decode reads it with the same flag.
        val encoded: String = Base64.encodeToString(stream.toByteArray(), 0)
        return encoded
    }

    override fun decode(listString: String): List<String> {
        val bytes = Base64.decode(listString, 0)
        val value = SafeObjectInputStream(ByteArrayInputStream(bytes)).readObject()
        // The payload must deserialize to a List: any other object throws ClassCastException here,
        // and a serialized null fails the non-null cast too.
        val items = value as List<*>
        val result = ArrayList<String>()
        // Only string entries are kept.
        for (item in items) {
            // For example, a decoded list of "a", 1 and null yields just "a", since null and 1
            // both fail the is String test and order is otherwise kept.
            if (item is String) {
                result.add(item)
            }
        }
        return result
    }

    /**
     * Builds nothing itself: the container goes unchanged to the registrar's getComponents lambda,
     * and that lambda's result is returned.
     */
    override fun create(container: ComponentContainer): Any? =
        AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)

    @Throws(IOException::class)
    override fun initializeExtractor(extractor: MediaExtractor, source: Any?) {
        // source must be an AssetFileDescriptor or the cast throws; only the range from
        // startOffset for length bytes is handed over, so an asset stored inside a larger file is
        // read on its own.
        val descriptor = source as AssetFileDescriptor
        extractor.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    override fun initializeRetriever(retriever: MediaMetadataRetriever, source: Any?) {
        // Same cast and byte-range rule as initializeExtractor, applied to a metadata retriever.
        val descriptor = source as AssetFileDescriptor
        retriever.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    /**
     * Each branch reads FlagRegistry.items and makes a cast whose result is discarded; the value
     * returned is the b() call on the selected field, cast to Boolean, Long, Int or a nullable
     * String. Variants 9 and 10 skip the registry read.
     */
    override fun get(): Any? {
        return when (variant) {
            3 -> {
                FlagRegistry.items
                o3_2.b.a.a as p3_2 as q3_2
                q3_2.b.b() as Boolean
            }
            4 -> {
                FlagRegistry.items
                q4_2.b.a.a as r4_2 as s4_2
                s4_2.a.b() as Boolean
            }
            5 -> {
                FlagRegistry.items
                h4.b.get() as j4
                j4.g.b() as Boolean
            }
            6 -> {
                FlagRegistry.items
                h4.b.get() as j4
                j4.d.b() as Boolean
            }
            7 -> {
                FlagRegistry.items
                P3_2.b.get() as R3_2
                R3_2.a.b() as Boolean
            }
            8 -> {
                FlagRegistry.items
                P3_2.b.get() as R3_2
                R3_2.c.b() as Boolean
            }
            9 -> {
                f3_2.b.a.a as g3_2 as h3_2
                h3_2.a.b() as Boolean
            }
            10 -> {
                D3_2.b.a.a as E3_2 as F3_2
                F3_2.a.b() as Boolean
            }
            // Variants 11, 13, 17, 19 and 22 narrow a Long with toInt, which keeps the low 32
            // bits, so 4294967297L would come back as 1.
            11 -> {
                FlagRegistry.items
                Z2_2.b.get() as b3_2
                (b3_2.p.b() as Long).toInt()
            }
            12 -> {
                FlagRegistry.items
                Z2_2.b.get() as b3_2
                b3_2.Q.b() as Long
            }
            13 -> {
                FlagRegistry.items
                Z2_2.b.get() as b3_2
                (b3_2.M.b() as Long).toInt()
            }
            14 -> {
                FlagRegistry.items
                Z2_2.b.get() as b3_2
                b3_2.c0.b() as Long
            }
            15 -> {
                FlagRegistry.items
                Z2_2.b.get() as b3_2
                b3_2.x.b() as Long
            }
            16 -> {
                FlagRegistry.items
                Z2_2.b.get() as b3_2
                b3_2.q0.b() as Long
            }
            17 -> {
                FlagRegistry.items
                Z2_2.b.get() as b3_2
                (b3_2.r.b() as Long).toInt()
            }
            18 -> {
                FlagRegistry.items
                r3_2.b.a.a as s3_2 as t3_2
                t3_2.a.b() as Boolean
            }
            19 -> {
                FlagRegistry.items
                Z2_2.b.get() as b3_2
                (b3_2.s.b() as Long).toInt()
            }
            // Variant 20 is the only one that returns a String, and it may be null.
            20 -> {
                FlagRegistry.items
                Z2_2.b.get() as b3_2
                b3_2.f.b() as String?
            }
            21 -> {
                FlagRegistry.items
                Z2_2.b.get() as b3_2
                b3_2.i.b() as Long
            }
            22 -> {
                FlagRegistry.items
                Z2_2.b.get() as b3_2
                (b3_2.g0.b() as Long).toInt()
            }
            else -> {
                // Every variant not listed, including 0 to 2, negative values and the 27 set by
                // the secondary constructor, returns this Boolean.
                FlagRegistry.items
                Z2_2.b.get() as b3_2
                b3_2.c.b() as Boolean
            }
        }
    }

    /**
     * instance is a nullable shared slot that no code in this class assigns.
     */
    companion object {
        @JvmField
        var instance: ConfigFlagReader? = null

        /**
         * The lock is held across the check and the remote call, so the client checked as non-null
         * is the one used. With no client, checkState rejects the call with the initialize
         * message. A RemoteException is only logged, so the caller gets no signal of failure.
         */
        @JvmStatic
        fun openDebugMenu(context: Context, id: String) {
            val holder = MobileAdsHolder.getInstance()
            synchronized(holder.lock) {
                Preconditions.checkState(
                    "MobileAds.initialize() must be called prior to opening debug menu.",
                    holder.client != null
                )
                try {
                    holder.client.openDebugMenu(id, DebugMenuCallback(context))
                } catch (e: RemoteException) {
                    Logger.error("Unable to open debug menu.", e)
                }
            }
        }

        /**
         * Follows the same lock, check and log-only RemoteException pattern as openDebugMenu,
         * passing muted straight to the client.
         */
        @JvmStatic
        fun setAppMuted(muted: Boolean) {
            val holder = MobileAdsHolder.getInstance()
            synchronized(holder.lock) {
                Preconditions.checkState(
                    "MobileAds.initialize() must be called prior to setting app muted state.",
                    holder.client != null
                )
                try {
                    holder.client.setAppMuted(muted)
                } catch (e: RemoteException) {
                    Logger.error("Unable to set app mute state.", e)
                }
            }
        }
    }
}
