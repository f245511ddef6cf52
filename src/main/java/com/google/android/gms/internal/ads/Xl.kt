package com.google.android.gms.internal.ads

/**
 * Waits for a number of views to be laid out: [a] counts the views still to come, and [d] runs
 * once when the count reaches 0.
 */
class Xl(@JvmField var a: Int, @JvmField var d: Runnable?)
