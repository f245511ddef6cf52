package com.zenvitec.selberen.benefit.nativead.domain

/** Which native ad view shows the ad (the overlay keeps its state per type). */
enum class NativeType(val key: String) {
    NATIVE("native"),
    NATIVE2("native2"),
}
