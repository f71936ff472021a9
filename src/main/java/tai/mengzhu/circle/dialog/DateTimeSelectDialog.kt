/*
 * Shows a bottom-sheet picker with three modes chosen by calendarType: a solar date-time wheel, a
 * lunar wheel filled from a JSON asset on a background thread, and a four-pillar editor whose
 * confirm lists matching dates from BaziRepository. initView sets the DST switch, wires the tabs
 * and buttons, and fills each panel, and updateCalendarVisibility shows only the panel for the
 * current type. For the solar and lunar modes, confirm reads the wheel, formats two strings and
 * hands them with the DST switch state to onDateSelected before dismissing. In the four-pillar
 * mode, confirm only rebuilds baZiText and the date list, and the listener is called when a date
 * row is tapped. The pillar editor splits its state between siZhuSelectAdapter (checkedPosition,
 * tianGanSelected) and baZiAdapter, which lists the options for the cell being edited.
 */
package tai.mengzhu.circle.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdViewUtil
import app.calendar.lunar.LunarCalendarDay
import app.common.AssetReader
import app.common.BaziRepository
import common.base.lib.utils.DateUtil
import lib.picker.format.date.impl.Source
import lib.picker.format.date.impl.WheelDateFormatter
import app.common.ext.lastClickTime
import base.ui.widget.picker.lunar.DialogBuilder
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.fkcnial.xudnfe.R
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import org.jetbrains.anko.runOnUiThread
import java.util.Calendar
import kotlin.concurrent.thread
import tai.mengzhu.circle.App
import tai.mengzhu.circle.R.id as CircleId
import tai.mengzhu.circle.adapter.SiZhuBaZiAdapter
import tai.mengzhu.circle.adapter.SiZhuDateAdapter
import tai.mengzhu.circle.adapter.SiZhuSelectAdapter
import tai.mengzhu.circle.base.BaseBottomSheetDialog
import tai.mengzhu.circle.decoration.GridSpaceItemDecoration
import tai.mengzhu.circle.entity.LunarCalendarModel
import tai.mengzhu.circle.entity.SiZhuSelectModel
import tai.mengzhu.circle.view.lunarcalender.LunarCalenderWheelLayout

/**
 * 支持公历/农历/四柱的时间选择弹窗。
 */
