/*
 * Shows the yi and ji lists of an almanac web page for one day, kept in the year, month and day
 * fields, which the date picker and the previous and next buttons change. updateCalendar records
 * the day's page URL in pageUrl and starts a worker thread that downloads and parses the page with
 * Jsoup. The result goes back to the main thread as message 101, carrying the URL with the entity,
 * and the handler fills the views only if that URL is still pageUrl. A failed fetch shows a toast,
 * again only for the current page. init must create the handler before its first updateCalendar
 * call, or the first result has no target.
 */
package tai.mengzhu.circle.activty

import android.app.DatePickerDialog
import android.os.Handler
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.widget.TextView
import android.widget.Toast

import app.common.common.util.CalendarUtil

import com.fkcnial.xudnfe.R
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout

import java.util.Calendar

import org.jsoup.Jsoup

import tai.mengzhu.circle.R as CircleR
import tai.mengzhu.circle.ad.AdActivity
import tai.mengzhu.circle.entity.HlEntity

class ChCalendarActivity : AdActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_ch_calendar
    }

    /**
     * Null until init runs; the worker thread reaches it through a safe call, so a result sent
     * while it is null is dropped.
     */
    var handler: Handler? = null

    /**
     * The day shown, with a 1-based month, used unpadded in the URL and labels, so 5 March 2024 is
     * 2024, 3 and 5.
     */
    var year = 0
    var month = 0
    var day = 0

    /**
     * Replaced by each accepted result.
     */
    private var entity = HlEntity()

    // The page of the day shown; set on the main thread by updateCalendar.
    private var pageUrl = ""

    override fun init() {
        findViewById<QMUITopBarLayout>(CircleR.id.topBar).setTitle("黄历")
        findViewById<QMUITopBarLayout>(CircleR.id.topBar).addLeftImageButton(R.mipmap.icon_back_white, R.id.qmui_topbar_item_left_back)
            .setOnClickListener { finish() }

        val yiView = findViewById<TextView>(CircleR.id.tv3)
        // Lets a long yi list scroll inside the TextView; tv4 below does the same for ji.
        yiView.movementMethod = ScrollingMovementMethod.getInstance()

        val jiView = findViewById<TextView>(CircleR.id.tv4)
        jiView.movementMethod = ScrollingMovementMethod.getInstance()

        // Created with no Looper on the main thread, so its callback runs on the main thread even
        // though messages come from worker threads.
        handler = Handler { msg ->
            when (msg.what) {
                101 -> {
                    // A slower fetch for a day no longer shown is dropped.
                    val (url, page) = msg.obj as Pair<*, *>
                    if (url != pageUrl) return@Handler false
                    entity = page as HlEntity
                    findViewById<TextView>(CircleR.id.tv3).text = entity.yi

                    findViewById<TextView>(CircleR.id.tv4).text = entity.ji


                    findViewById<TextView>(CircleR.id.tv6).text = entity.tv18
                    findViewById<TextView>(CircleR.id.tvweek).text = CalendarUtil.getWeekDay("$year-$month-$day")
                    findViewById<TextView>(CircleR.id.nltime).text = CalendarUtil.getLunarDate(year.toString(), month.toString(), day.toString())
                    findViewById<TextView>(CircleR.id.yltime).text = "$year/$month/$day"
                    hideLoading()
                }
            }
            false
        }


        val c = Calendar.getInstance()
        year = c.get(Calendar.YEAR)
        // Calendar.MONTH is 0-based, but the URL and the CalendarUtil strings use 1-based months.
        month = c.get(Calendar.MONTH) + 1
        day = c.get(Calendar.DAY_OF_MONTH)

        findViewById<TextView>(CircleR.id.yltime).setOnClickListener {
            // 选择日期
            val datePickerDialog = DatePickerDialog(
                this,
                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    this.year = year
                    // The picker gives a 0-based month, so March arrives as 2 and is stored as 3;
                    // the dialog arguments below subtract 1 again.
                    this.month = month + 1
                    this.day = dayOfMonth
                    // No fetch starts here; the new date is loaded the next time updateCalendar
                    // runs, for example from refreshOnResume.
                    showAd()
                },
                this.year,
                this.month - 1,
                this.day
            )
            datePickerDialog.show()
        }

        updateCalendar()

        findViewById<QMUIAlphaImageButton>(CircleR.id.btnPrevious).setOnClickListener {
            // The result is split on "-" and read as year, month and day in that order; a part
            // that is not a number makes toInt throw.
            val data = CalendarUtil.getPreviousDate("$year-$month-$day")
            val list = data.split("-")
            year = list[0].toInt()
            month = list[1].toInt()
            day = list[2].toInt()
            updateCalendar()
        }
        findViewById<QMUIAlphaImageButton>(CircleR.id.btnNext).setOnClickListener {
            val data = CalendarUtil.getNextDate("$year-$month-$day")
            val list = data.split("-")
            year = list[0].toInt()
            month = list[1].toInt()
            day = list[2].toInt()
            updateCalendar()
        }
    }

    override fun refreshOnResume() {
        // Posting queues the reload on the main thread behind the current work, so showLoading and
        // the view updates run there.
        findViewById<TextView>(CircleR.id.tvTitle).post {
            updateCalendar()
        }
    }


    private fun updateCalendar() {
        showLoading("")
        findViewById<TextView>(CircleR.id.yltime).text = "$year/$month/$day"
        // With the property unset the default base is used, so 2024, 3 and 5 give the base plus
        // /lhl/2024-3-5.html.
        val url = System.getProperty("almanac.base", "https://www.buyiju.com") + "/lhl/$year-$month-$day.html"
        pageUrl = url

        // Network calls are not allowed on the main thread. Each call starts its own thread; only
        // the fetch of the current page sets the yi/ji shown.
        Thread {
            fetchCalendarData(url)
        }.start()
    }


    private fun fetchCalendarData(url: String) {
        val entity = HlEntity()
        try {
            val document = Jsoup.connect(url).get()

            // 解析宜忌数据
            val goodElements =
                document.select("div.calendar").select("div.goodcalendar").select("div.goodcalendar_top")
                    .get(0)
                    .select("li")
            Log.d("pwc", "decode: $goodElements")
            val badElements =
                document.select("div.calendar").select("div.goodcalendar").select("div.goodcalendar_top")
                    .get(1)
                    .select("li")

            var yi = ""
            for (i in 0 until goodElements.size) {
                // Each item ends with a newline, so items A and B give "A\nB\n"; no items leaves
                // an empty string.
                yi += goodElements[i].text() + "\n"
            }
            var ji = ""
            for (i in 0 until badElements.size) {
                ji += badElements[i].text() + "\n"
            }

            entity.yi = yi
            entity.ji = ji

            // Sending the URL with the entity lets the handler compare it with pageUrl and drop a
            // result for a day no longer shown.
            handler?.obtainMessage(101, url to entity)?.sendToTarget()

        } catch (e: Exception) {
            // A page without the expected blocks fails like an unreachable one.
            e.printStackTrace()
            // Runs on the main thread so that pageUrl is read there and the toast and loading view
            // are touched there.
            runOnUiThread {
                if (url != pageUrl) return@runOnUiThread
                hideLoading()
                Toast.makeText(mActivity, "查询失败，请重试", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
