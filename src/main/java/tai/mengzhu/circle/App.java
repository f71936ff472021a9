package tai.mengzhu.circle;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps the process-wide instance and context for the helpers that have no
 * context of their own.
 */
public class App extends Application {
    public static App instance;
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * The folder that holds the app's databases, where bundled databases are copied.
     */
    public String getDatabaseDir() {
        return getDatabasePath("x").getParent();
    }
}
