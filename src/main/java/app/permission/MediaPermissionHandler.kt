/*
 * Reduces media permission state to one AuthorizationStatus and starts permission requests for the
 * media types chosen by a bit mask: 1 for images, 2 for video and 4 for audio. createAdapter
 * checks each requested type and folds the answers together through mergePermissionState.
 * showInterstitial and presentLimitedAd first look at what is already held and otherwise call
 * requestPermissions with code 3001 or 3002. onPermissionResult handles 3002 through the
 * LimitedAccessCallback that presentLimitedAd keeps in delegate, and handles every other code
 * through the request's PermissionsListener.
 */
package app.permission

import android.app.Application
import android.content.Context
import app.bridge.PlayerWrapper
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import limited.LimitedAccessCallback
import listeners.PermissionsListener
import requests.PermissionRequestContext
import status.AuthorizationStatus

class MediaPermissionHandler(authorizationType: Int, onlyThumb: Boolean) : PlayerWrapper(authorizationType, onlyThumb) {
    override fun createAdapter(context: Application?, types: Int): AuthorizationStatus {
        // The ObjectRef holds the running status so the companion helper can update it in place.
        // When types has none of the three bits, the result stays NotDetermined.
        val state = Ref.ObjectRef<AuthorizationStatus>()
        state.element = AuthorizationStatus.NotDetermined
        val photo = (types and 1) == 1
        val video = (types and 2) == 2
        // Types are merged in the order audio, video, image, and video and image report Limited
        // when only user-selected visual access is held. Example: types 7 with audio granted and
        // only user-selected access gives Authorized, then Limited, then Limited.
        if ((types and 4) == 4) {
            mergePermissionState(
                state,
                if (havePermissions(context, "android.permission.READ_MEDIA_AUDIO")) AuthorizationStatus.Authorized
                else AuthorizationStatus.Denied
            )
        }
        if (video) {
            mergePermissionState(
                state,
                when {
                    havePermissions(context, "android.permission.READ_MEDIA_VIDEO") -> AuthorizationStatus.Authorized
                    isPermissionGranted(
                        context,
                        "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
                    ) -> AuthorizationStatus.Limited

                    else -> AuthorizationStatus.Denied
                }
            )
        }
        if (photo) {
            mergePermissionState(
                state,
                when {
                    havePermissions(context, "android.permission.READ_MEDIA_IMAGES") -> AuthorizationStatus.Authorized
                    isPermissionGranted(
                        context,
                        "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
                    ) -> AuthorizationStatus.Limited

                    else -> AuthorizationStatus.Denied
                }
            )
        }
        return state.element
    }

