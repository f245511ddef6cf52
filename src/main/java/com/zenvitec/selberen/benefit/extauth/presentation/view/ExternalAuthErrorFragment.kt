package com.zenvitec.selberen.benefit.extauth.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenvitec.selberen.benefit.extauth.databinding.BuzzExtauthErrorFragmentBinding

/** The sign-in failed; retry goes back to the provider's sign-in. */
class ExternalAuthErrorFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BuzzExtauthErrorFragmentBinding.inflate(inflater, container, false)
        binding.retryButton.setOnClickListener { (parentFragment as? ExternalAuthFragment)?.showLogin() }
        return binding.root
    }
}
