/*
 * Lets the user pick a place from one of two linked wheel pickers, a three-level one and a
 * two-level one, chosen by a segmented tab, plus a switch whose state is saved. initView reads the
 * switch from preferences, starts loading both wheels, then wires the buttons and tabs. The
 * address JSON assets are parsed on a background thread, and the wheels are filled and preselected
 * back on the UI thread. Confirming reads the current items of the wheel for the selected tab,
 * passes them with the tab index and switch state to the listener, and dismisses the dialog.
 * Closing reports a cancel.
 */
package tai.mengzhu.circle.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.AssetReader
import app.common.PrefsHelper
import app.common.ext.lastClickTime
import com.flyco.tablayout.SegmentTabLayout
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout
import kotlin.concurrent.thread
import com.flyco.tablayout.listener.OnTabSelectListener
import lib.wheel.picker.address.parser.JsonParserBuilder
import lib.wheel.picker.address.provider.WheelDataProvider
import org.jetbrains.anko.runOnUiThread
import tai.mengzhu.circle.R
import tai.mengzhu.circle.base.BaseBottomSheetDialog

/**
 * initialTab decides which panel is shown first and which wheel receives the passed province, city
 * and county as its starting selection; null entities fall back to fixed default names.
 */
class AddressSelectDialog constructor(mContext: Context,
                                      private val initialTab: Int,
                                      private val province: ProvinceEntity?,
                                      private val city: CityEntity?,
                                      private val county: CountyEntity?) : BaseBottomSheetDialog(mContext) {

    private lateinit var prefsHelper: PrefsHelper
    /**
     * Optional; with no listener set, confirm and close still dismiss the dialog without reporting
     * anything.
     */
    private var mlistener: AddressSelectListener? = null
    private val mcontext: Context = mContext

    override fun getLayoutId(): Int = com.fkcnial.xudnfe.R.layout.dialog_address_select

    override fun initView() {
        // The same preference file and key are read here and written in confirmSelection, so the
        // switch shows its last confirmed state; with nothing stored it starts on.
        prefsHelper = PrefsHelper(context, "sp_name_constant")

        findViewById<SwitchCompat>(R.id.switchSolarTime).isChecked = prefsHelper.getBoolean("key_switch_solar_time", true)

        initAddressView()
        initTabs()
    }

    /**
     * For tab index 0 the county comes from the third wheel; for any other index it is always a
     * new empty CountyEntity.
     */
    interface AddressSelectListener {
        fun onAddressSelected(province: ProvinceEntity, city: CityEntity, county: CountyEntity, selectedTabIndex: Int, isSolarTime: Boolean)
        fun onCancel()
    }

    fun setListener(listener: AddressSelectListener) {
        mlistener = listener
    }

    private fun confirmSelection() {
        // The switch is saved before the early returns below, so its state is kept even when the
        // selection is incomplete and the dialog stays open.
        prefsHelper.putBoolean("key_switch_solar_time", findViewById<SwitchCompat>(R.id.switchSolarTime).isChecked)
        // Before the wheels are filled there is nothing to confirm, and the dialog stays open; a
        // city with no counties passes an empty CountyEntity.
        if (findViewById<SegmentTabLayout>(R.id.tabType).currentTab == 0) {
            val province = findViewById<LinkageWheelLayout>(R.id.wheelLayout).firstWheelView.getCurrentItem<ProvinceEntity>() ?: return
            val city = findViewById<LinkageWheelLayout>(R.id.wheelLayout).secondWheelView.getCurrentItem<CityEntity>() ?: return
            val county = findViewById<LinkageWheelLayout>(R.id.wheelLayout).thirdWheelView.getCurrentItem<CountyEntity>() ?: CountyEntity()
            mlistener?.onAddressSelected(province, city, county, findViewById<SegmentTabLayout>(R.id.tabType).currentTab, findViewById<SwitchCompat>(R.id.switchSolarTime).isChecked)
        } else {
            // The second wheel layout is only ever given two levels, so the county slot is filled
            // with an empty entity.
            val province = findViewById<LinkageWheelLayout>(R.id.wheelLayout1).firstWheelView.getCurrentItem<ProvinceEntity>() ?: return
            val city = findViewById<LinkageWheelLayout>(R.id.wheelLayout1).secondWheelView.getCurrentItem<CityEntity>() ?: return
            mlistener?.onAddressSelected(province, city, CountyEntity(), findViewById<SegmentTabLayout>(R.id.tabType).currentTab, findViewById<SwitchCompat>(R.id.switchSolarTime).isChecked)
        }
        // Reached only when both a province and a city were found; the early returns above skip
        // it.
        dismiss()
    }


    private fun initTabs() {
        // clicks within 400 ms of the previous one are ignored
        val ivClose = findViewById<ImageView>(R.id.ivClose)
        ivClose.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // lastClickTime is stored on the view itself, so each button is throttled on its own;
            // a view implementing Checkable skips the time check.
            if (currentTimeMillis - ivClose.lastClickTime > 400L || ivClose is Checkable) {
                ivClose.lastClickTime = currentTimeMillis
                mlistener?.onCancel()
                dismiss()
            }
        }
        val tvConfirm = findViewById<TextView>(R.id.tvConfirm)
        tvConfirm.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - tvConfirm.lastClickTime > 400L || tvConfirm is Checkable) {
                tvConfirm.lastClickTime = currentTimeMillis
                confirmSelection()
            }
        }
        findViewById<TextView>(R.id.tvSelLocation).visibility = View.GONE


        findViewById<SegmentTabLayout>(R.id.tabType).setTabData(arrayOf("国内","国外"))
        // Position 0 shows the cl_gn panel and hides cl_gw; any other position does the reverse.
        // Reselecting a tab does nothing.
        findViewById<SegmentTabLayout>(R.id.tabType).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                if (position == 0) {
                    findViewById<ConstraintLayout>(R.id.cl_gn).visibility = View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.cl_gw).visibility = View.GONE
                } else {
                    findViewById<ConstraintLayout>(R.id.cl_gn).visibility = View.GONE
                    findViewById<ConstraintLayout>(R.id.cl_gw).visibility = View.VISIBLE
                }
            }
            override fun onTabReselect(position: Int) { }
        })
        // The panels are also switched directly here, so the first display matches initialTab
        // without relying on the tab callback firing for this assignment.
        findViewById<SegmentTabLayout>(R.id.tabType).currentTab = initialTab
        if (initialTab == 0) {
            findViewById<ConstraintLayout>(R.id.cl_gn).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.cl_gw).visibility = View.GONE
        } else {
            findViewById<ConstraintLayout>(R.id.cl_gn).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.cl_gw).visibility = View.VISIBLE
        }
    }


    private fun initAddressView() {
        // Both wheels show loading until the background thread posts the parsed data; the two
        // hideLoading calls at the end of the UI block end it.
        findViewById<LinkageWheelLayout>(R.id.wheelLayout).showLoading()
        findViewById<LinkageWheelLayout>(R.id.wheelLayout1).showLoading()

        // parse the address data on a background thread, then fill the wheels on the UI thread
        thread {
            val chinaResult = AssetReader.readAsset("json_data/china_address.json")
            val jsonParser = JsonParserBuilder()
                .apply {
                    provinceCodeField("code")
                    provinceNameField("name")
                    provinceChildField("cityList")
                    cityCodeField("code")
                    cityNameField("name")
                    cityChildField("areaList")
                    countyCodeField("code")
                    countyNameField("name")
                }
                .build()

            // A null or empty asset is routed to an empty list instead of the parser, so that
            // wheel simply has no items.
            val chinaProvinceList: List<ProvinceEntity> = if (TextUtils.isEmpty(chinaResult)) ArrayList() else jsonParser.parseData(chinaResult)


            val globalResult = AssetReader.readAsset("json_data/overseas_address.json")
            // The second file is mapped onto the same entity shapes: each countryName entry
            // becomes a ProvinceEntity and its cityDataList entries become CityEntity items whose
            // code comes from the data field. No county fields are set, which is why this wheel
            // only ever gets a null third default.
            val globalJsonParser = JsonParserBuilder()
                .apply {
                    provinceNameField("countryName")
                    provinceChildField("cityDataList")
                    cityNameField("cityName")
                    cityCodeField("data")
                }
                .build()

            val globalProvinceList: List<ProvinceEntity> =
                if (TextUtils.isEmpty(globalResult)) ArrayList() else globalJsonParser.parseData(globalResult)


            // All view work, including setData and preselection, happens in this block, posted to
            // the UI thread after both files are parsed.
            mcontext.runOnUiThread {
                findViewById<LinkageWheelLayout>(R.id.wheelLayout).setData(
                    WheelDataProvider(
                        chinaProvinceList, 0
                    )
                )

                findViewById<LinkageWheelLayout>(R.id.wheelLayout1).setData(
                    WheelDataProvider(
                        globalProvinceList, 1
                    )
                )

                // Only the wheel of the starting tab gets the caller's entities; the other wheel
                // gets its fixed default. Example: initialTab 1 with a province but a null city
                // falls back to the fixed default on the second wheel, and the county is never
                // used on that path.
                if (initialTab == 0) {

                    // All three entities are required here; if any one is null, the fixed defaults
                    // for the first wheel are used instead.
                    if (province != null && city != null && county != null) {
                        findViewById<LinkageWheelLayout>(R.id.wheelLayout).setDefaultValue(province.getName(), city.getName(), county.getName())
                    } else {
                        findViewById<LinkageWheelLayout>(R.id.wheelLayout).setDefaultValue("北京市", "北京市", "东城区")
                    }

                    findViewById<LinkageWheelLayout>(R.id.wheelLayout1).setDefaultValue("新加坡GMT+8", "新加坡", null)

                } else {

                    if (province != null && city != null) {
                        findViewById<LinkageWheelLayout>(R.id.wheelLayout1).setDefaultValue(province.getName(), city.getName(), null)
                    } else {
                        findViewById<LinkageWheelLayout>(R.id.wheelLayout1).setDefaultValue("新加坡GMT+8", "新加坡", null)
                    }

                    findViewById<LinkageWheelLayout>(R.id.wheelLayout).setDefaultValue("北京市", "北京市","东城区")
                }

                findViewById<LinkageWheelLayout>(R.id.wheelLayout).hideLoading()
                findViewById<LinkageWheelLayout>(R.id.wheelLayout1).hideLoading()
            }
        }

    }
}
