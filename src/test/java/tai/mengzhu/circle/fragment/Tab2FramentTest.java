/*
 * Exercises the fourth main tab. The deity name starts at 财神, tapping img9 shows 灵宝天尊, the byb_btn
 * toast carries that name, and tapping coverView returns to 财神. The detail button then shows an
 * ArticleDialog titled 财神, whose positive button opens ArticleDetailActivity with content naming
 * 财神.
 */
package tai.mengzhu.circle.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.fkcnial.xudnfe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.ArticleDialog;
import tai.mengzhu.circle.AppFlow;
import tai.mengzhu.circle.activty.ArticleDetailActivity;
import tai.mengzhu.circle.activty.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class Tab2FramentTest {


    @Test
    public void pickADeityShowItsArticleAndPayRespect() {
        MainActivity main = AppFlow.start();
        main.selectTab(3);
        TextView name = main.findViewById(R.id.tv_name);
        // The default deity, before any tap.
        assertEquals("财神", name.getText().toString());

        AppFlow.tap(main, R.id.img9);
        assertEquals("灵宝天尊", name.getText().toString());
        AppFlow.tap(main, R.id.byb_btn);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("灵宝天尊"));
        // The cover tap goes back to 财神, so the dialog below is for it and not for 灵宝天尊.
        AppFlow.tap(main, R.id.coverView);
        assertEquals("财神", name.getText().toString());

        AppFlow.tap(main, R.id.shen_detail_btn);
        ArticleDialog dialog = (ArticleDialog) ShadowDialog.getLatestDialog();
        assertEquals("财神", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.findViewById(R.id.positive).performClick();
        // getNextStartedActivity takes the intent started by the positive button, which follow
        // then opens.
        Intent intent = shadowOf(main).getNextStartedActivity();
        ArticleDetailActivity detail = AppFlow.follow(intent);
        assertTrue(((TextView) detail.findViewById(R.id.tv_content)).getText().toString().contains("财神"));
    }
}
