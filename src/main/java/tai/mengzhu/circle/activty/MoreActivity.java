/*
 * Shows a list of articles for one category chosen by the caller. startActivity puts the category
 * string in the intent under "type". init reads it back, uses it as the title, and gives the
 * adapter the matching static ArticleModel data set. Tapping a row opens ArticleDetailActivity for
 * that article, and the top bar's back button closes the screen.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fkcnial.xudnfe.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.MoreAdapter;
import tai.mengzhu.circle.entity.ArticleModel;

public class MoreActivity extends AdActivity {

    @BindView(R.id.topbar)
    public QMUITopBarLayout topBar;
    @BindView(R.id.rv)
    public RecyclerView rv;

    public MoreAdapter adapter;

    /**
     * The type string serves as both the visible title and the switch key in init, so callers must
     * pass one of the four exact category texts to get any rows.
     */
    public static void startActivity(Context context, String type) {
        Intent intent = new Intent(context, MoreActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more;
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * The adapter argument is the one that raised the click, so getItem returns the row at that
     * position. The cast holds because init only gives this adapter ArticleModel lists.
     */
    private void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        ArticleModel item = (ArticleModel) adapter.getItem(position);
        ArticleDetailActivity.start(context, item);
    }

    @Override
    public void init() {
        String type = getIntent().getStringExtra("type");

        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MoreAdapter();
        adapter.setOnItemClickListener(this::onItemClick);
        rv.setAdapter(adapter);
        // A null type leaves the title unset and the list empty. A type that matches no case sets
        // the title but adds no rows, since the switch has no default branch.
        if (type != null) {
            topBar.setTitle(type);
            switch (type) {
                case "排盘知识":
                    adapter.setNewData(ArticleModel.getData2());
                    break;
                case "百家姓":
                    adapter.setNewData(ArticleModel.getData3());
                    break;
                case "星座运势":
                    adapter.setNewData(ArticleModel.getData4());
                    break;
                case "悬疑事件":
                    adapter.setNewData(ArticleModel.getData5());
                    break;
            }
        }

    }
}
