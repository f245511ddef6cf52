package com.naver.gfpsdk;

public final class GfpNativeSimpleAdOptions$Builder {
	public int adCount = 1;
}
