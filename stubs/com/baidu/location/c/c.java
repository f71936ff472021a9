// Stand-in for a Baidu location SDK device-state helper, not served by the registry: gives the
// battery charge (percent, from the platform's sticky battery broadcast) for the request's "bc"
// field, or "" when it cannot be read.
package com.baidu.location.c;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.baidu.location.f;

public class c {
    private static final c instance = new c();

    public static c getInstance() {
        return instance;
    }

    public String getBatteryLevel() {
        Context context = f.getServiceContext();
        if (context == null) {
            return "";
        }
        try {
            Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (battery == null) {
                return "";
            }
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            if (level < 0 || scale <= 0) {
                return "";
            }
            return String.valueOf(level * 100 / scale);
        } catch (RuntimeException e) {
            return "";
        }
    }
}
