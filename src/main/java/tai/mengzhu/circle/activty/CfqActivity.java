/*
 * Runs a fortune-slip draw: init loads and shuffles the HomeModel list, a tap on the draw button
 * picks an entry and shows a loading state, and two seconds later showResult swaps that for a
 * dialog with the entry's type and text.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.fkcnial.xudnfe.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.HomeModel;

public class CfqActivity extends AdActivity {
    @BindView(R.id.topbar)
    public QMUITopBarLayout topBar;

    public Random random = new Random();

    public List<HomeModel> items;

    public HomeModel result;

    @Override
    public void init() {
        topBar.setTitle("抽福签");
        topBar.addLeftImageButton(R.mipmap.icon_back_white, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);

        items = HomeModel.getData();
        Collections.shuffle(items);
    }


    @OnClick(R.id.cq_btn)
    public void onClick() {
        // nextInt(10) gives an index from 0 to 9, so the pick comes from the first ten shuffled
        // entries and is kept in result for showResult.
        result = items.get(random.nextInt(10));

        showLoading("抽签中...");

        // Posting on the top bar runs showResult on the UI thread after 2000 ms.
        topBar.postDelayed(this::showResult, 2000);
    }

    private void showResult() {
        hideLoading();
        // Back during the wait closed the screen: no dialog on a finished activity.
        if (isFinishing()) {
            return;
        }

        new QMUIDialog.MessageDialogBuilder(mActivity)
                .setTitle(result.type)
                .setMessage(result.jq)
                .show();
    }


    private void onBackClick(View view) {
        finish();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_cfq;
    }
}
