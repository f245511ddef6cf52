package com.zenvitec.selberen.benefit.nativead.domain

/** Which native ad view shows the ad (the overlay keeps its state per type). */
enum class NativeType {
    NATIVE,
    NATIVE2,
}
