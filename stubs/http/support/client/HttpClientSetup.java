// Stand-in for the RxHttp library's client setup, not served by the registry: keeps the
// OkHttpClient the library's requests are to go through, and its log switches.
package http.support.client;

import okhttp3.OkHttpClient;

public final class HttpClientSetup {
    private static OkHttpClient client;
    private static boolean debug;
    private static boolean segmentPrint;

    private HttpClientSetup() {
    }

    public static synchronized void setClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** debug: log each exchange; segmentPrint: split long log lines into pieces. */
    public static synchronized void setDebug(boolean debugMode, boolean segment) {
        debug = debugMode;
        segmentPrint = segment;
    }
}