class DateTimeSelectDialog(
    private val mContext: Context,
    private var calendarType: Int,
    private var defaultSelectDate: String,
    private var defaultDst: Boolean,
) : BaseBottomSheetDialog(mContext){

    /**
     * 回调接口
     */
    interface OnDateSelectListener {
        /**
         * 用户确认时间后回调。
         *
         * @param calendarType calendarType 当前日历类型，0公历/1农历/2四柱
         * @param timeString 当前选择的时间（公历/农历情况下：yyyy-MM-dd HH:mm；四柱情况下：所选日期的格式化字符串）
         * @param lunarString 展示用的时间文本（公历情况下：yyyy年MM月dd日 HH:mm；农历情况下：农历年月日 HH:mm；四柱情况下：干支 干支 干支 干支）
         */
        fun onDateSelected(
            calendarType: Int,
            timeString: String,
            lunarString: String,
            defaultDst: Boolean
        )

        /**
         * 点击关闭按钮时回调。
         */
        fun onDismiss()
    }

    // 当前日历类型：0表示公历，1表示农历，2表示四柱。
    /**
     * 获取当前选择的日历类型。
     *
     * @return 0表示公历，1表示农历，2表示四柱。
     */
    fun getCalendarType(): Int = calendarType

    /**
     * 设置当前选择的日历类型。
     *
     * @param calendarType calendarType 0表示公历，1表示农历，2表示四柱。
     */
    fun setCalendarType(calendarType: Int) {
        // Only stores the value. The panels change when updateCalendarVisibility runs next, as the
        // tab listener does right after this call.
        this.calendarType = calendarType
    }

    fun setOnDateSelectListener(listener: OnDateSelectListener) {
        this.listener = listener
    }

    /**
     * Every callback goes through a safe call, so with no listener set a confirm still dismisses
     * the dialog but reports nothing.
     */
    private var listener: OnDateSelectListener? = null
    /**
     * Starts empty and is rebuilt from siZhuSelectAdapter in initSiZhuRecycler and on a
     * four-pillar confirm. A date-row tap is refused while it is empty.
     */
    private var baZiText: String = ""
    /**
     * Ten entries. getGanZhiList picks a branch list by the parity of an entry's index, and
     * moveUnknownToEnd can add "未知" to or remove it from this same list.
     */
    private val tianGanList =
        arrayListOf("\u7532", "\u4e59", "\u4e19", "\u4e01", "\u620a", "\u5df1", "\u5e9a", "\u8f9b", "\u58ec", "\u7678")
    /**
     * Returned by getGanZhiList for a stem at an odd index of tianGanList.
     */
    private val diZhiList = arrayListOf(
        "\u4e11", "\u536f", "\u5df3", "\u672a", "\u9149", "\u4ea5"
    )
    /**
     * Returned for a stem at an even index of tianGanList, and also for a value not found there.
     */
    private val yangDiZhiList = arrayListOf(
        "\u5b50", "\u5bc5", "\u8fb0", "\u5348", "\u7533", "\u620c"
    )
    /**
     * Holds the most recent loading dialog, so dismissTipDialog can close it.
     */
    private var tipDialog: QMUITipDialog? = null
    /**
     * These three adapters are assigned in the init*Recycler calls of initView. Reading one before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var baZiAdapter: SiZhuBaZiAdapter
    private lateinit var siZhuSelectAdapter: SiZhuSelectAdapter
    private lateinit var dateAdapter: SiZhuDateAdapter

    override fun getLayoutId(): Int = R.layout.dialog_date_time_select

    /**
     * Sets the DST switch from defaultDst before the tabs update its visibility.
     * siZhuSelectAdapter is built before anything reads its checkedPosition.
     */
    public override fun initView() {
        findViewById<SwitchCompat>(CircleId.switchDST).isChecked = defaultDst
        initTabs()
        initSolarWheel()
        // Returns before the asset is parsed. The lunar wheel gets its data and default later, on
        // the UI thread.
        initLunarData()
        initSiZhuRecycler()
        initBaZiRecycler()
        initDateRecycler()
    }

    private fun initDateRecycler() {
        dateAdapter = SiZhuDateAdapter()
        findViewById<RecyclerView>(CircleId.rvSiZhuDate).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(CircleId.rvSiZhuDate).adapter = dateAdapter
        // Each row is one date matching the pillars last searched. Tapping it is the only way a
        // four-pillar result reaches the listener.
        dateAdapter.setOnItemClickListener { adapter, view, position ->
            val model = dateAdapter.getItem(position)
            // The default pillars make baZiText non-empty after initView, so this guard only stops
            // a tap when the built text is empty.
            if(TextUtils.isEmpty(baZiText)){
                Toast.makeText(context,"请选择四柱信息",Toast.LENGTH_SHORT).show()
                return@setOnItemClickListener
            }
            // Sends type 2 with the row's formatDate and the pillar text, and always passes false
            // for DST, because the switch is hidden in this mode.
            listener?.onDateSelected(2,model.formatDate,baZiText,false)
            dismiss()
        }
    }

    private fun initSiZhuRecycler() {
        siZhuSelectAdapter = SiZhuSelectAdapter()
        // Four columns, so the four pillar models sit in one row.
        findViewById<RecyclerView>(CircleId.rvSiZhu).layoutManager = GridLayoutManager(context, 4)
        findViewById<RecyclerView>(CircleId.rvSiZhu).addItemDecoration(
            GridSpaceItemDecoration(
                4,
                10,
                30
            )
        )
        findViewById<RecyclerView>(CircleId.rvSiZhu).adapter = siZhuSelectAdapter
        siZhuSelectAdapter.addChildClickViewIds(R.id.tvTianGan, R.id.tvDiZhi)
        // A tap on a stem or branch cell selects that pillar and that half. The option grid then
        // shows the matching choices.
        siZhuSelectAdapter.setOnItemChildClickListener { adapter, view, position ->
            siZhuSelectAdapter.checkedPosition = position
            val model = siZhuSelectAdapter.getItem(position)
            if (view.id == R.id.tvTianGan) {
                //天干
                siZhuSelectAdapter.tianGanSelected = true
                baZiAdapter.setList(getGanZhiList(model.tianGanValue, true))
            } else if (view.id == R.id.tvDiZhi) {
                //地支
                siZhuSelectAdapter.tianGanSelected = false
                // The branch options depend on the pillar's current stem. An even-index stem gives
                // yangDiZhiList and an odd one gives diZhiList.
                baZiAdapter.setList(getGanZhiList(model.tianGanValue, false))
            }
        }
        // Starting values for the four pillars. They let buildBaZiText produce a full string
        // before the user edits anything.
        val list = arrayListOf(
            SiZhuSelectModel("\u5e74\u67f1", "\u7532", "\u5b50"),
            SiZhuSelectModel("\u6708\u67f1", "\u4e59", "\u4ea5"),
            SiZhuSelectModel("\u65e5\u67f1", "\u4e19", "\u8fb0"),
            SiZhuSelectModel("\u65f6\u67f1", "\u620a", "\u5b50")
        )
        siZhuSelectAdapter.setList(list)
        baZiText = buildBaZiText()
    }

    /**
     * Exactly one panel is visible for types 0, 1 and 2. For example, type 1 shows only
     * viewLunarCalender, while a value outside 0..2 hides all three panels.
     */
    private fun updateCalendarVisibility() {
        findViewById<View>(CircleId.viewCalender).visibility =
            if (calendarType == 0) View.VISIBLE else View.GONE
        findViewById<View>(CircleId.viewLunarCalender).visibility =
            if (calendarType == 1) View.VISIBLE else View.GONE
        findViewById<View>(CircleId.viewSiZhu).visibility =
            if (calendarType == 2) View.VISIBLE else View.GONE
        // In the four-pillar mode there is no wheel to reset and no DST choice, so the today
        // button and the DST row are hidden.
        if (calendarType == 2) {
            findViewById<TextView>(CircleId.tvSelectToday).visibility = View.GONE
            findViewById<TextView>(CircleId.tvDSTTitle).visibility = View.GONE
            findViewById<SwitchCompat>(CircleId.switchDST).visibility = View.GONE
        } else {
            findViewById<TextView>(CircleId.tvSelectToday).visibility = View.VISIBLE
            findViewById<TextView>(CircleId.tvDSTTitle).visibility = View.VISIBLE
            findViewById<SwitchCompat>(CircleId.switchDST).visibility = View.VISIBLE
        }
    }

    /**
     * Sets up the two tabs, the initial panel and the three buttons. Close, confirm and today each
     * use the same 400 ms tap guard.
     */
    private fun initTabs() {
        val titles = arrayOf("\u516c\u5386", "\u519c\u5386")
        findViewById<SegmentTabLayout>(CircleId.tabCalendarType).setTabData(titles)
        findViewById<SegmentTabLayout>(CircleId.tabCalendarType).setOnTabSelectListener(object :
            OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // The tab position is used as the type, so tab 0 gives 0 and tab 1 gives 1. Type 2
                // can only come from the constructor or setCalendarType.
                setCalendarType(position)
                updateCalendarVisibility()
            }

            // In type 2 the selected tab is not the shown panel, so tapping it switches too.
            override fun onTabReselect(position: Int) = onTabSelect(position)
        })
        // Type 2 has no tab of its own; the tab stays on the first one.
        if (calendarType < titles.size) findViewById<SegmentTabLayout>(CircleId.tabCalendarType).currentTab = calendarType
        updateCalendarVisibility()
        // The close button is the only path that calls onDismiss. Confirm paths dismiss without
        // it.
        findViewById<ImageView>(CircleId.ivClose).setOnClickListener { view ->
            val currentClickTime = System.currentTimeMillis()
            val lastClickTime = view.lastClickTime
            // Ignores a repeat tap within 400 ms of the last accepted one. For example, taps at
            // 1000 and 1300 ms run once, while a tap at 1500 ms runs again. Checkable views always
            // pass.
            if (currentClickTime - lastClickTime > 400 || view is Checkable) {
                view.lastClickTime = currentClickTime

                listener?.onDismiss()
                dismiss()
            }
        }
        findViewById<TextView>(CircleId.tvConfirm).setOnClickListener { view ->
            val currentClickTime = System.currentTimeMillis()
            val lastClickTime = view.lastClickTime
            if (currentClickTime - lastClickTime > 400 || view is Checkable) {
                view.lastClickTime = currentClickTime

                // Any value other than 1 or 2 falls through to the solar wheel.
                when (calendarType) {
                    1 -> {//农历
                        confirmLunarDateTime()
                    }
                    2 -> {//四柱
                        refreshSiZhuText()
                    }
                    else -> {//公历
                        confirmSolarDateTime()
                    }
                }
            }
        }
        findViewById<TextView>(CircleId.tvSelectToday).setOnClickListener { view ->
            val currentClickTime = System.currentTimeMillis()
            val lastClickTime = view.lastClickTime
            if (currentClickTime - lastClickTime > 400 || view is Checkable) {
                view.lastClickTime = currentClickTime

                // Type 2 has no branch here, since this button is hidden in that mode.
                when (calendarType) {
                    0 -> {//公历
                        findViewById<DatimeWheelLayout>(CircleId.wheelDateTime).setDefaultValue(
                            DatimeEntity.now()
                        )
                    }
                    1 -> {//农历
                        setLunarToday()
                    }
                }
            }
        }
    }

    /**
     * For calendar type 2, confirming rebuilds baZiText and lists the dates with those pillars.
     * Nothing is sent to the listener here. The result goes out through a tap on a date row.
     */
    private fun refreshSiZhuText() {
        // The loading dialog is shown and dismissed within this same call on the UI thread, around
        // a synchronous repository lookup.
        showTipDialog("正在查询")
        baZiText = buildBaZiText()
        // The lookup takes the same space-separated text that a date-row tap later sends as
        // lunarString.
        dateAdapter.setList(BaziRepository.findSiZhuDates(baZiText))
        // Reveals the result list. Any later pillar edit in baZiAdapter hides it again, so a stale
        // list cannot be tapped.
        findViewById<LinearLayout>(CircleId.viewSiZhuDate).visibility = View.VISIBLE
        dismissTipDialog()
    }

    private fun initBaZiRecycler() {
        baZiAdapter = SiZhuBaZiAdapter()
        // Five columns for the stem and branch option grid.
        findViewById<RecyclerView>(CircleId.rvSiZhuBaZi).layoutManager = GridLayoutManager(context, 5)
        findViewById<RecyclerView>(CircleId.rvSiZhuBaZi).addItemDecoration(
            GridSpaceItemDecoration(
                5,
                10,
                20
            )
        )
        findViewById<RecyclerView>(CircleId.rvSiZhuBaZi).adapter = baZiAdapter
        // A tap writes the chosen text into the pillar marked by checkedPosition, then moves to
        // the next cell in order: stem, then branch, then the next pillar's stem.
        baZiAdapter.setOnItemClickListener { adapter, view, position ->
            val text = baZiAdapter.getItem(position)
            val model = siZhuSelectAdapter.getCheckedItem()
            // The flag set by the last cell tap or option tap decides whether this text is a stem
            // or a branch.
            if (siZhuSelectAdapter.tianGanSelected) {
                //天干
                model.tianGanValue = text
                model.isTianGanSelect = true
                // After a stem is chosen, editing moves to the same pillar's branch, with options
                // picked by the new stem's index parity.
                siZhuSelectAdapter.tianGanSelected = false
                baZiAdapter.setList(getGanZhiList(model.tianGanValue, false))
            } else {
                //地支
                model.diZhinValue = text
                model.isDiZhiSelect = true
                // checkedPosition stops at data.size - 1, so with four pillars it never goes past 3.
                if (siZhuSelectAdapter.checkedPosition < siZhuSelectAdapter.data.size - 1) {
                    siZhuSelectAdapter.checkedPosition++
                    siZhuSelectAdapter.tianGanSelected = true
                    baZiAdapter.setList(getGanZhiList(model.tianGanValue, true))
                } else {
                    // On the last pillar nothing advances, so only that row is redrawn to show the
                    // new branch.
                    siZhuSelectAdapter.notifyItemChanged(siZhuSelectAdapter.checkedPosition)
                }
            }
            // Any change to the pillars makes the shown date results out of date, so the list is
            // hidden until the next confirm.
            findViewById<LinearLayout>(CircleId.viewSiZhuDate).visibility = View.GONE
        }
        // The first grid shows tianGanList as it stands, without passing through moveUnknownToEnd.
        baZiAdapter.setList(tianGanList)
    }

    private fun confirmSolarDateTime() {
        val dateTime = findViewById<DatimeWheelLayout>(CircleId.wheelDateTime)

        // Month, day, hour and minute are zero-padded to two digits but the year is not. For
        // example, 2024, 3, 5, 8, 9 gives "2024-03-05 08:09".
        val year = dateTime.selectedYear
        val month = String.format("%02d", dateTime.selectedMonth)
        val day = String.format("%02d", dateTime.selectedDay)
        val hour = String.format("%02d", dateTime.selectedHour)
        val minute = String.format("%02d", dateTime.selectedMinute)
        val selectDate = "$year-$month-$day $hour:$minute"
        val lunarDate = "$year\u5e74$month\u6708$day\u65e5 $hour:$minute"
        // Reports type 0 with the numeric string, the display string built from the same parts,
        // and the current DST switch state.
        listener?.onDateSelected(
            0, selectDate, lunarDate,
            findViewById<SwitchCompat>(CircleId.switchDST).isChecked
        )
        dismiss()
    }

    private fun confirmLunarDateTime() {
        // 获取农历日期
        val dateTime = findViewById<LunarCalenderWheelLayout>(CircleId.wheelLunarDateTime)
        // The first three wheels are assumed to hold LunarCalendarModel items, so each cast
        // expects that item type.
        val firstWheel = dateTime.firstWheelView.getCurrentItem<Any>() as LunarCalendarModel
        val secondWheel = dateTime.secondWheelView.getCurrentItem<Any>() as LunarCalendarModel
        val thirdWheel = dateTime.thirdWheelView.getCurrentItem<Any>() as LunarCalendarModel
        // The hour and minute items carry a suffix that is stripped before parsing. For example,
        // "8点" becomes "8" and then "08".
        val hour = dateTime.fourthWheelView.getCurrentItem<Any>().toString().replace("点", "")
        val minute = dateTime.fifthWheelView.getCurrentItem<Any>().toString().replace("分", "")
        val hourString = String.format("%02d", hour.toInt())
        val minuteString = String.format("%02d", minute.toInt())
        // The machine-readable value comes from the day wheel's time field, so the solar date is
        // taken from the selected lunar day.
        val selectDate =
            "${thirdWheel.time} $hourString:$minuteString"
        val lunarDate =
            "${firstWheel.lunarValue}${secondWheel.lunarValue}${thirdWheel.lunarValue} $hourString:$minuteString"
        // Reports type 1 with the DST switch state, then closes the dialog.
        listener?.onDateSelected(
            1, selectDate, lunarDate,
            findViewById<SwitchCompat>(CircleId.switchDST).isChecked
        )
        dismiss()
    }

    /**
     * Gives the options for one pillar: the full tianGanList when forTianGan is true. Otherwise
     * the choice follows the position of tianGanValue in tianGanList: an even index gives
     * yangDiZhiList and an odd index gives diZhiList. For example, tianGanList[0] leads to
     * yangDiZhiList and tianGanList[1] to diZhiList. A value not found in the list also falls back
     * to yangDiZhiList.
     */
    private fun getGanZhiList(tianGanValue: String, forTianGan: Boolean): List<String> {
        if (forTianGan) {
            //天干
            return moveUnknownToEnd(tianGanList)
        }
        tianGanList.forEachIndexed { index, s ->
            if (tianGanValue.equals(s) && index % 2 == 0) return moveUnknownToEnd(yangDiZhiList)
            if (tianGanValue.equals(s) && index % 2 != 0) return moveUnknownToEnd(diZhiList)
        }
        return moveUnknownToEnd(yangDiZhiList)
    }

    /**
     * Changes the passed list in place and returns that same instance. Since callers pass the
     * member lists, a removal here lasts for every later call. "未知" is kept, as the last entry,
     * only while checkedPosition is 3, the fourth pillar. At any other position it is removed.
     */
    private fun moveUnknownToEnd(list: MutableList<String>): MutableList<String> {
        if (siZhuSelectAdapter.checkedPosition == 3) {
            list.remove("未知")
            list.add("未知")
        } else {
            list.remove("未知")
        }
        return list;
    }

    private fun initSolarWheel() {
        val wheelDateTime = findViewById<DatimeWheelLayout>(CircleId.wheelDateTime)
        wheelDateTime.setDateMode(0)
        wheelDateTime.setTimeMode(0)
        wheelDateTime.setDateFormatter(WheelDateFormatter())
        wheelDateTime.setTimeFormatter(Source())
        // Limits the solar wheel to 1924-01-02 through 2099-12-31. Through toDatimeEntity, both
        // limits carry the current time of day.
        findViewById<DatimeWheelLayout>(CircleId.wheelDateTime).setRange(
            DateEntity.target(
                1924,
                1,
                2
            ).toDatimeEntity(),
            DateEntity.target(
                2099,
                12,
                31
            ).toDatimeEntity()
        )
        // An empty defaultSelectDate, or one that DateUtil.parseCalendar cannot handle, falls back
        // to the current moment instead of failing initView.
        val selectedSolarDate = try {
            if (TextUtils.isEmpty(defaultSelectDate)) {
                DatimeEntity.now()
            } else {
                val calendar = DateUtil.parseCalendar(defaultSelectDate)
                DatimeEntity().apply {
                    setDate(DateEntity.target(calendar))
                    setTime(TimeEntity.target(calendar))
                }
            }
        } catch (e: Exception) {
            DatimeEntity.now()
        }
        findViewById<DatimeWheelLayout>(CircleId.wheelDateTime).apply {
            setDefaultValue(selectedSolarDate)
            setSelectedTextColor(ContextCompat.getColor(this@DateTimeSelectDialog.mContext, R.color.black))
        }
    }

    private fun applyLunarDefaultDate() {
        // Follows the same fallback rule as the solar wheel, so both wheels start from the same
        // moment when the input is valid.
        val calendar = try {
            if (TextUtils.isEmpty(defaultSelectDate)) {
                Calendar.getInstance()
            } else {
                DateUtil.parseCalendar(defaultSelectDate)
            }
        } catch (_: Exception) {
            Calendar.getInstance()
        }
        // Calendar.MONTH is zero-based, so 1 is added. For example, March gives 2, which is passed
        // as 3.
        val lunarDate = LunarCalendarDay.of(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        // The year name is written with "〇" in place of "零", plus a suffix. Hour and minute go in
        // unpadded, for example 8 and 5 rather than 08 and 05, followed by fixed suffixes.
        findViewById<LunarCalenderWheelLayout>(CircleId.wheelLunarDateTime).setDefaultValues(
            lunarDate.yearName.replace("零", "〇") + "年",
            "${lunarDate.chineseMonth}月",
            lunarDate.dayText,
            "$hour\u70b9",
            "$minute\u5206"
        )
    }

    /**
     * Works like applyLunarDefaultDate but always uses the current time. The today button calls it
     * in lunar mode.
     */
    private fun setLunarToday() {
        val calendar = Calendar.getInstance()
        val lunarDate = LunarCalendarDay.of(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        findViewById<LunarCalenderWheelLayout>(CircleId.wheelLunarDateTime).setDefaultValues(
            lunarDate.yearName.replace("零", "〇") + "年",
            "${lunarDate.chineseMonth}月",
            lunarDate.dayText,
            "$hour\u70b9",
            "$minute\u5206"
        )
    }

    /**
     * Keeps the date and takes the time of day from the current clock.
     */
    private fun DateEntity.toDatimeEntity(): DatimeEntity = DatimeEntity().apply {
        setDate(this@toDatimeEntity)
        setTime(TimeEntity.now())
    }

    private fun initLunarData() {
        showTipDialog("正在加载")
        // Reading and parsing the asset run off the UI thread, while the loading dialog is shown.
        thread {
            val json = AssetReader.readAsset("json_data/lunar_calendar1.json")
            val gson = Gson()
            val lunarList =
                gson.fromJson<List<LunarCalendarModel>>(json,
                    object : TypeToken<List<LunarCalendarModel>>() {}.type)
            // View work has to return to the UI thread. setData runs before applyLunarDefaultDate
            // so that the default values can be matched against loaded items.
            mContext.runOnUiThread {
                dismissTipDialog()
                val wheelLunarDateTime = findViewById<LunarCalenderWheelLayout>(CircleId.wheelLunarDateTime)
                wheelLunarDateTime.setData(DialogBuilder(lunarList))
                applyLunarDefaultDate()
                wheelLunarDateTime.apply {
                    setAtmosphericEnabled(true)
                    setVisibleItemCount(5)
                    setCyclicEnabled(false)
                    setIndicatorEnabled(true)
                    setIndicatorColor(0xFFDDDDDD.toInt())
                    setIndicatorSize(AdViewUtil.dpToPx(this@DateTimeSelectDialog.mContext, 1f))
                    setTextColor(0xFF999999.toInt())
                    setSelectedTextSize(AdViewUtil.spToPx(App.appContext, 16f))
                    setTextSize(AdViewUtil.spToPx(App.appContext, 16f))
                    setSelectedTextColor(0xFF000000.toInt())
                    setCurtainEnabled(false)
                    setCurvedEnabled(false)
                }
            }
        }
    }

    /**
     * Builds a new dialog on each call and keeps only the latest one in tipDialog.
     */
    private fun showTipDialog(message: String) {
        tipDialog = null
        tipDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord(message)
            .create()
        tipDialog?.show()
    }

    private fun dismissTipDialog() {
        tipDialog?.dismiss()
    }

    /**
     * Joins the four pillars with single spaces and no trailing space. A pillar is its stem
     * followed by its branch.
     */
    private fun buildBaZiText(): String {
        val builder = StringBuilder()
        for ((index, model) in siZhuSelectAdapter.data.withIndex()) {
            if (TextUtils.equals(model.tianGanValue, "未知") || TextUtils.equals(
                    model.diZhinValue,
                    "未知"
                )
            ) {
                // If either half of a pillar is "未知", that whole pillar is written as "时辰未知". For
                // example, a fourth pillar with an unknown branch gives three pairs followed by
                // "时辰未知".
                builder.append("时辰未知")
            } else {
                builder.append(model.tianGanValue).append(model.diZhinValue)
            }
            if (index < siZhuSelectAdapter.data.size - 1) {
                builder.append(" ")
            }
        }
        return builder.toString()

    }

}
