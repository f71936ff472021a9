/*
 * Checks the article screens against the shipped text assets. One test goes through four menu
 * titles, paired by index with asset folders. For each, it lists five articles, taps the fifth and
 * follows the started intent to the detail screen. It then compares that screen's top bar title
 * and body with the model and with AssetReader. The other test gathers every ArticleModel list
 * factory into one list and requires each article's filePath to read as non-empty text.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fkcnial.xudnfe.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.common.AssetReader;
import tai.mengzhu.circle.AppFlow;
import tai.mengzhu.circle.entity.ArticleModel;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    @Test
    public void eachArticleMenuListsItsTypeAndOpensTheText() {
        // titles[t] and folders[t] must stay in step: the title at index 1 expects its fifth
        // article at 姓氏/5.txt.
        String[] titles = {"排盘知识", "百家姓", "星座运势", "悬疑事件"};
        String[] folders = {"排盘/", "姓氏/", "星座/", "悬疑/"};
        for (int t = 0; t < titles.length; t++) {
            MoreActivity more = AppFlow.open(titles[t]);
            RecyclerView rv = more.findViewById(R.id.rv);
            // Laying the list out first is what lets findViewHolderForAdapterPosition return a
            // holder for position 4.
            AppFlow.layout(rv);
            assertEquals(5, rv.getAdapter().getItemCount());
            rv.findViewHolderForAdapterPosition(4).itemView.performClick();
            ArticleDetailActivity detail = AppFlow.follow(shadowOf(more).getNextStartedActivity());
            // Position 4 is the fifth item, so its path ends in 5.txt.
            ArticleModel article = more.adapter.getItem(4);
            assertEquals(folders[t] + "5.txt", article.filePath);
            assertEquals(article.title, ((QMUITopBarLayout) detail.findViewById(R.id.topbar)).getTopBar().getTitle().toString());
            assertEquals(AssetReader.readAsset(article.filePath),
                    ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        }
    }

    @Test
    public void everyArticleNamesAShippedText() {
        List<ArticleModel> all = new ArrayList<>(ArticleModel.getBaiShen());
        all.addAll(ArticleModel.getData());
        all.addAll(ArticleModel.getData1());
        all.addAll(ArticleModel.getData2());
        all.addAll(ArticleModel.getData3());
        all.addAll(ArticleModel.getData4());
        all.addAll(ArticleModel.getData5());
        for (ArticleModel article : all) {
            // The path is the assertion message, so a failure names the asset that read empty.
            assertFalse(article.filePath, AssetReader.readAsset(article.filePath).isEmpty());
        }
    }
}
