package com.google.firebase.remoteconfig

/** Stand-in for Remote Config's custom signals (firebase-config is not served): key to value, a null value deletes the key. */
class CustomSignals(@JvmField val signals: Map<String, String?>)
