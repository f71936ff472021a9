/*
 * Collects the input for a 八字 chart and passes it to PaiPanActivity as extras. The date dialog
 * writes its choice into three fields that start() later reads, and an empty selectDate means no
 * time has been picked. The birthplace dialog only fills its text view.
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fkcnial.xudnfe.R;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.dialog.AddressSelectDialog;
import tai.mengzhu.circle.dialog.DateTimeSelectDialog;

/**
 * 八字排盘 input: name, sex, birth time and birthplace, then the chart in PaiPanActivity.
 */
public class PaiPanInputActivity extends AdActivity {
    /**
     * Calendar type given to and returned by the date dialog. It is also sent on as
     * mCalendarTypePos.
     */
    public int calendarType = 0;
    public String selectDate = "";
    /**
     * The readable date text returned by the dialog, shown in the field and sent on unchanged.
     */
    public String dateDesc = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_paipan_input;
    }

    @Override
    public void init() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.setTitle("八字排盘");
        TextView date = findViewById(R.id.tv_birth_date);
        TextView place = findViewById(R.id.tv_birth_place);
        date.setOnClickListener(v -> {
            // The dialog opens with the last type and date, so reopening it starts from the
            // previous choice.
            DateTimeSelectDialog dialog = new DateTimeSelectDialog(this, calendarType, selectDate, false);
            dialog.setOnDateSelectListener(new DateTimeSelectDialog.OnDateSelectListener() {
                @Override
                public void onDateSelected(int type, String timeString, String lunarString, boolean dst) {
                    calendarType = type;
                    selectDate = timeString;
                    dateDesc = lunarString;
                    // The field shows the dialog's lunarString, not the raw timeString that
                    // start() sends.
                    date.setText(lunarString);
                }

                @Override
                public void onDismiss() {
                }
            });
            dialog.show();
        });
        findViewById(R.id.tv_si_zhu).setOnClickListener(v -> {
            // Setting the type to 2 before the simulated click makes the shared date dialog open
            // in that mode.
            calendarType = 2;
            date.performClick();
        });
        place.setOnClickListener(v -> {
            AddressSelectDialog dialog = new AddressSelectDialog(this, 0, null, null, null);
            dialog.setListener(new AddressSelectDialog.AddressSelectListener() {
                @Override
                public void onAddressSelected(ProvinceEntity province, CityEntity city, CountyEntity county, int tab, boolean solarTime) {
                    // A county with no name adds nothing after the city. The place stays in this
                    // view and is not put into the intent.
                    place.setText(province.getName() + " " + city.getName() + " " + (county.getName() == null ? "" : county.getName()));
                }

                @Override
                public void onCancel() {
                }
            });
            dialog.show();
        });
        findViewById(R.id.btn_paipan).setOnClickListener(v -> start());
    }

    public void start() {
        String name = ((EditText) findViewById(R.id.et_name)).getText().toString().trim();
        // Name is checked before the date, so with both missing only the name toast appears.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(selectDate)) {
            showToast("请选择出生时间");
            return;
        }
        Intent intent = new Intent(this, PaiPanActivity.class);
        intent.putExtra("name", name);
        // Sex is 1 only when the female button is checked, and 0 otherwise, including when none is
        // checked.
        intent.putExtra("sexPos", ((RadioGroup) findViewById(R.id.rg_sex)).getCheckedRadioButtonId() == R.id.rb_female ? 1 : 0);
        intent.putExtra("mCalendarTypePos", calendarType);
        intent.putExtra("dateDesc", dateDesc);
        intent.putExtra("selectDate", selectDate);
        startActivity(intent);
    }
}
