package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import app.common.AssetReader;

import com.fkcnial.xudnfe.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.ArticleModel;

/**
 * Shows one article: its title in the top bar and the text of the asset at its filePath.
 */
public class ArticleDetailActivity extends AdActivity {

    public static void start(Context context, ArticleModel article) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("article", article);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    public void init() {
        ArticleModel article = (ArticleModel) getIntent().getSerializableExtra("article");
        show(article.title, article.filePath);
    }

    /**
     * Puts the title in the top bar and the text of the asset at filePath below it.
     */
    public void show(String title, String filePath) {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.setTitle(title);
        ((TextView) findViewById(R.id.tv_content)).setText(AssetReader.readAsset(filePath));
    }
}
