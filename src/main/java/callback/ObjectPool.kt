package callback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** The view models kept by [owner]: [obtain] gives the one of a class, made on first use. */
class ObjectPool(owner: ViewModelStoreOwner) {
    private val provider = ViewModelProvider(owner)

    fun obtain(type: Class<out ViewModel>): ViewModel = provider.get(type)
}
