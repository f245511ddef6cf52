// Stand-in for the Kakao AdFit ad-network SDK (com.kakao.adfit; not served by any registry).
package com.kakao.adfit.b;

/** An obfuscated class of the SDK whose posted step the dispatch hub runs. */
public final class e_2 {
    public static void d(e_2 target) {
    }
}
