/*
 * Builder exposing a public ad count that starts at one.
 */
package com.naver.gfpsdk;

public final class GfpNativeSimpleAdOptions {
	public static final class Builder {
	public int adCount = 1;
}
}
