/*
 * Checked exception thrown when no adapter matches a network, format and adapter type; the message
 * names all three.
 */
package com.naver.gfpsdk.internal;

import ads2.AdFormat;
import ads2.AdNetwork;
import ads2.AdType2;

public class NotFoundAdapterException extends Exception {
	/**
	 * Kept so a handler can read the format without parsing the message; the network appears only
	 * in the message text.
	 */
	public final AdFormat adType;
	public final AdType2 adapterType;

	public NotFoundAdapterException(AdNetwork adNetwork, AdFormat adType, AdType2 adapterType) {
		super("Not found adapter: " + adNetwork + ", " + adType + ", " + adapterType);
		this.adType = adType;
		this.adapterType = adapterType;
	}
}
