// Stand-in for the RxHttp library's file cookie jar, not served by the registry: an okhttp3
// CookieJar that keeps cookies in memory and writes the persistent ones to a file, one per line
// ("origin<TAB>Set-Cookie form"), read back when the jar is first used.
package http.support.cookie;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class FileCookieJar implements CookieJar {
    private final File file;
    private final List<Cookie> cookies = new ArrayList<>();
    private final List<HttpUrl> origins = new ArrayList<>();
    private boolean loaded;

    public FileCookieJar(File file) {
        this.file = file;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
        load();
        HttpUrl origin = new HttpUrl.Builder().scheme(url.scheme()).host(url.host()).build();
        for (Cookie cookie : received) {
            remove(cookie);
            // An already-expired cookie only deletes the one it replaces.
            if (cookie.expiresAt() > System.currentTimeMillis()) {
                cookies.add(cookie);
                origins.add(origin);
            }
        }
        write();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        load();
        long now = System.currentTimeMillis();
        List<Cookie> result = new ArrayList<>();
        boolean expired = false;
        for (int i = cookies.size() - 1; i >= 0; i--) {
            Cookie cookie = cookies.get(i);
            if (cookie.expiresAt() <= now) {
                cookies.remove(i);
                origins.remove(i);
                expired = true;
            } else if (cookie.matches(url)) {
                result.add(0, cookie);
            }
        }
        if (expired) {
            write();
        }
        return result;
    }

    /** Drops the stored cookie with the same name, domain and path, if any. */
    private void remove(Cookie cookie) {
        Iterator<HttpUrl> originIt = origins.iterator();
        for (Iterator<Cookie> it = cookies.iterator(); it.hasNext(); ) {
            Cookie old = it.next();
            originIt.next();
            if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                    && old.path().equals(cookie.path())) {
                it.remove();
                originIt.remove();
            }
        }
    }

    private void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        if (file == null || !file.isFile()) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int tab = line.indexOf('\t');
                HttpUrl origin = tab > 0 ? HttpUrl.parse(line.substring(0, tab)) : null;
                Cookie cookie = origin == null ? null : Cookie.parse(origin, line.substring(tab + 1));
                if (cookie != null && cookie.expiresAt() > System.currentTimeMillis()) {
                    cookies.add(cookie);
                    origins.add(origin);
                }
            }
        } catch (IOException e) {
            // an unreadable file gives an empty jar
        }
    }

    /** Session cookies stay in memory only. */
    private void write() {
        if (file == null) {
            return;
        }
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            for (int i = 0; i < cookies.size(); i++) {
                if (cookies.get(i).persistent()) {
                    writer.write(origins.get(i) + "\t" + cookies.get(i) + "\n");
                }
            }
        } catch (IOException e) {
            // the cookies stay in memory
        }
    }
}
