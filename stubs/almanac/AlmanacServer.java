// Stand-in for the three almanac web sites that the calendar screens read, not served here: a small
// local HTTP server that renders, for the date in the path, each site's page in the structure its
// parser selects (/huangli/Y-M-D.html, /lhl/Y-M-D.html, /Y/Y-M-D.html), worked out by the
// traditional almanac rules. Other paths give 404.
package almanac;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.calendar.lunar.LunarCalendarUtil;
import app.calendar.lunar.LunarDate;
import app.calendar.lunar.SolarTerms;
import app.calendar.lunar.util.LunarTextUtil;

public final class AlmanacServer {
    private static final String[] G = LunarTextUtil.STEMS, Z = LunarTextUtil.BRANCHES;
    /** 建除十二神 and, for each, what its day suits and what it avoids. */
    private static final String OFFICERS = "建除满平定执破危成收开闭";
    private static final String[][] YI_JI = {
            {"出行 上任 会友 上书 见贵", "动土 开仓 嫁娶 纳采"},
            {"除服 疗病 祭祀 沐浴 扫舍", "求官 上任 开张 移徙 探病"},
            {"祭祀 祈福 开市 交易 纳财", "动土 栽种 安葬 上任 求医"},
            {"修饰垣墙 平治道涂 涂泥 祭祀", "开渠 栽种 开仓 出行"},
            {"嫁娶 纳采 会友 祭祀 入学 立券", "诉讼 出行 求医 栽种"},
            {"捕捉 祭祀 立券 交易 修造", "开市 出行 移徙 开仓"},
            {"破屋 坏垣 求医 治病", "嫁娶 开市 出行 移徙 动土 安葬"},
            {"祭祀 祈福 安床 纳畜", "登高 行船 出行 嫁娶"},
            {"嫁娶 开市 入学 出行 立券 修造 移徙", "诉讼 安葬"},
            {"纳财 捕捉 纳畜 入学 收藏", "出行 安葬 放债 开市"},
            {"开市 祭祀 出行 嫁娶 入学 求嗣 求医", "安葬 破土 伐木"},
            {"筑堤 补垣 塞穴 安葬 收藏", "开市 出行 求医 嫁娶 开渠"}};
    /** 值神 from 青龙 on; 1 marks the 黄道 ones. */
    private static final String[] GODS = {"青龙", "明堂", "天刑", "朱雀", "金匮", "天德", "白虎", "玉堂", "天牢", "玄武", "司命", "勾陈"};
    private static final String YELLOW = "110011010010";
    private static final String[] NAYIN = {"海中金", "炉中火", "大林木", "路旁土", "剑锋金", "山头火", "涧下水", "城头土",
            "白蜡金", "杨柳木", "泉中水", "屋上土", "霹雳火", "松柏木", "长流水", "沙中金", "山下火", "平地木", "壁上土", "金箔金",
            "覆灯火", "天河水", "大驿土", "钗钏金", "桑柘木", "大溪水", "沙中土", "天上火", "石榴木", "大海水"};
    private static final String[] PENGZU_G = {"甲不开仓财物耗散", "乙不栽植千株不长", "丙不修灶必见灾殃", "丁不剃头头必生疮",
            "戊不受田田主不祥", "己不破券二比并亡", "庚不经络织机虚张", "辛不合酱主人不尝", "壬不泱水更难提防", "癸不词讼理弱敌强"};
    private static final String[] PENGZU_Z = {"子不问卜自惹祸殃", "丑不冠带主不还乡", "寅不祭祀神鬼不尝", "卯不穿井水泉不香",
            "辰不哭泣必主重丧", "巳不远行财物伏藏", "午不苫盖屋主更张", "未不服药毒气入肠", "申不安床鬼祟入房",
            "酉不会客醉坐颠狂", "戌不吃犬作怪上床", "亥不嫁娶不利新郎"};
    /** 喜神 by stem mod 5, 财神 by stem / 2, 福神 by stem; 胎神 by stem mod 5 and branch mod 6; 煞 by branch mod 4. */
    private static final String[] XI = {"东北", "西北", "西南", "正南", "东南"}, CAI = {"东北", "西南", "正北", "正东", "正南"},
            FU = {"东南", "东南", "正东", "正东", "正北", "正南", "西南", "西南", "西北", "正西"},
            TAI_G = {"门", "碓磨", "厨灶", "仓库", "房床"}, TAI_Z = {"碓", "厕", "炉", "门", "鸡栖", "床"},
            SHA = {"南", "东", "北", "西"}, TIANSHE = {"戊寅", "甲午", "戊申", "甲子"};
    /** 天德 by month from 寅; 月德 by month branch mod 4. */
    private static final String TIANDE = "丁申壬辛亥甲癸寅丙乙巳庚", YUEDE = "壬庚丙甲";
    private static final Pattern PATH = Pattern.compile("/(huangli|lhl|\\d+)/(\\d+)-(\\d+)-(\\d+)\\.html");
    private static HttpServer server;

