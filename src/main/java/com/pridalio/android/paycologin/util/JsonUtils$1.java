/*
 * Subclasses Gson's TypeToken to capture Object as a reified type.
 */
package com.pridalio.android.paycologin.util;

import com.google.gson.reflect.TypeToken;

final class JsonUtils$1 extends TypeToken<Object> {
    public JsonUtils$1() {
    }
}
