/*
 * Supplies a NativeData.Link value through a single getter.
 */
package ad.render;

public interface ConfigProvider {
    com.naver.gfpsdk.internal.NativeData.Link getConfig();
}
