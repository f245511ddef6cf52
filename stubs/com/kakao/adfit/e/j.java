// Stand-in for the Kakao AdFit ad-network SDK (com.kakao.adfit; not served by any registry).
package com.kakao.adfit.e;

/** An obfuscated class of the SDK whose posted step the dispatch hub runs. */
public final class j {
    public static void a(j target) {
    }
}
