/*
 * Shows the almanac for one chosen day. The date lines are filled at once from CalendarUtil, and
 * the rest is scraped from a web page on a worker thread and handed back to the UI thread.
 * updateCalendar starts every new day: it records that day's page URL in pageUrl. Both the success
 * message and the failure runnable compare their own URL with pageUrl, so only the latest request
 * touches the views. onClick moves year, month and day one day back or forward and calls
 * updateCalendar again. initView creates uiHandler before its first updateCalendar call, so the
 * handler exists before any fetch can finish.
 */
package tai.mengzhu.circle.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.common.util.CalendarUtil;

import com.fkcnial.xudnfe.R;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.LocalDate;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import tai.mengzhu.circle.ad.AdFragment;
import tai.mengzhu.circle.entity.HlEntity2;

public class Tab4Fragment extends AdFragment {

    @BindView(R.id.fl_feed)
    public FrameLayout fl;

    /**
     * The day shown, with month 1-based (January is 1). updateCalendar, the handler and onClick
     * read these together, and only initView and onClick change them.
     */
    public int year;
    public int month;
    public int day;
    /**
     * The almanac shown: each fetch fills its own entity on the worker thread, and the handler
     * takes it on the UI thread if its page is still the current one.
     */
    public HlEntity2 almanac=new HlEntity2();
    /** The page of the day shown; set on the UI thread by updateCalendar. */
    public String pageUrl;

    @BindView(R.id.tv_yl)
    public TextView tv_yl;
    @BindView(R.id.tv_day)
    public TextView tv_day;
    @BindView(R.id.tv_week)
    public TextView tv_week;
    @BindView(R.id.tv_nl)
    public TextView tv_nl;
    @BindView(R.id.tv_tg)
    public TextView tv_tg;
    @BindView(R.id.tv_pzbj)
    public TextView tv_pzbj;
    @BindView(R.id.tv_yi)
    public TextView tv_yi;
    @BindView(R.id.tv_ji)
    public TextView tv_ji;
    @BindView(R.id.tv_ts)
    public TextView tv_ts;
    @BindView(R.id.tv_wh)
    public TextView tv_wh;
    @BindView(R.id.tv_jishen)
    public TextView tv_jishen;
    @BindView(R.id.tv_caishen)
    public TextView tv_caishen;
    @BindView(R.id.tv_xsha)
    public TextView tv_xsha;
    @BindView(R.id.tv_csha)
    public TextView tv_csha;


