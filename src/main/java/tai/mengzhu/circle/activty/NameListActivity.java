/*
 * Shows a short list of suggested names for the request built by NamingActivity and lets the user
 * copy one to the clipboard. init reads the QueryNameReqVo from the intent, builds the names list
 * up front, and shows a loading indicator. After a three second delay it hands the list to the
 * adapter and hides the indicator. Tapping a row stores that name in selectedName and opens a
 * confirm dialog, whose confirm action copies selectedName. Banner ads are loaded into the two
 * frame layouts at the end of init.
 */
package tai.mengzhu.circle.activty;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.common.ClipboardHelper;
import app.common.DatabaseHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fkcnial.xudnfe.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.NameAdapter;
import tai.mengzhu.circle.decoration.GridSpaceItemDecoration;
import tai.mengzhu.circle.entity.DataModel;
import tai.mengzhu.circle.entity.QueryNameReqVo;

public class NameListActivity extends AdActivity {

    @BindView(R.id.bannerView)
    public FrameLayout bannerView;
    @BindView(R.id.bannerView2)
    public FrameLayout bannerView2;
    @BindView(R.id.topbar)
    public QMUITopBarLayout topBar;
    @BindView(R.id.list)
    public RecyclerView list;
    public NameAdapter adapter;
    /**
     * Filled once in init and handed to the adapter by the delayed task, so it must be set before
     * that task runs.
     */
    public List<String> names;
    public QueryNameReqVo queryReq;
    /**
     * Set by a row tap just before the dialog opens, and read later when the confirm action runs.
     */
    public String selectedName;

    /**
     * init reads the request back with getSerializableExtra under the same "character" key and
     * casts it, so QueryNameReqVo must stay Serializable for that read to succeed.
     */
    public static void start(Context context, QueryNameReqVo reqVo) {
        Intent intent = new Intent(context, NameListActivity.class);
        intent.putExtra("character", reqVo);
        context.startActivity(intent);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_name_list;
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Returns a value in the half-open range from x up to but not including y; randomInt(0, 5)
     * yields 0 to 4. When y is not greater than x it returns 0, because nextInt needs a positive
     * bound.
     */
    public static int randomInt(int x, int y) {
        if (y > x) return new java.util.Random().nextInt(y-x) + x;
        return 0;
    }

    private void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        this.selectedName = this.adapter.getItem(position);
        showCopyDialog();
    }

    @Override
    public void init() {
        topBar.setTitle("名字");
        topBar.addLeftImageButton(R.mipmap.icon_back_white, R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClick);
        queryReq = (QueryNameReqVo) getIntent().getSerializableExtra("character");
        adapter = new NameAdapter(null);
        adapter.setOnItemClickListener(this::onItemClick);
        list.setLayoutManager(new GridLayoutManager(context, 1));
        list.addItemDecoration(new GridSpaceItemDecoration(1, QMUIDisplayHelper.dp2px(baseActivity, 3), QMUIDisplayHelper.dp2px(baseActivity, 5)));
        list.setAdapter(adapter);
        // Only type "姓名" draws from DatabaseHelper, keyed by the count and sex set in
        // NamingActivity. Any other type falls back to random DataModel titles.
        if (Objects.equals(queryReq.getType(), "姓名")) {
            List<DataModel> dataModels = DatabaseHelper.findDataModels(queryReq.getAcount(), queryReq.getSex());
            names = new ArrayList<>();
            for (int i = 0; i < dataModels.size(); i++) {
                // Each pass picks a random row, so the same name can appear twice. The loop runs
                // over the list size but breaks after the pass where i is 7. That gives at most
                // eight names: 20 rows yield 8 names, 3 rows yield 3, and no rows leave the list
                // empty.
                names.add(queryReq.getXing() +  (dataModels.get(randomInt(0, dataModels.size())).getName()));
                if (i==7)break;
            }
        } else {
            // Other types always produce exactly seven titles, each picked at random from
            // DataModel's static data, so repeats are possible here too.
            names = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                names.add(DataModel.getData().get(randomInt(0, DataModel.getData().size())).getTitle());
            }

        }
        // The indicator stays up until the delayed task in refreshNamesDelayed calls hideLoading.
        showLoading("");

        // Post a task to refresh the data set after a delay of 3 seconds on UI thread
        refreshNamesDelayed();
        loadBanners(bannerView, bannerView2);
    }

    public final void refreshNamesDelayed() {
        topBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A view's postDelayed already runs the task on the UI thread, so runOnUiThread
                // here executes the block immediately instead of posting it again.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setNewData(names);
                        hideLoading();
                    }
                });
            }
        }, 3000); // Wait 3 seconds before showing the names
    }



    public final void showCopyDialog() {
        new QMUIDialog.MessageDialogBuilder(baseActivity)
                .setTitle("提示")
                .setMessage("确定要复制吗？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                }).addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Copies whatever selectedName holds when confirm is pressed, which is the
                        // row tapped last.
                        ClipboardHelper.copyText(baseActivity, selectedName);
                        Toast.makeText(baseActivity, "复制成功", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                })
                .show();

    }

}
