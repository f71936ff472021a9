/*
 * Shows one HistoryToday entry passed in the intent, with year and title in the top bar and the
 * description in the text view.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fkcnial.xudnfe.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.HistoryToday;

public class DetailActivity extends AdActivity {
    @BindView(R.id.topbar)
    public QMUITopBarLayout topBar;
    @BindView(androidx.media.R.id.text)
    public TextView mTextView;
    public HistoryToday history;

    @Override
    public void init() {
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);

        // The "model" extra must be a HistoryToday; when it is absent the screen keeps its default
        // title and text, and back still works because its button is added first.
        history = (HistoryToday) getIntent().getSerializableExtra("model");
        if (history == null) {
            return;
        }
        topBar.setTitle(history.year + " " + history.title);
        mTextView.setText(history.des);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail;
    }
}
