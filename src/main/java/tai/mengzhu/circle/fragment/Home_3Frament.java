/*
 * Turns typed dream text into a result screen. A click calls showAd. onViewReady posts
 * openDreamResult, which warns with a toast when the text is empty and otherwise opens
 * OneiromancyActivity, passing the text along.
 */
package tai.mengzhu.circle.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fkcnial.xudnfe.R;

import tai.mengzhu.circle.activty.OneiromancyActivity;
import tai.mengzhu.circle.ad.AdFragment;

public class Home_3Frament extends AdFragment {
    @BindView(R.id.et_jm)
    public EditText et_jm;

    @OnClick
    public void onClick(View view) {
        showAd();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home3_ui;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onViewReady() {
        // Posting defers the read to a later pass of the main-thread queue, not during onViewReady
        // itself.
        et_jm.post(() -> openDreamResult());
    }

    private void openDreamResult() {
        String dreamText = et_jm.getText().toString();
        // Only an empty string is rejected; text of spaces alone passes and is sent on.
        if (TextUtils.isEmpty(dreamText)) {
            Toast.makeText(context, "请先输入梦到的内容", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(activity, OneiromancyActivity.class);
            // The receiving screen must read the same "m" key to get the text.
            intent.putExtra("m", dreamText);
            startActivity(intent);
        }
    }
}
