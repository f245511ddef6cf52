/*
 * Builds a banner provider for one ad network request as an RxJava Single that succeeds only once
 * the chosen provider has loaded its view. create defers all work to the companion's loadProvider
 * until subscription. loadProvider checks that the network's SDK is integrated, builds the
 * matching provider, then subscribes to its load and forwards the result or error. Each inner load
 * subscription is kept in the factory's shared CompositeDisposable and taken out of it when the
 * outer subscriber cancels.
 */
package com.zenvitec.adnadloader

import android.content.Context
import com.zenvitec.adnadloader.five.FiveBannerProvider
import com.zenvitec.adnadloader.igaworks.IgaworksBannerProvider
import com.zenvitec.adnadloader.igaworks.IgaworksNativeBannerProvider
import com.zenvitec.lib.BuzzLog
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable

class SdkBannerProviderFactory {
    /**
     * Shared by every create call on this factory instance and holds the inner load subscriptions
     * still in flight.
     */
    private val disposables = CompositeDisposable()

    fun create(context: Context, adnAdLoadData: AdnAdLoadData): io.reactivex.Single<SdkBannerProvider> {
        // Single.create runs loadProvider on every subscribe, so each subscription builds a new
        // provider and starts a new load.
        return Single.create<SdkBannerProvider> { emitter -> loadProvider(adnAdLoadData, context, this, emitter) }
    }

    companion object {

        private fun loadProvider(adnAdLoadData: AdnAdLoadData, context: Context, factory: SdkBannerProviderFactory, emitter: SingleEmitter<SdkBannerProvider>) {
            val sdkIntegrationChecker = SdkIntegrationChecker()
            // Any exception thrown while checking or constructing lands in the catch below,
            // including the IllegalStateExceptions thrown here for a missing integration or an
            // unknown type. It is logged and sent as the Single's error, and the return skips the
            // load step.
            val provider: SdkBannerProvider? = try {
                when (adnAdLoadData.type) {
                    AdnAdLoadData.AdnNetwork.FIVE_BANNER -> {
                        if (sdkIntegrationChecker.hasFiveBannerIntegrated()) {
                            FiveBannerProvider(adnAdLoadData)
                        } else {
                            throw IllegalStateException("FIVE_BANNER is not integrated")
                        }
                    }
                    AdnAdLoadData.AdnNetwork.IGAWORKS_BANNER -> {
                        if (sdkIntegrationChecker.hasIgaworksBannerIntegrated()) {
                            IgaworksBannerProvider(adnAdLoadData)
                        } else {
                            throw IllegalStateException("IGAWORKS_BANNER is not integrated")
                        }
                    }
                    AdnAdLoadData.AdnNetwork.IGAWORKS_NATIVE -> {
                        if (sdkIntegrationChecker.hasIgaworksNativeIntegrated()) {
                            IgaworksNativeBannerProvider(adnAdLoadData)
                        } else {
                            throw IllegalStateException("IGAWORKS_NATIVE is not integrated")
                        }
                    }
                    else -> throw IllegalStateException("Unknown Banner type requested")
                }
            } catch (e: Exception) {
                BuzzLog.e("SdkBannerProviderFactory", "Failed to create SdkBannerProvider", e)
                emitter.onError(e)
                return
            }

            if (provider == null) {
                emitter.onError(IllegalStateException("Unknown Banner type requested"))
                return
            }

            val provider2 = provider // non-null

            // Emit the provider itself once its banner view has loaded
            val disposable = provider2.load(context).subscribe(
                { view -> emitter.onSuccess(provider2) },
                { exception -> emitter.onError(exception) }
            )
            // The set is per factory, not per request, so subscriptions from several create calls
            // live side by side in it.
            factory.disposables.add(disposable)
            // Cancelling the outer Single removes the inner subscription from the set. RxJava 2's
            // remove also disposes it, so a later load result is no longer forwarded.
            emitter.setCancellable { factory.disposables.remove(disposable) }
        }
    }
}
