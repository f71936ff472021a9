/*
 * Checks ArticleDialog.showArticle under Robolectric. The dialog's title view must carry the
 * article title. Pressing the positive button must start ArticleDetailActivity with the same
 * ArticleModel under "article" and then dismiss the dialog.
 */
package app.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.fkcnial.xudnfe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import tai.mengzhu.circle.entity.ArticleModel;

@RunWith(RobolectricTestRunner.class)
public class ArticleDialogTest {

    @Test
    public void showsTheArticleAndOpensItsDetail() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArticleModel article = ArticleModel.getBaiShen().get(0);
        ArticleDialog.showArticle(activity, article);
        // getLatestDialog returns the last dialog shown, so this cast holds only if showArticle
        // shows an ArticleDialog.
        ArticleDialog dialog = (ArticleDialog) ShadowDialog.getLatestDialog();
        assertEquals(article.title, ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.findViewById(R.id.positive).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("tai.mengzhu.circle.activty.ArticleDetailActivity", started.getComponent().getClassName());
        // assertSame requires the extra to be the very object that was shown, not merely an equal
        // one.
        assertSame(article, started.getSerializableExtra("article"));
        assertFalse(dialog.isShowing());
    }
}
