package com.zenvitec.permission

/** The outcome of a permission request. */
enum class GrantStatus {
    GRANTED,
    DENIED,
}
