// Stand-in for Firebase Crashlytics' custom-keys map (com.google.firebase.crashlytics; not served by
// any registry): the keys, and the sanitizing of a value the Crashlytics lambdas call.
package com.google.firebase.crashlytics.internal.metadata

class KeysMap {
    val keys = HashMap<String, String>()

    companion object {
        /** Trims the value and cuts it to maxLength characters; null stays null. */
        @JvmStatic
        fun sanitize(maxLength: Int, value: String?): String? {
            val trimmed = value?.trim() ?: return null
            return if (trimmed.length > maxLength) trimmed.substring(0, maxLength) else trimmed
        }
    }
}
