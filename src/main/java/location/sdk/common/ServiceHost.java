/*
 * Lifecycle callbacks in the shape of an Android Service, plus attach for supplying a Context and
 * getVersion.
 */
package location.sdk.common;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public interface ServiceHost {
    IBinder onBind(Intent intent);

    int onStartCommand(Intent intent, int flags, int startId);

    void onDestroy();

    void onTaskRemoved(Intent intent);

    void attach(Context context);

    double getVersion();
}
