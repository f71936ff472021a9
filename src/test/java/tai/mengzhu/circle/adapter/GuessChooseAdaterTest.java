/*
 * Checks how GuessChooseAdater draws its rows when selected and hidden positions overlap; position
 * 1 is both, and the expected background and visibility show that hidden wins.
 */
package tai.mengzhu.circle.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fkcnial.xudnfe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import tai.mengzhu.circle.AppFlow;

@RunWith(RobolectricTestRunner.class)
public class GuessChooseAdaterTest {

    @Test
    public void hiddenWinsOverSelectedAndTheRestShowTheirLetter() {
        GuessChooseAdater adapter = new GuessChooseAdater();
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        rv.setAdapter(adapter);
        adapter.setNewData(new ArrayList<>(Arrays.asList("画", "蛇", "添", "足")));
        adapter.addSelectedPosition(0);
        adapter.addSelectedPosition(1);
        adapter.addHiddenPositions(Arrays.asList(1, 2));
        AppFlow.layout(rv);
        // Expected per row: selected 0 gets ic_2, hidden 1 and 2 get ic_3 and are invisible, and
        // untouched 3 keeps ic_1 and stays visible.
        int[] bg = {R.mipmap.ic_2, R.mipmap.ic_3, R.mipmap.ic_3, R.mipmap.ic_1};
        int[] vis = {View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE};
        for (int i = 0; i < 4; i++) {
            TextView tv = rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv);
            assertEquals(bg[i], shadowOf(tv.getBackground()).getCreatedFromResId());
            assertEquals(vis[i], tv.getVisibility());
        }
    }
}
