/*
 * Source of a config flag's value, read by ConfigFlag when it refreshes the flag cache.
 */
package app.ads.support;

public interface ValueSupplier {
   Object getValue();
}
