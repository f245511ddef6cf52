// Stand-in for the Kakao AdFit SDK (not served by any registry): one of the SDK's internal background
// tasks, which TaskCallable kind 3 runs through b. The stand-in has no work to run and gives nothing.
package com.kakao.adfit.e;

public final class a_2 {
    public static Object b(a_2 task) {
        return null;
    }
}
