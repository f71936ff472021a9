/*
 * Walks the four-pillar dialog opened from the BaZi input screen and checks its options after each
 * tap. Stems come first, then branches that match the stem's polarity: 甲 gives YANG and 乙 gives
 * YIN. The hour pillar also offers 未知. Confirming the full 甲辰 戊辰 乙巳 辛巳 lists one date, and tapping
 * that date fills the input's text and selectDate.
 */
package tai.mengzhu.circle.dialog;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static tai.mengzhu.circle.activty.PaiPanFlowTest.shown;
import static tai.mengzhu.circle.activty.PaiPanFlowTest.tap;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fkcnial.xudnfe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.AppFlow;
import tai.mengzhu.circle.activty.PaiPanInputActivity;

@RunWith(RobolectricTestRunner.class)
public class DateTimeSelectDialogTest {
    private static final List<String> YANG = asList("子", "寅", "辰", "午", "申", "戌");
    private static final List<String> YIN = asList("丑", "卯", "巳", "未", "酉", "亥");
    private static final List<String> GAN = asList("甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸");

    /**
     * Copies the adapter data so assertEquals compares it element by element with the String
     * lists.
     */
    private static List<Object> options(RecyclerView list) {
        return new ArrayList<>(((BaseQuickAdapter<?, ?>) list.getAdapter()).getData());
    }

    /**
     * Puts 未知 after the last stem or branch, matching the order the dialog offers them in.
     */
    private static List<Object> withUnknown(List<String> list) {
        List<Object> result = new ArrayList<>(list);
        result.add("未知");
        return result;
    }

    /**
     * Lays the row out first, because findViewHolderForAdapterPosition gives null for rows that
     * are not laid out.
     */
    private static void tapPillar(RecyclerView pillars, int row, int cell) {
        AppFlow.layout(pillars);
        pillars.findViewHolderForAdapterPosition(row).itemView.findViewById(cell).performClick();
    }

    @Test
    public void pillarOptionsFollowTheGanAndTheFoundDateConfirms() throws Exception {
        PaiPanInputActivity input = AppFlow.open("八字排盘");
        input.findViewById(R.id.tv_si_zhu).performClick();
        DateTimeSelectDialog dialog = shown(DateTimeSelectDialog.class);
        RecyclerView options = dialog.findViewById(R.id.rvSiZhuBaZi);
        RecyclerView pillars = dialog.findViewById(R.id.rvSiZhu);
        RecyclerView dates = dialog.findViewById(R.id.rvSiZhuDate);
        View dateView = dialog.findViewById(R.id.viewSiZhuDate);

        // With no picks, confirming opens the date panel with no dates in it.
        dialog.findViewById(R.id.tvConfirm).performClick();
        assertEquals(View.VISIBLE, dateView.getVisibility());
        assertEquals(0, dates.getAdapter().getItemCount());

        assertEquals(GAN, options(options));
        tap(options, "甲");
        assertEquals(View.GONE, dateView.getVisibility());
        assertEquals(YANG, options(options));
        // Sets the year to 甲辰, the month to 戊辰 and the day stem to 乙, so the day branch is offered
        // from YIN.
        for (String pick : new String[]{"辰", "戊", "辰", "乙"}) tap(options, pick);
        assertEquals(YIN, options(options));
        tap(options, "巳");
        assertEquals(withUnknown(GAN), options(options));
        tap(options, "未知");
        assertEquals(withUnknown(YANG), options(options));
        // Reopens the hour stem, which was left as 未知, and sets it to 辛; the branch offer then
        // turns to YIN plus 未知.
        tapPillar(pillars, 3, R.id.tvTianGan);
        tap(options, "辛");
        assertEquals(withUnknown(YIN), options(options));
        tap(options, "巳");
        // Picking the year branch again offers YANG without 未知, since that pillar's stem is 甲.
        tapPillar(pillars, 0, R.id.tvDiZhi);
        assertEquals(YANG, options(options));

        // A real-time pause, not a looper idle, before the confirm that fills the date list.
        Thread.sleep(450);
        dialog.findViewById(R.id.tvConfirm).performClick();
        AppFlow.layout(dates);
        assertEquals(1, dates.getAdapter().getItemCount());
        dates.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("甲辰 戊辰 乙巳 辛巳", ((TextView) input.findViewById(R.id.tv_birth_date)).getText().toString());
        assertEquals("2024-04-11 10:00", input.selectDate);
    }
}
