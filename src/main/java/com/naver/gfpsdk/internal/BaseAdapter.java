/*
 * Empty abstract base type for the SDK's ad adapters.
 */
package com.naver.gfpsdk.internal;

public abstract class BaseAdapter {
}
