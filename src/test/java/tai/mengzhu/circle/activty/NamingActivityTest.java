/*
 * Tests the naming form and its result list. The form is checked field by field with toasts before
 * anything starts, and the date comes from a DatePickerDialog. A valid form starts
 * NameListActivity with a QueryNameReqVo under the "character" extra. The list screen is reached
 * either by following that intent or directly through open. The tests check delayed filling,
 * copying a tapped name to the clipboard, titles for another query type, an empty result for an
 * unmatched query, and the bounds of randomInt.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.fkcnial.xudnfe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tai.mengzhu.circle.AppFlow;
import tai.mengzhu.circle.entity.DataModel;
import tai.mengzhu.circle.entity.QueryNameReqVo;

@RunWith(RobolectricTestRunner.class)
public class NamingActivityTest {

    @Test
    public void namingChecksItsFieldsThenOpensTheListWithTheQuery() {
        NamingActivity a = AppFlow.open("起名");
        AppFlow.tap(a, R.id.start);
        // An empty surname is reported first; once a surname is given, the missing date is
        // reported, and neither case starts a screen.
        assertEquals("请输入姓氏", ShadowToast.getTextOfLatestToast());
        // The spaces around 李 are trimmed, since the query later carries just 李.
        a.et_name.setText(" 李 ");
        AppFlow.tap(a, R.id.start);
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        AppFlow.tap(a, R.id.et_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month in updateDate is zero-based, so 0 is January and the field shows 2024年1月5日.
        picker.updateDate(2024, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the date listener write the field before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("2024年1月5日", a.et_date.getText().toString());
        AppFlow.tap(a, R.id.tv_female);
        AppFlow.tap(a, R.id.doubleName);
        assertEquals(View.INVISIBLE, a.malebg.getVisibility());
        AppFlow.tap(a, R.id.start);

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NameListActivity.class.getName(), next.getComponent().getClassName());
        QueryNameReqVo q = (QueryNameReqVo) next.getSerializableExtra("character");
        // The expected query holds the surname, the chosen sex, 双 from the double-name choice, and
        // the type 姓名.
        assertEquals(Arrays.asList("李", "女", "双", "姓名"),
                Arrays.asList(q.getXing(), q.getSex(), q.getAcount(), q.getType()));
    }

    @Test
    public void nameListShowsSurnamedNamesLaterAndCopiesTheTappedOne() {
        NamingActivity a = AppFlow.open("起名");
        a.et_name.setText("王");
        a.et_date.setText("2024年1月5日");
        AppFlow.tap(a, R.id.start);
        NameListActivity list = AppFlow.follow(shadowOf(a).getNextStartedActivity());
        // The list starts empty and holds 8 names only after three seconds of main-looper time, so
        // the names are posted with a delay.
        assertEquals(0, list.adapter.getItemCount());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(8, list.adapter.getItemCount());
        for (String n : list.adapter.getData()) {
            // Each name is the surname followed by one character from this set; the name is the
            // assertion message.
            assertTrue(n, n.matches("王[浩睿轩哲宇霖晨诚毅航昊铭]"));
        }
        AppFlow.layout(list.list);
        list.list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Borrows PictureGuessActivityTest.find to click the dialog's 确定, after which the
        // clipboard's first item holds the tapped name.
        PictureGuessActivityTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        ClipboardManager cm = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(list.adapter.getItem(2), cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void otherTypesGetTitlesAndAnUnmatchedQueryGetsNoNames() {
        List<String> titles = Arrays.asList("锦程", "嘉禾", "瑞祥", "恒远", "致远", "明德", "清和", "安然",
                "知行", "星河", "同舟", "悦然", "鸿图", "润物", "启航");
        // A 公司 query yields 7 entries, all drawn from titles.
        NameListActivity list = open(new QueryNameReqVo("王", "男", "", "", "单", "公司"));
        assertEquals(7, list.names.size());
        assertTrue(titles.containsAll(list.names));
        // The same surname with an empty sex and type 姓名 yields no names.
        assertTrue(open(new QueryNameReqVo("王", "", "", "", "单", "姓名")).names.isEmpty());
    }

    /**
     * Starts NameListActivity straight from an intent holding only the query, without going
     * through the form.
     */
    static NameListActivity open(QueryNameReqVo q) {
        Intent i = new Intent().putExtra("character", q);
        return Robolectric.buildActivity(NameListActivity.class, i).setup().get();
    }

    @Test
    public void randomIntStaysInItsHalfOpenRange() {
        for (int i = 0; i < 200; i++) {
            // For (3, 6) every result is 3, 4 or 5, because the upper bound is excluded.
            int r = NameListActivity.randomInt(3, 6);
            assertTrue(r >= 3 && r < 6);
        }
        // An empty range (5,5) or a reversed one (6,2) gives 0 rather than throwing.
        assertEquals(0, NameListActivity.randomInt(5, 5));
        assertEquals(0, NameListActivity.randomInt(6, 2));
    }
}
