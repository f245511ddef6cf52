package ad.render;

/**
 * Implementations supply the configuration object through this single method.
 */
public interface ConfigProvider {
    com.naver.gfpsdk.internal.w0_2.d_2 getConfig();
}
