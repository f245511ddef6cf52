/*
 * Gives each block session type its own SharedPreferences-backed store for remote setting data: a
 * setting version, an SDK version and a block setting string. Callers go through retrieve, which
 * picks the storage subclass for a BlockSessionType. Each subclass only fixes that type, and the
 * shared base class derives the preference file name from it and does all reads and writes.
 * Getters read straight from preferences on every call, and update is the only public way to
 * write.
 */
package com.zenrovel.cashblock.business.usecase.remoteconfig

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.zenrovel.cashblock.domain.basement.block.BlockSessionType
import com.zenrovel.cashblock.domain.support.idiom.SingletonContextHolder

internal object BucketStorageFactory {
    /**
     * The when has no else branch, so a new BlockSessionType constant will not compile until it is
     * mapped here. ROULETTE through REWARD_CONTENT go through their companion's
     * instance(blockContext), while ADCASH and LINE_NEWS construct a new storage on every call.
     * Because the file name depends only on the session type, both routes use the same preference
     * file.
     */
    fun retrieve(blockContext: Context, blockSessionType: BlockSessionType): BaseBucketStorageFactory = when (blockSessionType) {
        BlockSessionType.ROULETTE -> RouletteBucketStorage.instance(blockContext)
        BlockSessionType.OFFERWALL -> OfferwallBucketStorage.instance(blockContext)
        BlockSessionType.CASH_BOX -> CashBoxBucketStorage.instance(blockContext)
        BlockSessionType.FEED_CONTENT -> FeedContentBucketStorage.instance(blockContext)
        BlockSessionType.REWARD_CONTENT -> RewardContentBucketStorage.instance(blockContext)
        BlockSessionType.ADCASH -> ADCashBucketStorage(blockContext)
        BlockSessionType.LINE_NEWS -> NewsADCashBucketStorage(blockContext)
    }

    abstract class BaseBucketStorageFactory(
        private val blockContext: Context,
    ) {
        abstract val blockSessionType: BlockSessionType
        private val innerPreferenceName: String = "cash-block:preference:remote-setting"
        /**
         * Lazy is needed because blockSessionType is overridden in the subclass and is not yet set
         * while this base constructor runs, so reading it eagerly here would fail. For ROULETTE
         * the file is cash-block:preference:remote-setting:ROULETTE.
         */
        private val preferences: SharedPreferences by lazy {
            blockContext.getSharedPreferences("${innerPreferenceName}:${blockSessionType.name}", Context.MODE_PRIVATE)
        }

        private val sourceName: String by lazy { blockSessionType.name }

        private val VERSION: String = "version"
        /**
         * Returns 0 when no version has been stored yet; sdkVersion below likewise falls back to
         * 0.
         */
        val version: Long
            get() = preferences.getLong(VERSION, 0L)

        private fun setVersion(value: Long) {
            preferences.edit {
                putLong(VERSION, value)
            }
        }

        private val SDK_VERSION: String = "sdk:version"
        val sdkVersion: Int
            get() = preferences.getInt(SDK_VERSION, 0)

        private fun setSdkVersion(value: Int) {
            preferences.edit {
                putInt(SDK_VERSION, value)
            }
        }

        private val BLOCK_SETTING: String = "block:setting"
        /**
         * Falls back to "{}" both when the key is missing and when getString returns null.
         */
        val blockSettings: String
            get() = preferences.getString(BLOCK_SETTING, "{}") ?: "{}"

        private fun setBlockSettings(value: String) {
            preferences.edit {
                putString(BLOCK_SETTING, value)
            }
        }

        /**
         * Each null argument leaves its stored value untouched, so update(sdkVersion = 3) changes
         * only the SDK version. Each non-null value is written in its own edit block, which
         * applies asynchronously by default, in the order SDK version, setting version, block
         * setting.
         */
        fun update(sdkVersion: Int? = null, settingVersion: Long? = null, blockSetting: String? = null) {
            sdkVersion?.let { this.setSdkVersion(it) }
            settingVersion?.let { this.setVersion(it) }
            blockSetting?.let { this.setBlockSettings(it) }
        }
    }

    class RouletteBucketStorage(private val context: Context) : BaseBucketStorageFactory(context) {
        override val blockSessionType: BlockSessionType = BlockSessionType.ROULETTE

        companion object : SingletonContextHolder<RouletteBucketStorage>(::RouletteBucketStorage)
    }

    class OfferwallBucketStorage(private val context: Context) : BaseBucketStorageFactory(context) {
        override val blockSessionType: BlockSessionType = BlockSessionType.OFFERWALL

        companion object : SingletonContextHolder<OfferwallBucketStorage>(::OfferwallBucketStorage)
    }

    class CashBoxBucketStorage(private val context: Context) : BaseBucketStorageFactory(context) {
        override val blockSessionType: BlockSessionType = BlockSessionType.CASH_BOX

        companion object : SingletonContextHolder<CashBoxBucketStorage>(::CashBoxBucketStorage)
    }

    class FeedContentBucketStorage(private val context: Context) : BaseBucketStorageFactory(context) {
        override val blockSessionType: BlockSessionType = BlockSessionType.FEED_CONTENT

        companion object : SingletonContextHolder<FeedContentBucketStorage>(::FeedContentBucketStorage)
    }

    class RewardContentBucketStorage(private val context: Context) : BaseBucketStorageFactory(context) {
        override val blockSessionType: BlockSessionType = BlockSessionType.REWARD_CONTENT

        companion object : SingletonContextHolder<RewardContentBucketStorage>(::RewardContentBucketStorage)
    }

    class ADCashBucketStorage(private val context: Context) : BaseBucketStorageFactory(context) {
        override val blockSessionType: BlockSessionType = BlockSessionType.ADCASH

        companion object : SingletonContextHolder<ADCashBucketStorage>(::ADCashBucketStorage)
    }

    class NewsADCashBucketStorage(private val context: Context) : BaseBucketStorageFactory(context) {
        override val blockSessionType: BlockSessionType = BlockSessionType.LINE_NEWS

        companion object : SingletonContextHolder<NewsADCashBucketStorage>(::NewsADCashBucketStorage)
    }
}
