// Stand-in for the RxHttp library's cache settings, not served by the registry: keeps the cache
// directory (created here), its size limit, the cache mode, and the request parameters left out
// of cache keys.
package http;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import rxhttp.wrapper.cahce.CacheMode;

public final class HttpCacheConfig {
    private static File cacheDir;
    private static long maxSize;
    private static CacheMode cacheMode;
    private static final Set<String> excludedKeys = Collections.synchronizedSet(new LinkedHashSet<>());

    private HttpCacheConfig() {
    }

    public static synchronized void setCache(File dir, long maxBytes, CacheMode mode) {
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        cacheDir = dir;
        maxSize = maxBytes;
        cacheMode = mode;
    }

    public static void excludeCacheKey(String... names) {
        if (names != null) {
            Collections.addAll(excludedKeys, names);
        }
    }
}
