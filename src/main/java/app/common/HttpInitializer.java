/*
 * Configures the app-wide HTTP client at startup. It builds an OkHttp client with a file-backed
 * cookie jar, 10-second connect, read and write timeouts, the socket factory and trust manager
 * from SslHelper, and the platform's default hostname verifier. That client is handed to
 * HttpClientSetup. A response cache is then set in the external cache directory, and the cache is
 * read when a network request fails.
 */
package app.common;

import android.app.Application;

import http.HttpCacheConfig;
import http.support.client.HttpClientSetup;
import http.support.cookie.FileCookieJar;
import http.support.ssl.SslHelper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.OkHttpClient;

import rxhttp.wrapper.cahce.CacheMode;

public class HttpInitializer {
    private static final OkHttpClient okClient = new OkHttpClient.Builder().build();

    public static void init(Application context) {
        File cookieCacheFile = new File(context.getExternalCacheDir(), "RxHttpCookie");

        SslHelper.SslConfig sslConfig = SslHelper.createSslConfig();
        OkHttpClient.Builder builder = new OkHttpClient.Builder().cookieJar(new FileCookieJar(cookieCacheFile));
        OkHttpClient okHttpClient = builder
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .sslSocketFactory(sslConfig.socketFactory, sslConfig.trustManager)
                .hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
                .build();
        HttpClientSetup.setClient(okHttpClient);

        HttpClientSetup.setDebug(true, true);

        //设置缓存文件
        HttpCacheConfig.setCache(new File(context.getExternalCacheDir(), "RxHttpCache"),
                100000, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // Keeps the "time" parameter out of cache keys, so requests that differ only in it share
        // one cached response.
        HttpCacheConfig.excludeCacheKey("time");

    }
}
