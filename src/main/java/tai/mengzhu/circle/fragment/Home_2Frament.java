/*
 * Runs a random draw and shows its result in a dialog. initData loads and shuffles the models. A
 * click stores the view id and calls showAd. When onViewReady runs, it posts finishDraw, which
 * draws only if a click is pending. A draw shows a loading message, and two seconds later a dialog
 * shows the chosen model's type and jq.
 */
package tai.mengzhu.circle.fragment;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.fkcnial.xudnfe.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import tai.mengzhu.circle.ad.AdFragment;
import tai.mengzhu.circle.entity.HomeModel;

public class Home_2Frament extends AdFragment {
    /**
     * The binding class finds this view by the androidx.media id, not the app's own R.
     */
    @BindView(androidx.media.R.id.icon)
    public QMUIRadiusImageView2 icon;
    public List<HomeModel> models;
    /**
     * -1 means no click is waiting for a draw.
     */
    public int pendingViewId = -1;
    public Random random = new Random();
    public HomeModel selectedModel;

    /**
     * No ids are listed here; the binding class attaches this method to cq_btn.
     */
    @OnClick
    public void onClick(View view) {
        // remember the clicked view; the draw starts once the ad is done
        pendingViewId = view.getId();
        showAd();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home2_ui;
    }

    @Override
    public void initData() {
        models = HomeModel.getData();
        // With the list shuffled, the same random index gives a different entry on each load.
        Collections.shuffle(models);
    }

    @Override
    public void onViewReady() {
        icon.post(() -> finishDraw());
    }

    public final void draw() {
        // nextInt(10) returns 0 to 9, so models must hold at least ten entries or get throws.
        selectedModel = models.get(random.nextInt(10));
        showLoading("抽签中...");
        // The dialog reads the selectedModel set above, so it must not change during the 2000 ms
        // wait.
        icon.postDelayed(() -> showResultDialog(), 2000L);
    }

    private void finishDraw() {
        if (pendingViewId != -1) {
            draw();
        }
        // Clearing the id stops a later onViewReady from drawing again without a new click.
        pendingViewId = -1;
    }

    private void showResultDialog() {
        hideLoading();

        new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle(selectedModel.type).setMessage(selectedModel.jq)
                .show();
    }
}
