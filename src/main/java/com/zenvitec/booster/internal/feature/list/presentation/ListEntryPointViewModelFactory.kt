/*
 * Creates ListEntryPointViewModel for the ViewModel provider. It passes in the fetch use case and
 * the user id that is injected under the UserId qualifier in UserScope.
 */
package com.zenvitec.booster.internal.feature.list.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.booster.internal.feature.list.domain.FetchListEntryPoints
import com.zenvitec.booster.internal.feature.user.di.UserId
import com.zenvitec.booster.internal.feature.user.di.UserScope

@UserScope
internal class ListEntryPointViewModelFactory(
    private val fetchListEntryPoints: FetchListEntryPoints,
    @JvmSuppressWildcards @UserId private val userId: String,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any requested class that ListEntryPointViewModel cannot be assigned to gets an
        // IllegalArgumentException. This check is what makes the cast to T hold.
        return if (modelClass.isAssignableFrom(ListEntryPointViewModel::class.java)) {
            ListEntryPointViewModel(fetchListEntryPoints, userId) as T
        } else {
            throw IllegalArgumentException()
        }
    }
}
