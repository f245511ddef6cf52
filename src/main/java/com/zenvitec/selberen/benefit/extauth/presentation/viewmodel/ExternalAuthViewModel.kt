package com.zenvitec.selberen.benefit.extauth.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.zenvitec.selberen.benefit.extauth.domain.usecase.SetExternalAuthViewClosedUsecase
import externalauth.ExternalAuthContext

/**
 * The sign-in view's model (the sign-in screens in the build work without it): only the step that
 * the shared callback (MultiTaskDispatcher) runs.
 */
internal class ExternalAuthViewModel(private val setExternalAuthViewClosedUsecase: SetExternalAuthViewClosedUsecase) : ViewModel() {
    companion object {
        /** The view closed without the user signing in: its opener hears it. */
        @JvmStatic
        fun L(viewModel: ExternalAuthViewModel) =
            SetExternalAuthViewClosedUsecase.a(viewModel.setExternalAuthViewClosedUsecase, ExternalAuthContext(false))
    }
}