    @Override
    public void initView() {

        setupAdContainer(fl);
        // These four views can hold more lines than fit, so they scroll inside themselves instead
        // of growing.
        tv_jishen.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_caishen.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_xsha.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_csha.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The Handler binds to the Looper of the thread that runs initView, so handleMessage runs
        // there. Returning false lets the Handler's own handleMessage run afterwards as well.
        uiHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                // A slower fetch for a day no longer shown is dropped.
                if (msg.what == 101 && ((Pair<?, ?>) msg.obj).first.equals(pageUrl)) {
                    almanac = (HlEntity2) ((Pair<?, ?>) msg.obj).second;
                    tv_week.setText(CalendarUtil.getWeekDay(year + "-" + month + "-" + day));
                    tv_nl.setText("农历\t\t" + CalendarUtil.getLunarDate(year + "", month + "", day + ""));//农历日期
                    tv_yi.setText(almanac.getYi());//宜
                    tv_ji.setText(almanac.getJi()); //忌
                    tv_ts.setText("胎神："+ almanac.getTaishen());
                    tv_wh.setText("五行："+ almanac.getWuxing());
                    tv_jishen.setText(almanac.getJishen());
                    tv_xsha.setText(almanac.getXisha());
                    // This view joins two scraped sections, susha first and then xc, relying on
                    // the newline each piece already ends with.
                    tv_csha.setText(almanac.getSusha() + almanac.getXc());
                    tv_caishen.setText("财神：" + almanac.getCsw() + "喜神：" + almanac.getXsw() + "福神：" + almanac.getFsw());
                    tv_pzbj.setText("彭祖百忌：" + almanac.getPengzu());
                    tv_tg.setText(almanac.getTiangan());


                    // Loading is hidden only for the current page; a stale result leaves it
                    // showing.
                    hideLoading();
                }
                return false;
            }
        });
        // Calendar.MONTH is 0-based, hence the +1: in March it returns 2, so month becomes 3.
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
        updateCalendar();
    }

    /**
     * Created in initView. parseAlmanacPage posts to it from the worker thread, so it must be set
     * before the first fetch completes.
     */
    public Handler uiHandler;

    //更新日历
    public final void updateCalendar() {

        // Shows loading, fills the date views synchronously, then starts one worker thread per
        // call. Earlier threads are never cancelled; pageUrl alone decides which result is
        // applied.
        showLoading("");
        // The deprecated Date constructor takes years since 1900 and a 0-based month, so year Y
        // and month M become Y-1900 and M-1. The Date is then converted to a Joda LocalDate for
        // getDayInfo.
        tv_yl.setText("公历" + (year + "年" + month + "月" + day + "日") + "\t\t" + CalendarUtil.getWeekDay(year + "-" + month + "-" + day) + " " + CalendarUtil.getDayInfo(LocalDate.fromDateFields(new Date(year - 1900, month - 1, day))));
        tv_week.setText(CalendarUtil.getWeekDay(year + "-" + month + "-" + day));
        tv_nl.setText("农历\t" + CalendarUtil.getLunarDate(year + "", month + "", day + ""));//农历日期
        tv_day.setText(day + "");

        // The base can be overridden through the almanac.base system property. The path uses
        // unpadded parts, so the fifth of March gives /huangli/<year>-3-5.html.
        final String url = System.getProperty("almanac.base", "https://m.zgjmorg.com") + "/huangli/" + year + "-" + month + "-" + day + ".html";
        // Set before the thread starts, so a result can never arrive before its URL has become the
        // current one.
        pageUrl = url;
        new Thread(new Runnable() {
            @Override
            public void run() {
                parseAlmanacPage(url);
            }
        }).start();

    }

    /**
     * Runs on the worker thread. It downloads and parses the page, fills an HlEntity2 local to
     * this call, and sends it to uiHandler paired with its url. It never writes the fields or the
     * views directly.
     */
    public final void parseAlmanacPage(String url) {
        Document nphlPage;
        // A fresh entity per call, so a later fetch cannot alter one the UI is already showing.
        HlEntity2 almanac = new HlEntity2();
        try {
            // Blocks for the whole network request, which is why this runs off the UI thread.
            nphlPage = Jsoup.connect(url).get();
            // Each get(n) picks a block by position, and the foot paragraphs are taken by indexes
            // 0 to 7. When the page has fewer blocks, get(n) throws IndexOutOfBoundsException, and
            // the RuntimeException catch turns that into the failure toast.
            Elements jishen_rengyi = nphlPage.select("div.index_content").select("div.index_content_yj").select("ul.index_content_yjright").get(0).select("li");
            Elements ji_riji = nphlPage.select("div.index_content_yj").select("ul.index_content_yjright").get(1).select("li");
            Elements taishen_yangsheng = nphlPage.select("div.index_content_foot").select("p").get(2).select("span");
            Elements wuxing_chongshashuai = nphlPage.select("div.index_content_foot").select("p").get(3).select("span");
            Elements xisha_caishen = nphlPage.select("div.index_content_foot").select("p").get(4).select("span");
            Elements jx_shichen = nphlPage.select("div.index_content_foot").select("p").get(5).select("span");
            Elements xiu = nphlPage.select("div.index_content_foot").select("p").get(0).select("span");
            Elements chongshashuai = nphlPage.select("div.index_content_foot").select("p").get(1).select("span");
            Elements jilu_jishen = nphlPage.select("div.index_content_foot").select("p").get(6).select("span");
            Elements pengzubaiji = nphlPage.select("div.index_content_foot").select("p").get(7).select("span");
            Elements tg = nphlPage.select("div.index_content_jx").select("dl").get(0).select("dd");
            Elements dz = nphlPage.select("div.index_content_jx").select("dl").get(1).select("dd");
            Elements jieqi = nphlPage.select("div.kalendar").select("ul.kalendar_right").select("li");


            // Each loop appends every element's text followed by a separator. The result therefore
            // ends with a trailing tab or newline, and an empty selection gives an empty string.
            String yi = "";
            for (int i = 0; i < jishen_rengyi.size(); i++) {
                yi += jishen_rengyi.get(i).text();
                yi += "\t";
            }
            String ji = "";
            for (int i = 0; i < ji_riji.size(); i++) {
                ji += ji_riji.get(i).text();
                ji += "\t";
            }
            String taishen = "";
            for (int i = 0; i < taishen_yangsheng.size(); i++) {
                taishen += taishen_yangsheng.get(i).text();
                taishen += "\t";
            }

            String wuxing = "";
            for (int i = 0; i < wuxing_chongshashuai.size(); i++) {
                wuxing += wuxing_chongshashuai.get(i).text();
                wuxing += "\t";
            }

            // The setter calls below, not these local names, decide which section fills which
            // entity field. For example, the dd items of the first jx list end up in Jishen.
            String jishen = "";
            for (int i = 0; i < tg.size(); i++) {
                jishen += tg.get(i).text();
                jishen += "\n";
            }
            String xsha = "";
            for (int i = 0; i < dz.size(); i++) {
                xsha += dz.get(i).text();
                xsha += "\n";
            }
            String xc = "";
            for (int i = 0; i < xiu.size(); i++) {
                xc += xiu.get(i).text();
                xc += "\n";
            }
            String susha = "";
            for (int i = 0; i < chongshashuai.size(); i++) {
                susha += chongshashuai.get(i).text();
                susha += "\n";
            }
            String csw = "";
            for (int i = 0; i < xisha_caishen.size(); i++) {
                csw += xisha_caishen.get(i).text();
                csw += "\n";
            }
            String xsw = "";
            for (int i = 0; i < jx_shichen.size(); i++) {
                xsw += jx_shichen.get(i).text();
                xsw += "\n";
            }
            String fsw = "";
            for (int i = 0; i < jilu_jishen.size(); i++) {
                fsw += jilu_jishen.get(i).text();
                fsw += "\n";
            }
            String pengzu = "";
            for (int i = 0; i < pengzubaiji.size(); i++) {
                pengzu += pengzubaiji.get(i).text();
                pengzu += "\t";
            }
            String tiangan = "";
            for (int i = 0; i < jieqi.size(); i++) {
                tiangan += jieqi.get(i).text();
                tiangan += "\t";
            }

            Log.d("pwc","decode: "+xc);
            almanac.setYi(yi);
            almanac.setJi(ji);
            almanac.setTaishen(taishen);
            almanac.setWuxing(wuxing);
            almanac.setJishen(jishen);
            almanac.setXisha(xsha);
            almanac.setXc(xc);
            almanac.setSusha(susha);
            almanac.setCsw(csw);
            almanac.setXsw(xsw);
            almanac.setFsw(fsw);
            almanac.setPengzu(pengzu);
            almanac.setTiangan(tiangan);
            // The message goes to uiHandler, so the views are only touched on that handler's
            // thread.
            uiHandler.obtainMessage(101, Pair.create(url, almanac)).sendToTarget();
        } catch (IOException | RuntimeException e) {
            // A page without the expected sections fails like an unreachable one.
            e.printStackTrace();
            // activity comes from the base class. This path uses runOnUiThread instead of the
            // handler but applies the same current-URL check, so a stale failure neither hides
            // loading nor shows a toast.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!url.equals(pageUrl)) {
                        return;
                    }
                    hideLoading();
                    Toast.makeText(activity, "查询失败，请重试", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void onViewReady() {
        // Runs the refresh later from the view's queue rather than inside onViewReady. This adds a
        // second updateCalendar to the one in initView; both set the same pageUrl, so both results
        // match and the views are filled twice.
        tv_yl.post(new Runnable() {
            @Override
            public void run() {
                updateCalendar();
            }
        });
    }

    @OnClick
    public void onClick(View view) {
        // getPreviousDate and getNextDate return a dash-separated date, which is split into three
        // integer parts. A part that isn't a number makes parseInt throw.
        String[] d;
        switch (view.getId()) {
            case R.id.qib1:
                d = CalendarUtil.getPreviousDate(year + "-" + month + "-" + day).split("-");
                year = Integer.parseInt(d[0]);
                month = Integer.parseInt(d[1]);
                day = Integer.parseInt(d[2]);
                updateCalendar();
                break;
            case R.id.qib2:
                d = CalendarUtil.getNextDate(year + "-" + month + "-" + day).split("-");
                year = Integer.parseInt(d[0]);
                month = Integer.parseInt(d[1]);
                day = Integer.parseInt(d[2]);
                updateCalendar();
                break;
        }
    }

    /**
     * The layout whose views the binding class looks up by id.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab4;
    }
}