    override fun onPermissionResult(
        plugin: PermissionRequestContext,
        context: Application?,
        permissions: Array<out String>,
        grantResults: IntArray,
        needToRequestPermissionsList: ArrayList<String>,
        deniedPermissionsList: ArrayList<String>,
        grantedPermissionsList: ArrayList<String>,
        authorizationType: Int,
    ) {
        // 3002 is the code presentLimitedAd requests with. delegate is cleared before onResult so
        // the handler is called once, and with no handler stored the call just returns.
        if (authorizationType == 3002) {
            val delegate = delegate as LimitedAccessCallback? ?: return
            this.delegate = null
            delegate.onResult(1)
            return
        }

        val containsImage = needToRequestPermissionsList.contains("android.permission.READ_MEDIA_IMAGES")
        val containsVideo = needToRequestPermissionsList.contains("android.permission.READ_MEDIA_VIDEO")
        val containsAudio = needToRequestPermissionsList.contains("android.permission.READ_MEDIA_AUDIO")
        val containsLocation = needToRequestPermissionsList.contains("android.permission.ACCESS_MEDIA_LOCATION")
        val containsVisualUserSelected =
            needToRequestPermissionsList.contains("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
        // When the request holds no visual permission, the result starts authorized and only the
        // audio and location checks can clear it. Example: a request for IMAGES and AUDIO where
        // user-selected access and audio are granted ends in onGranted.
        var isAuthorized = true
        // Visual media counts as authorized when any of the visual permissions has been granted.
        if (containsImage || containsVideo || containsVisualUserSelected) {
            isAuthorized = false
            for (permission in arrayOf(
                "android.permission.READ_MEDIA_VISUAL_USER_SELECTED",
                "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO"
            )) {
                if (isPermissionGranted(context, permission)) {
                    isAuthorized = true
                    break
                }
            }
        }
        // The audio and location checks run only while the result is still authorized, so an
        // earlier failure is kept.
        if (containsAudio && isAuthorized) {
            isAuthorized = hasPermission(context, "android.permission.READ_MEDIA_AUDIO")
        }
        if (containsLocation && isAuthorized) {
            isAuthorized = isPermissionGranted(context, "android.permission.ACCESS_MEDIA_LOCATION")
        }
        // When the request has no listener, the result is dropped.
        val delegate = plugin.listener as PermissionsListener? ?: return
        if (isAuthorized) {
            delegate.onGranted(needToRequestPermissionsList)
        } else {
            delegate.onDenied(deniedPermissionsList, grantedPermissionsList, needToRequestPermissionsList)
        }
    }

    /**
     * The result depends on ACCESS_MEDIA_LOCATION alone.
     */
    override fun isEnabled(context: Context?): Boolean =
        hasPermission(context, "android.permission.ACCESS_MEDIA_LOCATION")

    override fun presentLimitedAd(
        plugin: PermissionRequestContext,
        context: Application?,
        auth: Int,
        handler: LimitedAccessCallback
    ) {
        // The handler stays in delegate until onPermissionResult sees code 3002. When auth has
        // neither bit 1 nor bit 2, the list is empty and is still passed to requestPermissions.
        delegate = handler
        val arrayList = ArrayList<String>()
        if ((auth and 1) == 1 || (auth and 2) == 2) {
            arrayList.add("android.permission.READ_MEDIA_IMAGES")
            arrayList.add("android.permission.READ_MEDIA_VIDEO")
            arrayList.add("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
        }
        requestPermissions(plugin, arrayList, 3002)
    }

    override fun showInterstitial(
        plugin: PermissionRequestContext,
        context: Context?,
        authorizationType: Int,
        onlyThumb: Boolean,
    ) {
        val containsImage = (authorizationType and 1) == 1
        val containsVideo = (authorizationType and 2) == 2
        val containsAudio = (authorizationType and 4) == 4
        var hasVisualMedia = false
        // Without the image or video bit, the visual check counts as met. Bit 4 also requires
        // audio, and onlyThumb also requires ACCESS_MEDIA_LOCATION.
        if (containsImage || containsVideo) {
            if (hasPermission(context, "android.permission.READ_MEDIA_IMAGES") || hasPermission(
                    context,
                    "android.permission.READ_MEDIA_VIDEO"
                ) || hasPermission(context, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
            ) {
                hasVisualMedia = true
            }
        } else {
            hasVisualMedia = true
        }
        if (containsAudio) {
            hasVisualMedia = hasVisualMedia && hasPermission(context, "android.permission.READ_MEDIA_AUDIO")
        }
        // When everything needed is held, the listener gets an empty list and no request is made;
        // with no listener, nothing is reported.
        if (hasVisualMedia && (!onlyThumb || hasPermission(context, "android.permission.ACCESS_MEDIA_LOCATION"))) {
            val delegate = plugin.listener as PermissionsListener?
            if (delegate != null) {
                delegate.onGranted(ArrayList<String>())
                return
            }
            return
        }
        val arrayList = ArrayList<String>()
        val requestImage = containsImage
        val requestVideo = containsVideo
        val requestAudio = containsAudio
        // Example: authorizationType 5 with onlyThumb true lists IMAGES, VIDEO,
        // VISUAL_USER_SELECTED and ACCESS_MEDIA_LOCATION, then READ_MEDIA_AUDIO. Location is added
        // only together with the image or video bit.
        if (requestImage || requestVideo) {
            arrayList.add("android.permission.READ_MEDIA_IMAGES")
            arrayList.add("android.permission.READ_MEDIA_VIDEO")
            arrayList.add("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
            if (onlyThumb) {
                arrayList.add("android.permission.ACCESS_MEDIA_LOCATION")
            }
        }
        if (requestAudio) {
            arrayList.add("android.permission.READ_MEDIA_AUDIO")
        }
        val permissions = arrayList.toTypedArray()
        // The full list is checked again with havePermissions, and when it passes the listener
        // receives the list itself rather than an empty one.
        if (havePermissions(context, *permissions)) {
            val delegate2 = plugin.listener as PermissionsListener?
            if (delegate2 != null) {
                delegate2.onGranted(arrayList)
                return
            }
            return
        }
        // Otherwise the request goes out with code 3001, which onPermissionResult handles on the
        // listener path rather than the 3002 delegate path.
        requestPermissions(plugin, arrayList, 3001)
    }

    companion object {
        /**
         * Folds statuses so that any mix of Authorized and Denied becomes Limited. Denied then
         * Authorized gives Limited, Authorized then Authorized stays Authorized, and Denied then
         * Denied stays Denied. Once Limited, the state never changes, and the first real value
         * simply replaces NotDetermined.
         */
        @JvmStatic
        private fun mergePermissionState(state: Ref.ObjectRef<AuthorizationStatus>, next: AuthorizationStatus) {
            val current = state.element
            if (current == AuthorizationStatus.NotDetermined) {
                state.element = next
                return
            }
            when (current) {
                AuthorizationStatus.Denied -> if (next == AuthorizationStatus.Limited || next == AuthorizationStatus.Authorized) {
                    state.element = AuthorizationStatus.Limited
                }

                AuthorizationStatus.Authorized -> if (next == AuthorizationStatus.Limited || next == AuthorizationStatus.Denied) {
                    state.element = AuthorizationStatus.Limited
                }

                AuthorizationStatus.Limited -> state.element = AuthorizationStatus.Limited
                else -> {}
            }
        }
    }
}
