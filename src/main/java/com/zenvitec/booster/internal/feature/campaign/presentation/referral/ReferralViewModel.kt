/*
 * Drives a referral-code screen by publishing ViewState values through a LiveData that the UI
 * observes. loadInitialState fetches the brand color theme and moves from Loading to Idle. verify
 * and authorize each check that the code is non-empty, look up the referral campaign for userId,
 * call the matching use case with the referral's URL, and zip that with the brand color theme so
 * that success states carry the theme. Every Rx chain is added to one CompositeDisposable, which
 * onCleared clears so pending work stops delivering results.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.referral

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvitec.booster.R
import com.zenvitec.booster.external.campaign.CampaignType
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignRewardMessage
import com.zenvitec.booster.internal.feature.campaign.domain.model.Referral
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.AuthorizeReferral
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaign
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.VerifyReferral
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers

internal class ReferralViewModel(
    private val fetchBrandColorTheme: FetchBrandColorTheme,
    private val fetchCampaign: FetchCampaign,
    private val verifyReferral: VerifyReferral,
    private val authorizeReferral: AuthorizeReferral,
    private val userId: String,
) : ViewModel() {

    /**
     * Every state except Loading and Error carries the brand color theme. Error holds either a
     * message from the result or a string resource id, and both default to null.
     */
    sealed class ViewState {
        object Loading : ViewState()
        data class Idle(val brandColorTheme: BrandColorTheme) : ViewState()
        data class Verified(val brandColorTheme: BrandColorTheme) : ViewState()
        data class Authorized(
            val brandColorTheme: BrandColorTheme,
            val campaignRewardMessage: CampaignRewardMessage,
        ) : ViewState()

        data class Error(
            val message: String? = null,
            val messageStringRes: Int? = null,
        ) : ViewState()
    }

    /**
     * Tracks every subscription this ViewModel starts so onCleared can dispose them together.
     */
    private val disposables = CompositeDisposable()

    private val viewStateLiveData = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> = viewStateLiveData

    fun loadInitialState() {
        // postValue is used throughout, so states set from any thread reach observers on the main
        // thread, and if several are posted before delivery only the latest is seen.
        viewStateLiveData.postValue(ViewState.Loading)

        disposables.add(
            fetchBrandColorTheme()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { brandColorTheme ->
                        viewStateLiveData.postValue(ViewState.Idle(brandColorTheme))
                    },
                    {
                        // Any failure fetching the theme becomes a generic retry message; the
                        // throwable's text is not shown.
                        viewStateLiveData.postValue(
                            ViewState.Error(
                                messageStringRes = R.string.bst_retry_suggestion_message
                            )
                        )
                    }
                )
        )
    }

    /**
     * Verifies the code against the referral campaign's verification URL.
     */
    fun verify(code: String) {
        // An empty code posts an Error from validateCode and returns without showing Loading or
        // starting any request.
        if (!validateCode(code)) return

        viewStateLiveData.postValue(ViewState.Loading)

        // The referral must be fetched first because the verification URL comes from the campaign
        // details.
        val fetchReferralAndVerify =
            fetchReferral()
                .flatMap { referral ->
                    verifyReferral(code, referral.verificationUrl, userId)
                }

        // zipWith emits once both sources succeed; if either fails the combined single fails. For
        // example, a successful verification with a failed theme fetch still ends in the retry
        // Error below.
        val single = fetchReferralAndVerify.zipWith(fetchBrandColorTheme())
        disposables.add(
            single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { pair ->
                        val result = pair.first
                        val brandColorTheme = pair.second

                        if (result.verified) {
                            viewStateLiveData.postValue(ViewState.Verified(brandColorTheme))
                        } else {
                            // A request that completes but reports not verified shows the result's
                            // own message, which may be null.
                            viewStateLiveData.postValue(ViewState.Error(message = result.message))
                        }
                    },
                    {
                        viewStateLiveData.postValue(
                            ViewState.Error(
                                messageStringRes = R.string.bst_retry_suggestion_message
                            )
                        )
                    }
                )
        )
    }

    /**
     * Authorizes the code against the referral campaign's authorization URL.
     */
    fun authorize(code: String) {
        // Same empty-code guard as verify, so no Loading state is posted for an empty code.
        if (!validateCode(code)) return

        viewStateLiveData.postValue(ViewState.Loading)

        val fetchReferralAndAuthorize =
            fetchReferral()
                .flatMap { referral ->
                    authorizeReferral(code, referral.authorizationUrl, userId)
                }

        val single = fetchReferralAndAuthorize.zipWith(fetchBrandColorTheme())
        disposables.add(
            single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { pair ->
                        val result = pair.first
                        val brandColorTheme = pair.second

                        if (result.authorized) {
                            // An authorized result is expected to carry a reward message; the
                            // non-null assertion throws if it is null.
                            viewStateLiveData.postValue(
                                ViewState.Authorized(
                                    brandColorTheme = brandColorTheme,
                                    campaignRewardMessage = result.rewardMessage!!
                                )
                            )
                        } else {
                            // A rejected authorization reports errorMessage, a different field
                            // from the message that verify uses.
                            viewStateLiveData.postValue(ViewState.Error(message = result.errorMessage))
                        }
                    },
                    {
                        viewStateLiveData.postValue(
                            ViewState.Error(
                                messageStringRes = R.string.bst_retry_suggestion_message
                            )
                        )
                    }
                )
        )
    }

    /**
     * Only an empty string is rejected, so a whitespace-only code still passes; the rejection
     * posts a prompt to enter a code.
     */
    private fun validateCode(code: String): Boolean {
        if (code.isEmpty()) {
            viewStateLiveData.postValue(
                ViewState.Error(messageStringRes = R.string.bst_referral_input_code_text)
            )
            return false
        }
        return true
    }

    /**
     * Looks up the user's referral campaign on the io scheduler and extracts the Referral, which
     * supplies both the verification and authorization URLs.
     */
    private fun fetchReferral(): Single<Referral> {
        return fetchCampaign(userId, CampaignType.Referral)
            .subscribeOn(Schedulers.io())
            .map { campaign ->
                val type = campaign.details.type as com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignType.Referral
                type.component.campaignReferral.referral
            }
    }

    public override fun onCleared() {
        // clear disposes every tracked subscription so no in-flight request posts a state after
        // the ViewModel is finished, while leaving the container usable.
        disposables.clear()
        super.onCleared()
    }
}
