/*
 * Shows the almanac for one chosen day. init sets today's date and wires the date picker and the
 * previous and next buttons, and each of these changes year, month and day and then calls
 * updateDisplay. updateDisplay records the day's page address in pageUrl and starts a worker
 * thread running fetchAlmanac, which scrapes the page with Jsoup and posts the result to handler.
 * The handler runs on the main thread and fills the views only if the result's address still
 * equals pageUrl. handler is assigned before the first updateDisplay call, so the first fetch
 * already has a target.
 */
package tai.mengzhu.circle.activty

import android.app.DatePickerDialog
import android.os.Handler
import android.text.method.ScrollingMovementMethod
import android.widget.TextView
import android.widget.Toast

import app.common.common.util.CalendarUtil

import tai.mengzhu.circle.R
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout

import java.util.Calendar

import org.jsoup.Jsoup

import tai.mengzhu.circle.ad.AdActivity
import tai.mengzhu.circle.entity.HlEntity

class ChineseAlmanacActivity :AdActivity(){
    /**
     * The displayed date, with month stored as 1 to 12.
     */
    private var year: Int = 0
    private var month: Int = 0
    private var day: Int = 0
    var handler: Handler? =null

    /**
     * Holds the last result the handler accepted.
     */
    private var almanac = HlEntity()

    // The page of the day shown; set on the main thread by updateDisplay.
    private var pageUrl = ""

    fun getMonth(): Int {
        return month
    }

    fun setDay(day: Int) {
        this.day = day
    }

    fun setMonth(month: Int) {
        this.month = month
    }

    fun getDay(): Int {
        return day
    }

    fun setYear(year: Int) {
        this.year = year
    }

    fun getYear(): Int {
        return year
    }

    private fun updateDisplay() {
        showLoading("")
        val yltime = findViewById<TextView>(R.id.yltime)
        yltime.text = "$year/$month/$day"
        // Month and day are not zero-padded, so 2024, 3, 5 gives the base plus
        // "/2024/2024-3-5.html".
        val url = System.getProperty("almanac.base", "https://www.laohuangli.net") + "/${year}/" +  "${year}-" + "$month-$day.html"
        pageUrl = url
        // Each call starts a new thread and leaves earlier ones running, and pageUrl decides which
        // of their results is shown.
        Thread(Runnable { this@ChineseAlmanacActivity.fetchAlmanac( url) }).start()
    }

    // Runs on a worker thread; the parsed result is handed to the UI through handler message 101,
    // which shows it only while its page is still the current one.
    private fun fetchAlmanac(url: String) {
        val page = HlEntity()
        try {
            val document = Jsoup.connect(url).get()
            // get(0) and get(1) throw when fewer than two such paragraphs exist, and the catch
            // below handles that.
            val yiList =
                document.select("div.table-three-div").select("p.t-center").get(0).select("span")
            val jiList =
                document.select("div.table-three-div").select("p.t-center").get(1).select("span")

            var yi = ""
            var ji = ""
            // Every span's text ends with a newline, so the result carries a trailing newline, and
            // an empty list gives an empty string.
            for (i in yiList.indices) {
                yi += yiList[i].text() + '\n'
            }
            for (i in jiList.indices) {
                ji += jiList[i].text() + '\n'
            }
            val desc =
                document.select("tbody").first().select("td.tr-p0").first().select("span")


            // Joins spans 0, 1, 3 and 6 with spaces and strips "属" from span 1; fewer than seven
            // spans throws, and the fetch fails.
            val summary = desc[0].text() + " " +
                    desc[1].text().replace("属", "") + " " +
                    desc[3].text() + " " +
                    desc[6].text()

            page.setTv18(summary)
            page.setYi(yi)
            page.setJi(ji)
            // The url travels with the result so the handler can compare it with pageUrl.
            handler?.obtainMessage(101, url to page)?.sendToTarget()

        } catch (e: Exception) {
            // A page without the expected blocks fails like an unreachable one.
            e.printStackTrace()
            mActivity.runOnUiThread {
                // A failure from an older request is ignored, so it cannot hide the loading state
                // or show a toast for the current day.
                if (url != pageUrl) return@runOnUiThread
                hideLoading()
                Toast.makeText(mActivity,"查询失败，请重试",Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun getLayoutId() = R.layout.chinesealmanac_ui
    override fun init() {
        findViewById<QMUITopBarLayout>(R.id.topBar).apply {
            setTitle("黄历")
            addLeftBackImageButton().setOnClickListener { finish() }

        }
        findViewById<TextView>(R.id.tv3).movementMethod =
            ScrollingMovementMethod.getInstance()
        findViewById<TextView>(R.id.tv4).movementMethod =
            ScrollingMovementMethod.getInstance()

        handler = Handler { msg ->
            when (msg.what) {
                101 -> {
                    // A slower fetch for a day no longer shown is dropped.
                    val (url, page) = msg.obj as Pair<*, *>
                    // Returning here skips hideLoading, which stays shown until the current fetch
                    // succeeds or fails.
                    if (url != pageUrl) return@Handler false
                    almanac = page as HlEntity
                    findViewById<TextView>(R.id.tv3).text = almanac.getYi()
                    findViewById<TextView>(R.id.tv4).text = almanac.getJi()
                    findViewById<TextView>(R.id.tv6).text = almanac.tv18

                    // Uses the current fields, which match this result because pageUrl is built
                    // from them.
                    findViewById<TextView>(R.id.tvweek).text =  CalendarUtil.getWeekDay("$year-$month-$day")
                    findViewById<TextView>(R.id.nltime).text =  CalendarUtil.getLunarDate(year.toString(),month.toString(),day.toString())

                    findViewById<TextView>(R.id.yltime).text = "$year/$month/$day"
                    hideLoading()
                }
            }
            // Returning false lets the Handler's own handleMessage run as well.
            false
        }


        year = Calendar.getInstance().get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so adding 1 gives the 1-based month the fields expect.
        month = Calendar.getInstance().get(Calendar.MONTH) + 1
        day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        findViewById<TextView>(R.id.yltime).setOnClickListener {
            // The picker's month counts from 0, so it is shifted to 1-based on the way in and back
            // to 0-based as the initial value.
            DatePickerDialog(mActivity, DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                setYear(year)
                setMonth(month + 1)
                setDay(dayOfMonth)
                updateDisplay()
            }, year, month - 1, day).show()
        }


        updateDisplay()

        findViewById<QMUIAlphaImageButton>(R.id.prevDay).setOnClickListener {
            // The date is passed unpadded, for example "2024-3-5".
            val previous =CalendarUtil.getPreviousDate("${year}-${month}-${day}")
            // CalendarUtil returns "year-month-day", read back as three integers.
            val split = previous.split("-")

            setYear(split[0].toInt())
            setMonth(split[1].toInt())
            setDay(split[2].toInt())

            updateDisplay()
        }

        findViewById<QMUIAlphaImageButton>(R.id.nextDay).setOnClickListener {
            // Same steps as the previous-day button, moving one day forward.
            val next =CalendarUtil.getNextDate("${year}-${month}-${day}")
            val split = next.split("-")

            setYear(split[0].toInt())
            setMonth(split[1].toInt())
            setDay(split[2].toInt())

            updateDisplay()
        }
    }
}
