// Stand-in for the Baidu location SDK's native codec, not served by the registry: the native
// library is absent, so the text is encoded as URL-safe Base64 of its UTF-8 bytes.
package com.baidu.location;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Jni {
    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
