/*
 * Collects a surname, a sex, a single or double name choice and a birth date, then opens
 * NameListActivity with those choices packed in a QueryNameReqVo. The choices live in isMale and
 * isDoubleName, which the click handler sets while toggling the matching views. startNameList
 * turns them into the request strings. The naming type comes from the intent extra "item" and
 * serves as both the title prefix and the request type.
 */
package tai.mengzhu.circle.activty;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fkcnial.xudnfe.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.Calendar;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.QueryNameReqVo;

public class NamingActivity extends AdActivity {

    @BindView(R.id.topbar)
    public QMUITopBarLayout topbar;
    @BindView(R.id.malebg)
    public ImageView malebg;
    @BindView(R.id.femalebg)
    public ImageView femalebg;
    @BindView(R.id.et_date)
    public QMUIAlphaTextView et_date;
    @BindView(R.id.et_name)
    public EditText et_name;
    @BindView(R.id.singleName)
    public TextView singleName;
    @BindView(R.id.doubleName)
    public TextView doubleName;

    public String surname;
    /**
     * Read from the "item" extra in init and passed unchanged to the request as its type.
     */
    public String nameType;
    /**
     * These defaults match what updateGenderView shows at start: male highlighted and the
     * single-name option selected.
     */
    public boolean isMale = true;
    public boolean isDoubleName = false;

    @Override
    public int getLayoutId() {
        return R.layout.naming_ui;
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void init() {
        nameType = (String) getIntent().getSerializableExtra("item");
        topbar.setTitle(nameType + "起名");
        topbar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);

        updateGenderView();
    }

    /**
     * One handler serves all eight ids. Each sex image shares a case with its text label, so
     * tapping either the picture or the word selects that sex.
     */
    @OnClick({R.id.malebg, R.id.tv_male, R.id.femalebg, R.id.tv_female, R.id.et_date, R.id.start, R.id.singleName, R.id.doubleName})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.malebg:
            case R.id.tv_male:
                malebg.setVisibility(View.VISIBLE);
                femalebg.setVisibility(View.INVISIBLE);
                isMale = true;
                break;
            case R.id.femalebg:
            case R.id.tv_female:
                malebg.setVisibility(View.INVISIBLE);
                femalebg.setVisibility(View.VISIBLE);
                isMale = false;
                break;
            case R.id.singleName:
                doubleName.setSelected(false);
                singleName.setSelected(true);
                isDoubleName = false;
                break;
            case R.id.doubleName:
                doubleName.setSelected(true);
                singleName.setSelected(false);
                isDoubleName = true;
                break;
            case R.id.et_date:
                showDatePicker();
                break;
            // Starting needs a surname and a chosen date. The surname is trimmed first, so input
            // of only spaces counts as empty. Each missing input shows its own toast and returns
            // before any request is built. The date is only checked for presence and is not put
            // into the request.
            case R.id.start:
                surname = et_name.getText().toString().trim();
                if (TextUtils.isEmpty(surname)) {
                    Toast.makeText(context, "请输入姓氏", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(et_date.getText().toString())) {
                    Toast.makeText(context, "请选择日期", Toast.LENGTH_SHORT).show();
                    return;
                }
                startNameList();
                break;
        }
    }

    // Default selection: male, single-character name
    public final void updateGenderView() {
        malebg.setVisibility(View.VISIBLE);
        femalebg.setVisibility(View.INVISIBLE);
        singleName.setSelected(true);
        doubleName.setSelected(false);
    }

    public final void showDatePicker() {
        // The picker opens on the current date as given by the default Calendar.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                et_date.setText(year + "年" + (monthOfYear + 1) + "月" + dayOfMonth + "日");
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    public final void startNameList() {
        QueryNameReqVo queryReq = new QueryNameReqVo();
        // Sex and name length go into the request as the strings "男"/"女" and "单"/"双", not as the
        // booleans.
        if (isMale) {
            queryReq.setSex("男");
        } else {
            queryReq.setSex("女");
        }
        if (isDoubleName) {
            queryReq.setAcount("双");
        } else {
            queryReq.setAcount("单");
        }
        queryReq.setXing(surname);
        // NameListActivity uses DatabaseHelper only when this type equals "姓名". Sex and count
        // ("单"/"双") are the query keys there.
        queryReq.setType(nameType);
        NameListActivity.start(context, queryReq);
    }
}
