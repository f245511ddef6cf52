package appset

import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.appset.zzc
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.TaskUtil
import com.google.android.gms.internal.appset.zze
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * The binder the app-set service answers an id request on: it completes [source] with the id and
 * scope, or with the failure of [Status] (play-services-appset keeps its own callback's constructor to itself).
 */
class AppSetIdCallback(private val source: TaskCompletionSource<*>) : zze() {
    override fun zzb(status: Status, info: zzc?) {
        @Suppress("UNCHECKED_CAST")
        TaskUtil.setResultOrApiException(status, info?.let { AppSetIdInfo(it.zzb(), it.zza()) }, source as TaskCompletionSource<AppSetIdInfo?>)
    }
}
