package com.zenvitec.selberen.benefit.extauth.presentation.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.selberen.benefit.extauth.databinding.BuzzExtauthLoginSingleProviderFragmentBinding
import com.zenvitec.selberen.benefit.extauth.provider.SelbeRenBenefitExternalAuthProvider
import java.util.UUID

/**
 * The sign-in with the one provider (Naver Pay): its button opens the provider's sign-in page,
 * which comes back to ExternalAuthComebackDummyActivity.
 */
class ExternalAuthLoginSingleFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BuzzExtauthLoginSingleProviderFragmentBinding.inflate(inflater, container, false)
        binding.loginButton.setOnClickListener { openLogin(SelbeRenBenefitExternalAuthProvider.NAVERPAY) }
        return binding.root
    }

    internal fun openLogin(authProvider: SelbeRenBenefitExternalAuthProvider) {
        run {
            val provider = authProvider.getProviderName()
            // A new random state for each opening: the page's answer must carry it back.
            val state = UUID.randomUUID().toString()
            (parentFragment as? ExternalAuthFragment)?.expectedState = state
            val page = Uri.parse(ServerUrlSettings[ServerDomain.BASE].url + "/extauth/$provider/login").buildUpon()
                .appendQueryParameter("redirect_uri", COMEBACK_URI)
                .appendQueryParameter("state", state)
                .build()
            startActivity(Intent(Intent.ACTION_VIEW, page))
        }
    }

    companion object {
        /** The login button's click, as the shared click listener calls it. */
        @JvmStatic internal fun z(fragment: ExternalAuthLoginSingleFragment, provider: SelbeRenBenefitExternalAuthProvider, view: View) = fragment.openLogin(provider)

        private const val COMEBACK_URI = "buzzvilsdk://extauth/comeback"
    }
}
