/*
 * Exception carrying an optional AdType2 value as detail beside its wrapped cause.
 */
package com.naver.gfpsdk.internal.provider

import app.adapter.AdType as AdType2

internal class ProviderException(val detail: AdType2?, e: Exception?) : Exception(e)
