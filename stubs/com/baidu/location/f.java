// Stand-in for the Baidu location SDK's service class, not served by the registry: gives the
// process's application context (the platform's current application), found once and kept.
package com.baidu.location;

import android.content.Context;

public class f {
    private static Context context;

    public static synchronized Context getServiceContext() {
        if (context == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (app instanceof Context) {
                    context = (Context) app;
                }
            } catch (ReflectiveOperationException | RuntimeException e) {
                // no application in this process yet: null, and the next call asks again
            }
        }
        return context;
    }
}