    private AlmanacServer() {
    }

    /** Starts the server once, on a free local port, and gives its scheme and host. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", AlmanacServer::handle);
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String page = null;
        Matcher m = PATH.matcher(exchange.getRequestURI().getPath());
        if (m.matches()) {
            try {
                page = render(m.group(1), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)),
                        Integer.parseInt(m.group(4)));
            } catch (IllegalArgumentException e) {
                // no such date, or a year folder that is not the date's year
            }
        }
        byte[] body = (page == null ? "<html><body>404 Not Found</body></html>" : page).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(page == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String render(String site, int y, int m, int d) {
        LunarDate lunar = LunarCalendarUtil.solarToLunar(y, m, d);
        if (Character.isDigit(site.charAt(0)) && Integer.parseInt(site) != y) {
            throw new IllegalArgumentException(site);
        }
        long epochDay = LunarCalendarUtil.toEpochDay(y, m, d);
        // 2000-01-01 was a 戊午 day, number 54 of the sixty.
        int day = (int) Math.floorMod(epochDay - LunarCalendarUtil.toEpochDay(2000, 1, 1) + 54, 60L);
        int s = day % 10, b = day % 12;
        // The month branch changes at the 节 of each solar month: 小寒 starts 丑, 立春 寅 ... 大雪 子.
        boolean beforeJie = d < SolarTerms.daysOf(y)[(m - 1) * 2];
        int mb = Math.floorMod(m - (beforeJie ? 1 : 0), 12), k = Math.floorMod(mb - 2, 12);
        int jieYear = m == 1 || (m == 2 && beforeJie) ? y - 1 : y;
        int ms = (Math.floorMod(jieYear - 4, 10) % 5 * 2 + 2 + k) % 10;
        int officer = Math.floorMod(b - mb, 12);
        // 青龙 falls on 子 in 寅申 months, 寅 in 卯酉, 辰 in 辰戌, 午 in 巳亥, 申 in 子午, 戌 in 丑未.
        int god = Math.floorMod(b - Math.floorMod(mb - 2, 6) * 2, 12);
        String dayGz = G[s] + Z[b];
        List<String> good = new ArrayList<>(), bad = new ArrayList<>();
        (YELLOW.charAt(god) == '1' ? good : bad).add(GODS[god]);
        if (dayGz.indexOf(TIANDE.charAt(k)) >= 0) good.add("天德");
        if (G[s].charAt(0) == YUEDE.charAt(mb % 4)) good.add("月德");
        if (dayGz.equals(TIANSHE[k / 3])) good.add("天赦");
        if (officer == 6) bad.add("月破");
        if (b == Math.floorMod(jieYear - 4 + 6, 12)) bad.add("岁破");
        int[] next = LunarCalendarUtil.fromEpochDay(epochDay + 1);
        String term = LunarCalendarUtil.getSolarTerm(next[0], next[1], next[2]);
        if (term != null && "春分夏至秋分冬至".contains(term)) bad.add("四离");
        if (term != null && "立春立夏立秋立冬".contains(term)) bad.add("四绝");

        String[] yi = YI_JI[officer][0].split(" "), ji = YI_JI[officer][1].split(" ");
        String year = LunarTextUtil.toGanZhi(lunar.year) + "年", month = G[ms] + Z[mb] + "月", duty = OFFICERS.charAt(officer) + "日";
        String tai = TAI_G[s % 5] + (TAI_G[s % 5].contains(TAI_Z[b % 6]) ? "" : TAI_Z[b % 6]);
        String html = "<html><head><meta charset=\"utf-8\"><title>" + y + "年" + m + "月" + d + "日黄历</title></head><body>";
        if (site.equals("huangli")) {
            return html + "<div class=\"kalendar\"><ul class=\"kalendar_right\">" + tags("li", year, month, dayGz + "日", duty)
                    + "</ul></div><div class=\"index_content\"><div class=\"index_content_yj\"><ul class=\"index_content_yjright\">"
                    + tags("li", yi) + "</ul><ul class=\"index_content_yjright\">" + tags("li", ji) + "</ul></div>"
                    + "<div class=\"index_content_jx\"><dl><dt>吉神宜趋</dt>" + tags("dd", good.toArray(new String[0]))
                    + "</dl><dl><dt>凶煞宜忌</dt>" + tags("dd", bad.toArray(new String[0])) + "</dl></div>"
                    + "<div class=\"index_content_foot\"><p>值神" + tags("span", GODS[god], (YELLOW.charAt(god) == '1' ? "黄" : "黑") + "道日")
                    + "</p><p>冲煞" + tags("span", "冲" + LunarTextUtil.ZODIACS[(b + 6) % 12] + "(" + G[(s + 4) % 10] + Z[(b + 6) % 12] + ")", "煞" + SHA[b % 4])
                    + "</p><p>胎神" + tags("span", "占" + tai) + "</p><p>五行" + tags("span", nayin(s, b))
                    + "</p><p>财神" + tags("span", CAI[s / 2]) + "</p><p>喜神" + tags("span", XI[s % 5])
                    + "</p><p>福神" + tags("span", FU[s]) + "</p><p>彭祖百忌" + tags("span", PENGZU_G[s], PENGZU_Z[b])
                    + "</p></div></div></body></html>";
        }
        if (site.equals("lhl")) {
            return html + "<div class=\"calendar\"><div class=\"goodcalendar\"><div class=\"goodcalendar_top\"><b>宜</b><ul>"
                    + tags("li", yi) + "</ul></div><div class=\"goodcalendar_top\"><b>忌</b><ul>" + tags("li", ji)
                    + "</ul></div></div></div></body></html>";
        }
        int ys = Math.floorMod(lunar.year - 4, 10), yb = Math.floorMod(lunar.year - 4, 12);
        return html + "<table><tbody><tr><td class=\"tr-p0\">" + tags("span", year, "属" + LunarTextUtil.toZodiac(lunar.year),
                nayin(ys, yb), month, nayin(ms, mb), duty, dayGz + "日") + "</td></tr></tbody></table>"
                + "<div class=\"table-three-div\"><p class=\"t-center\">" + tags("span", yi) + "</p><p class=\"t-center\">"
                + tags("span", ji) + "</p></div></body></html>";
    }

    /** 纳音 of the stem-branch pair; each pair of the sixty shares one. */
    private static String nayin(int stem, int branch) {
        return NAYIN[Math.floorMod(6 * stem - 5 * branch, 60) / 2];
    }

    private static String tags(String tag, String... items) {
        StringBuilder builder = new StringBuilder();
        for (String item : items) {
            builder.append('<').append(tag).append('>').append(item).append("</").append(tag).append('>');
        }
        return builder.toString();
    }
}
