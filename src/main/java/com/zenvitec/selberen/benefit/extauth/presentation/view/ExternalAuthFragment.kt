package com.zenvitec.selberen.benefit.extauth.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenvitec.lib.BuzzLog
import com.zenvitec.selberen.benefit.extauth.R
import com.zenvitec.selberen.benefit.extauth.data.repository.ExternalAuthAccountRepositoryImpl
import com.zenvitec.selberen.benefit.extauth.data.source.local.ExternalAuthAccountIdLocalDatasource
import com.zenvitec.selberen.benefit.extauth.data.source.local.ExternalAuthProviderLocalDatasource
import com.zenvitec.selberen.benefit.extauth.data.source.local.ExternalAuthSessionLocalDatasource
import com.zenvitec.selberen.benefit.extauth.data.source.remote.ExternalAuthAccountRemoteDatasource
import com.zenvitec.selberen.benefit.extauth.databinding.BuzzExtauthFragmentBinding
import com.zenvitec.selberen.benefit.extauth.di.ExtauthModule
import com.zenvitec.selberen.benefit.extauth.provider.SelbeRenBenefitExternalAuthProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The sign-in view: the provider's sign-in (ExternalAuthLoginSingleFragment), then, with the
 * provider's answer, the account; a failure shows ExternalAuthErrorFragment, whose retry starts over.
 */
class ExternalAuthFragment : Fragment() {
    private val disposables = CompositeDisposable()

    /** The state the provider's sign-in page was opened with; its answer must bring it back. */
    internal var expectedState: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        BuzzExtauthFragmentBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        expectedState = savedInstanceState?.getString(KEY_STATE)
        if (savedInstanceState == null) showLogin()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_STATE, expectedState)
    }

    fun showLogin() = show(ExternalAuthLoginSingleFragment())

    private fun show(fragment: Fragment) {
        childFragmentManager.beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss()
    }

    /**
     * The provider's answer: its session code, null when the user did not sign in, and the state
     * the page was opened with. An answer without that state (a link from another app or page) is
     * refused, so no foreign session is taken as this user's.
     */
    fun onComeback(code: String?, state: String?) {
        if (code.isNullOrEmpty() || expectedState == null || state != expectedState) return show(ExternalAuthErrorFragment())
        expectedState = null
        val dataStore = ExtauthModule.provideExternalAuthDataStore(requireContext())
        val session = ExternalAuthSessionLocalDatasource(dataStore).apply { save(code) }
        val repository = ExternalAuthAccountRepositoryImpl(ExternalAuthAccountRemoteDatasource(ExtauthModule.provideExternalAuthServiceApi(), session))
        disposables.add(
            repository.getAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ account ->
                    ExternalAuthAccountIdLocalDatasource(dataStore).save(account.accountId)
                    ExternalAuthProviderLocalDatasource(dataStore).save(SelbeRenBenefitExternalAuthProvider.NAVERPAY.getProviderName())
                    (activity as? ExternalAuthDummyActivity)?.onSignedIn()
                }, {
                    BuzzLog.e(TAG, "Failed to get the account", it)
                    session.save(null)
                    show(ExternalAuthErrorFragment())
                }),
        )
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    private companion object {
        const val TAG = "ExternalAuthFragment"
        const val KEY_STATE = "expectedState"
    }
}
