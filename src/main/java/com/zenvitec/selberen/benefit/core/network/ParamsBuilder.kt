package com.zenvitec.selberen.benefit.core.network

import android.content.Context
import android.os.Build
import com.zenvitec.selberen.benefit.core.models.UserProfile
import java.util.Locale as JavaLocale
import java.util.TimeZone as JavaTimeZone

/** The query parameters a reward API request sends about the SDK; compact() drops the empty ones. */
class ParamsBuilder(private val context: Context) {
    enum class Key(val key: String) {
        SdkVersion("sdk_version"),
        Anonymous("anonymous"),
        OsVersion("os_version"),
        UserAgent("user_agent"),
        AppId("app_id"),
        UnitId("unit_id"),
        AppVersionCode("app_version_code"),
        AppVersionName("app_version_name"),
        Locale("locale"),
        TimeZone("timezone"),
        DeviceName("device_name"),
        PlaceType("place_type"),
        Types("types"),
        Size("size"),
    }

    private val params = LinkedHashMap<String, String>()

    fun add(key: Key): ParamsBuilder = add(key, defaultValue(key))

    fun add(key: Key, value: String?): ParamsBuilder = apply { params[key.key] = value.orEmpty() }

    /** The article categories, comma-joined; null sends none. */
    fun categories(categories: String?): ParamsBuilder = apply { params["categories"] = categories.orEmpty() }

    /** The user's id, ad id, birth year and gender (M/F), as the other reward requests send them. */
    fun userProfile(userProfile: UserProfile?): ParamsBuilder = apply {
        params["user_id"] = userProfile?.userId.orEmpty()
        params["ifa"] = userProfile?.adId.orEmpty()
        params["year_of_birth"] = userProfile?.birthYear?.takeIf { it > 0 }?.toString().orEmpty()
        params["gender"] = when (userProfile?.gender) {
            UserProfile.Gender.MALE -> "M"
            UserProfile.Gender.FEMALE -> "F"
            null -> ""
        }
    }

    /** The key of the previous page's query, to get the next page. */
    fun queryKey(queryKey: String?): ParamsBuilder = apply { params["query_key"] = queryKey.orEmpty() }

    fun compact(): ParamsBuilder = apply { params.values.removeAll { it.isEmpty() } }

    fun build(): Map<String, String> = params.toMap()

    private fun defaultValue(key: Key): String = when (key) {
        Key.SdkVersion -> SDK_VERSION_CODE
        Key.OsVersion -> Build.VERSION.SDK_INT.toString()
        Key.UserAgent -> System.getProperty("http.agent").orEmpty()
        Key.AppVersionCode -> packageInfo()?.versionCode?.toString().orEmpty()
        Key.AppVersionName -> packageInfo()?.versionName.orEmpty()
        Key.Locale -> JavaLocale.getDefault().toString()
        Key.TimeZone -> JavaTimeZone.getDefault().id
        Key.DeviceName -> Build.MODEL
        // The others carry the caller's value.
        else -> ""
    }

    @Suppress("DEPRECATION")
    private fun packageInfo() = try {
        context.packageManager.getPackageInfo(context.packageName, 0)
    } catch (e: Exception) {
        null
    }

    private companion object {
        const val SDK_VERSION_CODE = "51006"
    }
}
