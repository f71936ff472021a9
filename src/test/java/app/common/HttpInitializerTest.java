/*
 * Checks app-wide HTTP setup and LocationHelper's coordinate text under Robolectric. init must
 * leave a cache directory, a 10-second read timeout and a cookie jar that writes to a file.
 * formatLatLng must name the hemisphere and round to two places.
 */
package app.common;

import static org.junit.Assert.*;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import http.support.client.HttpClientSetup;
import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
public class HttpInitializerTest {

    @Test
    public void initInstallsAClientWithFileCookiesTimeoutsAndCache() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HttpInitializer.init(app);
        assertTrue(new File(app.getExternalCacheDir(), "RxHttpCache").isDirectory());
        // The client is reached by reflection, and field.get(null) works only because the field is
        // static.
        Field field = HttpClientSetup.class.getDeclaredField("client");
        field.setAccessible(true);
        OkHttpClient client = (OkHttpClient) field.get(null);
        assertEquals(10_000, client.readTimeoutMillis());
        HttpUrl url = HttpUrl.get("https://example.org/");
        client.cookieJar().saveFromResponse(url, List.of(Cookie.parse(url, "sid=1; Max-Age=60")));
        assertTrue(new File(app.getExternalCacheDir(), "RxHttpCookie").length() > 0);
    }

    @Test
    public void locationHelperNamesHemispheres() {
        // -33.8688 gives south 33.87 and 151.2093 gives east 151.21, each rounded to two decimals.
        assertEquals("南纬33.87, 东经151.21", LocationHelper.getSharedInstance().formatLatLng(-33.8688, 151.2093));
        assertEquals("北纬0.00, 西经0.50", LocationHelper.getSharedInstance().formatLatLng(0.0, -0.5));
    }
}
