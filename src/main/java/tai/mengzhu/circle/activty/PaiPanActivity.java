/*
 * Shows a chart screen built from the extras of the Intent that opened it. init reads a name, a
 * sex index, a calendar-type index and a date description, and writes them into the header labels.
 * When the calendar type is 0, it parses the chosen solar date and fills the lunar label through
 * setLunarDate. It then calls showRandomPillars, which fills the eight-row, four-column grid from
 * one record picked at random from BaziRepository. The grid values do not depend on the entered
 * date.
 */
package tai.mengzhu.circle.activty;

import app.calendar.lunar.LunarCalendarDay;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import app.common.BaziRepository;

import com.fkcnial.xudnfe.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;
import java.util.Random;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.DataModel3;

public class PaiPanActivity extends AdActivity {

    @BindView(R.id.topbar)
    public QMUITopBarLayout topbar;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_sex)
    public TextView tv_sex;
    @BindView(R.id.tv_yl)
    public TextView tv_yl;
    @BindView(R.id.tv_nl)
    public TextView tv_nl;

    /**
     * Each grid row has four views; suffixes 1 to 4 hold the year, month, day and hour columns, in
     * the order showRandomPillars writes them.
     */
    @BindView(R.id.tv_zx1)  public TextView tv_zx1;
    @BindView(R.id.tv_zx2)  public TextView tv_zx2;
    @BindView(R.id.tv_zx3)  public TextView tv_zx3;
    @BindView(R.id.tv_zx4)  public TextView tv_zx4;
    @BindView(R.id.tv_tg1)  public TextView tv_tg1;
    @BindView(R.id.tv_tg2)  public TextView tv_tg2;
    @BindView(R.id.tv_tg3)  public TextView tv_tg3;
    @BindView(R.id.tv_tg4)  public TextView tv_tg4;
    @BindView(R.id.tv_dz1)  public TextView tv_dz1;
    @BindView(R.id.tv_dz2)  public TextView tv_dz2;
    @BindView(R.id.tv_dz3)  public TextView tv_dz3;
    @BindView(R.id.tv_dz4)  public TextView tv_dz4;
    @BindView(R.id.tv_cg1)  public TextView tv_cg1;
    @BindView(R.id.tv_cg2)  public TextView tv_cg2;
    @BindView(R.id.tv_cg3)  public TextView tv_cg3;
    @BindView(R.id.tv_cg4)  public TextView tv_cg4;
    @BindView(R.id.tv_fx1)  public TextView tv_fx1;
    @BindView(R.id.tv_fx2)  public TextView tv_fx2;
    @BindView(R.id.tv_fx3)  public TextView tv_fx3;
    @BindView(R.id.tv_fx4)  public TextView tv_fx4;
    @BindView(R.id.tv_xy1)  public TextView tv_xy1;
    @BindView(R.id.tv_xy2)  public TextView tv_xy2;
    @BindView(R.id.tv_xy3)  public TextView tv_xy3;
    @BindView(R.id.tv_xy4)  public TextView tv_xy4;
    @BindView(R.id.tv_kw1)  public TextView tv_kw1;
    @BindView(R.id.tv_kw2)  public TextView tv_kw2;
    @BindView(R.id.tv_kw3)  public TextView tv_kw3;
    @BindView(R.id.tv_kw4)  public TextView tv_kw4;
    @BindView(R.id.tv_ny1)  public TextView tv_ny1;
    @BindView(R.id.tv_ny2)  public TextView tv_ny2;
    @BindView(R.id.tv_ny3)  public TextView tv_ny3;
    @BindView(R.id.tv_ny4)  public TextView tv_ny4;

    @Override
    public int getLayoutId() {
        return R.layout.activity_paipan;
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void init() {

        topbar.setTitle("排盘详情");
        // The back arrow only closes this screen, returning to whatever launched it.
        topbar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));

        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        tv_name.setText("姓名:" + name);
        // A missing extra yields -1 here and for the calendar type, so neither branch below
        // matches and those labels keep their layout text.
        int sex = intent.getIntExtra("sexPos", -1);
        int calendarType = intent.getIntExtra("mCalendarTypePos", -1);
        String dateDesc = intent.getStringExtra("dateDesc");
        // This is set before the branch so the lunar case (calendarType == 1) can overwrite it with "-".
        tv_yl.setText("阳历:" + dateDesc);

        // The solar branch expects selectDate to start with "year-month-day" before the first
        // space; for example "2001-03-15 08:30" gives year 2001, month 3, day 15. A missing extra
        // throws NullPointerException at split, and non-numeric parts throw NumberFormatException.
        if (calendarType == 0) {
            String date = getIntent().getStringExtra("selectDate");
            String[] split = date.split(" ");
            Log.d("pwc", "init: " + date);
            String date1 = split[0];
            String[] ds = date1.split("-");
            int year = Integer.parseInt(ds[0]);
            int month = Integer.parseInt(ds[1]);
            int day = Integer.parseInt(ds[2]);

            setLunarDate(year, month, day);
        } else if (calendarType == 1) {
            // For any type other than 0 or 1, tv_nl is not set here and tv_yl keeps the dateDesc
            // text.
            tv_yl.setText("-");
            tv_nl.setText("农历:" + dateDesc);
        }

        // Index 0 maps to male and 1 to female; any other value leaves tv_sex unchanged.
        if (sex == 0)
            tv_sex.setText("性别：男");
        else if (sex == 1)
            tv_sex.setText("性别：女");


        // The random fill runs last, after the header labels have been set.
        showRandomPillars();
    }
    /**
     * Builds the lunar label as year text, then month text followed by "月", then day text followed
     * by "日". The year part already ends in "年".
     */
    public final void setLunarDate(int year, int month, int day) {

        LunarCalendarDay lunarCalendarDay = LunarCalendarDay.of(year, month, day);

        // Every "零" in the year text becomes "〇", then "年" follows the year.
        String yearText    = lunarCalendarDay.getYearName().replace("零", "〇") + "年";

        String monthText   = lunarCalendarDay.getChineseMonth();

        String dayText     = lunarCalendarDay.getDayText();

        String lunarText = yearText + monthText + "月" + dayText + "日";

        tv_nl.setText("农历:"+ lunarText);


    }

    // Fills the chart with a randomly picked record.
    public final void showRandomPillars() {

        // An empty list makes nextInt(0) throw IllegalArgumentException, so the repository must
        // return at least one record.
        List<DataModel3> records = BaziRepository.loadBaziRecords();

        // Index is uniform in [0, size); a fresh Random each call means the grid can change every
        // time the screen opens.
        DataModel3 record = records.get(new Random().nextInt(records.size()));

        // Rows map field groups to view rows: tian_gan remarks to zx, tian_gan to tg, di_zhi to
        // dz, zang_gan to cg.
        tv_zx1.setText(record.tian_gan_year_remark);
        tv_zx2.setText(record.tian_gan_month_remark);
        tv_zx3.setText(record.tian_gan_day_remark);
        tv_zx4.setText(record.tian_gan_hour_remark);

        tv_tg1.setText(record.tian_gan_year);
        tv_tg2.setText(record.tian_gan_month);
        tv_tg3.setText(record.tian_gan_day);
        tv_tg4.setText(record.tian_gan_hour);

        tv_dz1.setText(record.di_zhi_year);
        tv_dz2.setText(record.di_zhi_month);
        tv_dz3.setText(record.di_zhi_day);
        tv_dz4.setText(record.di_zhi_hour);

        tv_cg1.setText(record.zang_gan_year);
        tv_cg2.setText(record.zang_gan_month);
        tv_cg3.setText(record.zang_gan_day);
        tv_cg4.setText(record.zang_gan_hour);

        // The fx row takes the di_zhi remarks, xy takes di_shi, kw takes xun_kong and ny takes
        // na_yin, again in year, month, day, hour order.
        tv_fx1.setText(record.di_zhi_year_remark);
        tv_fx2.setText(record.di_zhi_month_remark);
        tv_fx3.setText(record.di_zhi_day_remark);
        tv_fx4.setText(record.di_zhi_hour_remark);

        tv_xy1.setText(record.di_shi_year);
        tv_xy2.setText(record.di_shi_month);
        tv_xy3.setText(record.di_shi_day);
        tv_xy4.setText(record.di_shi_hour);

        tv_kw1.setText(record.xun_kong_year);
        tv_kw2.setText(record.xun_kong_month);
        tv_kw3.setText(record.xun_kong_day);
        tv_kw4.setText(record.xun_kong_hour);

        tv_ny1.setText(record.na_yin_year);
        tv_ny2.setText(record.na_yin_month);
        tv_ny3.setText(record.na_yin_day);
        tv_ny4.setText(record.na_yin_hour);
    }

}
