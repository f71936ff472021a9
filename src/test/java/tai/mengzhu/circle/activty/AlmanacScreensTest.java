/*
 * Exercises the almanac tab of the home screen and the two almanac screens opened from the menu;
 * each fetches a day's page over HTTP from the base URL in the almanac.base system property.
 * Before each test the property points at the local almanac pages. Some tests then swap in their
 * own target: a proxy that delays one day's page, a server that returns a page with no sections,
 * or a port with no listener. Fetches run on another thread, so each check first loops the main
 * looper until the screen's loading tip is gone and only then reads the shown text.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.fkcnial.xudnfe.R;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import almanac.AlmanacServer;
import app.common.common.util.CalendarUtil;
import tai.mengzhu.circle.AppFlow;
import tai.mengzhu.circle.fragment.Tab4Fragment;

/** The 黄历 tab and the two almanac screens against the local almanac pages. */
@RunWith(RobolectricTestRunner.class)
public class AlmanacScreensTest {

    /**
     * Set only by serve and stopped after each test; tests that keep the default pages leave it
     * null.
     */
    private HttpServer server;

    @Before
    public void pointAtStandIn() throws Exception {
        // AlmanacServer.start returns a base URL, and serve may replace it for the rest of a
        // single test.
        System.setProperty("almanac.base", AlmanacServer.start());
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Answers every page through the handler, on a free local port that almanac.base then names. */
    private void serve(HttpHandler handler) throws IOException {
        // Bound to the loopback address only; a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", handler);
        // With a pool, a request that sleeps, as the delayed page does, runs beside the quicker
        // ones instead of holding up the server's single dispatch thread.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.setProperty("almanac.base", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    private static void reply(HttpExchange exchange, String page) throws IOException {
        byte[] body = page.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the main looper until the fetch on its own thread has closed the loading tip. */
    private static void awaitFetch(Supplier<Object> tip) throws InterruptedException {
        // At most 500 rounds of 20 ms, about ten seconds, before giving up.
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (tip.get() == null) {
                return;
            }
            Thread.sleep(20);
        }
        // Reached only on timeout; it fails with this message unless the tip cleared during the
        // last sleep.
        assertNull("fetch still loading", tip.get());
    }

    /** Today plus offset days as {y, m, d}. */
    private static String[] day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        // Calendar months start at 0, hence the +1. The parts are unpadded, so the tenth of
        // February reads "2024", "2", "10", as the screens show it.
        return new String[]{"" + c.get(Calendar.YEAR), "" + (c.get(Calendar.MONTH) + 1), "" + c.get(Calendar.DAY_OF_MONTH)};
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void almanacTabShowsTheDayAndMovesByDay() throws Exception {
        MainActivity main = AppFlow.start();
        main.selectTab(4);
        Tab4Fragment tab = (Tab4Fragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        awaitFetch(() -> tab.loadingDialog);
        String[] d = day(0);
        String week = CalendarUtil.getWeekDay(String.join("-", d));
        assertTrue(tab.tv_yl.getText().toString().startsWith("公历" + d[0] + "年" + d[1] + "月" + d[2] + "日\t\t" + week));
        assertEquals(week, tab.tv_week.getText().toString());
        assertEquals("农历\t\t" + CalendarUtil.getLunarDate(d[0], d[1], d[2]), tab.tv_nl.getText().toString());
        // Three two-character fields for year, month and day and one single-character field, each
        // ending in a tab.
        assertTrue(tab.tv_tg.getText().toString().matches("\\S\\S年\t\\S\\S月\t\\S\\S日\t\\S日\t"));
        assertTrue(tab.tv_yi.getText().toString().matches("(\\S+\t)+"));
        assertTrue(tab.tv_ji.getText().toString().matches("(\\S+\t)+"));
        assertTrue(tab.tv_ts.getText().toString().matches("胎神：占\\S+\t"));
        assertTrue(tab.tv_wh.getText().toString().matches("五行：\\S\\S[金木水火土]\t"));
        assertTrue(tab.tv_caishen.getText().toString().matches("财神：\\S\\S\n喜神：\\S\\S\n福神：\\S\\S\n"));
        assertTrue(tab.tv_pzbj.getText().toString().matches("彭祖百忌：\\S不\\S+\t\\S不\\S+\t"));
        assertTrue(tab.tv_csha.getText().toString().matches("冲\\S\\(\\S\\S\\)\n煞\\S\n\\S\\S\n[黄黑]道日\n"));

        // qib2 moves forward one day and qib1 moves back one day, and each starts a new fetch;
        // tv_day shows the day of the month.
        tab.getView().findViewById(R.id.qib2).performClick();
        awaitFetch(() -> tab.loadingDialog);
        String[] t = day(1);
        assertEquals(t[2], tab.tv_day.getText().toString());
        assertEquals("农历\t\t" + CalendarUtil.getLunarDate(t[0], t[1], t[2]), tab.tv_nl.getText().toString());
        tab.getView().findViewById(R.id.qib1).performClick();
        awaitFetch(() -> tab.loadingDialog);
        assertEquals(d[2], tab.tv_day.getText().toString());
    }

    @Test
    public void chCalendarShowsTheDayMovesAndTakesAPickedDate() throws Exception {
        // Starts the launcher, taps the 黄历 menu entry and builds the screen from the intent that
        // the tap produces.
        ChCalendarActivity screen = AppFlow.open("黄历");
        awaitFetch(() -> screen.loadingDialog);
        String[] d = day(0);
        assertEquals(String.join("/", d), text(screen, R.id.yltime));
        assertEquals(CalendarUtil.getWeekDay(String.join("-", d)), text(screen, R.id.tvweek));
        assertEquals(CalendarUtil.getLunarDate(d[0], d[1], d[2]), text(screen, R.id.nltime));
        assertTrue(text(screen, R.id.tv3).matches("(\\S+\n)+"));
        assertTrue(text(screen, R.id.tv4).matches("(\\S+\n)+"));

        // btnNext and btnPrevious each move one day and refetch; yltime shows year/month/day
        // without padding.
        screen.findViewById(R.id.btnNext).performClick();
        awaitFetch(() -> screen.loadingDialog);
        assertEquals(String.join("/", day(1)), text(screen, R.id.yltime));
        screen.findViewById(R.id.btnPrevious).performClick();
        awaitFetch(() -> screen.loadingDialog);
        assertEquals(String.join("/", d), text(screen, R.id.yltime));

        pick(screen, R.id.yltime);
        awaitFetch(() -> screen.loadingDialog);
        // The picked day is fixed, so the weekday and the lunar date are exact strings rather than
        // values computed from today.
        assertEquals("2024/2/10", text(screen, R.id.yltime));
        assertEquals("星期六", text(screen, R.id.tvweek));
        assertEquals("甲辰年正月初一", text(screen, R.id.nltime));
        assertTrue(text(screen, R.id.tv3).matches("(\\S+\n)+"));
    }

    @Test
    public void chineseAlmanacShowsTheDayMovesAndTakesAPickedDate() throws Exception {
        ChineseAlmanacActivity screen = AppFlow.open("老黄历");
        awaitFetch(() -> screen.loadingDialog);
        String[] d = day(0);
        assertEquals(String.join("/", d), text(screen, R.id.yltime));
        assertEquals(CalendarUtil.getLunarDate(d[0], d[1], d[2]), text(screen, R.id.nltime));
        assertTrue(text(screen, R.id.tv6).matches("\\S\\S年 \\S \\S\\S月 \\S\\S日"));

        // This screen names its buttons prevDay and nextDay, and the test goes back a day first.
        screen.findViewById(R.id.prevDay).performClick();
        awaitFetch(() -> screen.loadingDialog);
        assertEquals(String.join("/", day(-1)), text(screen, R.id.yltime));
        screen.findViewById(R.id.nextDay).performClick();
        awaitFetch(() -> screen.loadingDialog);
        assertEquals(String.join("/", d), text(screen, R.id.yltime));

        pick(screen, R.id.yltime);
        awaitFetch(() -> screen.loadingDialog);
        assertEquals("2024/2/10", text(screen, R.id.yltime));
        assertEquals("星期六", text(screen, R.id.tvweek));
        assertEquals("甲辰年正月初一", text(screen, R.id.nltime));
        // With the day fixed, the test pins the full year, animal, month and day line that was
        // only matched by shape above.
        assertEquals("甲辰年 龙 丙寅月 甲辰日", text(screen, R.id.tv6));
        assertTrue(text(screen, R.id.tv3).matches("(\\S+\n)+"));
        assertTrue(text(screen, R.id.tv4).matches("(\\S+\n)+"));
    }

    /** Taps the date, sets 2024-02-10 in the picker and confirms it. */
    private static void pick(android.app.Activity screen, int id) {
        screen.findViewById(id).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are 0-based, so 1 is February.
        picker.updateDate(2024, 1, 10);
        // Confirming through the positive button runs the screen's date-set listener.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aSlowerFetchOfADayLeftBehindDoesNotReplaceTheShownTab() throws Exception {
        // Today's pages come late, with every entry marked 旧.
        String site = AlmanacServer.start(), today = "/" + String.join("-", day(0)) + ".html";
        // Serves each request by reading the same path from the local almanac site, so tomorrow's
        // page comes back as it normally would.
        serve(exchange -> {
            String path = exchange.getRequestURI().getPath(), page;
            try (InputStream in = new URL(site + path).openStream()) {
                page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            if (path.endsWith(today)) {
                try {
                    // Holds today's reply so that it arrives after the reply for the next day,
                    // whose fetch the test starts right away.
                    Thread.sleep(800);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
                page = page.replace("<li>", "<li>旧");
            }
            reply(exchange, page);
        });
        MainActivity main = AppFlow.start();
        main.selectTab(4);
        // A single idle starts today's fetch without waiting for it, so the tap below begins a
        // second fetch while the first is still held.
        ShadowLooper.idleMainLooper();
        Tab4Fragment tab = (Tab4Fragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        tab.getView().findViewById(R.id.qib2).performClick();
        // About two seconds, long enough for the 800 ms reply to come back after tomorrow's reply.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        String[] t = day(1);
        assertEquals(t[2], tab.tv_day.getText().toString());
        // No entry may carry 旧: the late reply for the day left behind must not overwrite
        // tomorrow's page.
        assertTrue(tab.tv_yi.getText().toString().matches("([^旧\\s]+\t)+"));
    }

    @Test
    public void eachScreenReportsAFailedQueryWhenTheSiteIsDown() throws Exception {
        int port;
        // Binds a free port and closes the socket at once, leaving an address where nothing
        // listens.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("almanac.base", "http://127.0.0.1:" + port);
        eachScreenReportsAFailedQuery();
    }

    @Test
    public void eachScreenReportsAFailedQueryForAPageWithoutItsSections() throws Exception {
        // A page that loads but lacks the almanac sections must also count as a failed query.
        serve(exchange -> reply(exchange, "<html><body>维护中</body></html>"));
        eachScreenReportsAFailedQuery();
    }

    /**
     * Opens the tab and both screens in turn against whatever almanac.base names. Each failed
     * fetch must add exactly one toast, so the count climbs 1, 2, 3 within the test.
     */
    private static void eachScreenReportsAFailedQuery() throws Exception {
        MainActivity main = AppFlow.start();
        main.selectTab(4);
        Tab4Fragment tab = (Tab4Fragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        awaitFetch(() -> tab.loadingDialog);
        assertEquals(1, ShadowToast.shownToastCount());
        ChCalendarActivity ch = AppFlow.open("黄历");
        awaitFetch(() -> ch.loadingDialog);
        assertEquals(2, ShadowToast.shownToastCount());
        ChineseAlmanacActivity old = AppFlow.open("老黄历");
        awaitFetch(() -> old.loadingDialog);
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("查询失败，请重试", ShadowToast.getTextOfLatestToast());
        // The failed screen leaves its entry text empty rather than showing any content.
        assertEquals("", text(old, R.id.tv3));
    }
}
