/*
 * Collects feedback text, and any non-blank entry ends in a thank-you toast and closes the screen.
 */
package tai.mengzhu.circle.activty;

import android.text.TextUtils;
import android.widget.EditText;

import com.fkcnial.xudnfe.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.ad.AdActivity;

/**
 * Takes the user's feedback text; empty text is refused.
 */
public class FeedbackActivity extends AdActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void init() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.setTitle("反馈问题");
        EditText content = findViewById(R.id.et_feedback);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // Trimming first means text of only spaces is refused like empty text.
            if (TextUtils.isEmpty(content.getText().toString().trim())) {
                showToast("请输入反馈内容");
                return;
            }
            showToast("提交成功，感谢您的反馈");
            // The screen closes only after a non-blank submit, and an empty one leaves it open.
            finish();
        });
    }
}
