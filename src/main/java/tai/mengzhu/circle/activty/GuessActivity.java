/*
 * Runs a four-idiom guessing round. loadIdioms draws random idioms, lists them, and shuffles all
 * their characters into a four-column grid. The item listener gathers taps on that grid and, on
 * every fourth tap, compares the joined characters with the current idiom's title: a match hides
 * those tiles and moves on to the next riddle, a miss clears the selection. The listener and
 * loadIdioms share picked, letters and solvedCount.
 */
package tai.mengzhu.circle.activty;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.DatabaseHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fkcnial.xudnfe.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.CyAdapter;
import tai.mengzhu.circle.adapter.GuessChooseAdater;
import tai.mengzhu.circle.entity.IdiomModel;

public class GuessActivity extends AdActivity {

    @BindView(R.id.list)
    public RecyclerView list;
    @BindView(R.id.list2)
    public RecyclerView list2;
    @BindView(R.id.topbar)
    public QMUITopBarLayout topbar;
    public CyAdapter answerAdapter;
    public List<IdiomModel> idioms; // 成语数据
    public GuessChooseAdater chooseAdapter;
    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.hint)
    public QMUIAlphaImageButton hint;
    @BindView(R.id.tvtip)
    public TextView tvtip;
    @BindView(R.id.tvnext)
    public QMUIAlphaImageButton tvnext;
    @BindView(R.id.up)
    public QMUIAlphaImageButton up;
    /**
     * Holds the index of the idiom being guessed, which is also the number solved so far; it
     * selects currentIdiom from idioms.
     */
    public int solvedCount = 0;
    public IdiomModel currentIdiom;
    /**
     * Holds the characters tapped in the current attempt, in tap order, and gets a fresh list
     * after each four-tap check unless the round has ended.
     */
    public List<String> picked = new ArrayList<>();
    public List<String> letters = new ArrayList<>();


    @Override
    public void init() {

        topbar.setTitle("猜灯谜");
        topbar.addLeftImageButton(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        list.setLayoutManager(new LinearLayoutManager(mContext));
        answerAdapter = new CyAdapter();
        list.setAdapter(answerAdapter);
        //选字

        list2.setLayoutManager(new GridLayoutManager(mContext, 4));
        chooseAdapter = new GuessChooseAdater();
        list2.setAdapter(chooseAdapter);

        // The listener captures this one buffer and reuses it for every attempt, so it is emptied
        // after each comparison.
        StringBuffer answer = new StringBuffer();

        chooseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                String item = chooseAdapter.getItem(position);
                picked.add(item);
                // Keeping the position lets a correct guess hide exactly these tiles and a wrong
                // one release them.
                chooseAdapter.addSelectedPosition(position);


                Log.i("8989", "onItemClick: " + answer.toString());
                Log.i("8989", "onItemClick: " + picked.size());
                Log.i("8989", "onItemClick:getList " + chooseAdapter.getSelectedPositions().toString());
                Log.i("8989", "onItemClick: getList2" + chooseAdapter.getHiddenPositions().toString());

                // Only the fourth pick triggers a check, so each title is expected to have four
                // characters; for example, picks 一, 心, 一, 意 join to 一心一意 and match if that is the
                // title.
                if (picked.size() == 4) {  //拼齐了
                    for (String s : picked) {
                        answer.append(s);
                    }
                    Log.i("8989", "onItemClick: " + picked.size());
                    Log.i("8989", "onItemClick: " + answer.toString());
                    //是答案
                    if (answer.toString().equals(currentIdiom.getTitle())) {
                        //回答正确
                        answer.delete(0, answer.length());

                        // Selected tiles move to the hidden set and the selection resets, so
                        // solved characters stay out while the next attempt starts empty.
                        chooseAdapter.addHiddenPositions(chooseAdapter.getSelectedPositions());
                        chooseAdapter.setSelectedPositions(new ArrayList<>());

                        // The row at the old count is marked before the count grows; for example,
                        // the first correct guess marks row 0, sets solvedCount to 1 and makes
                        // idioms.get(1) current.
                        answerAdapter.addSelectedPosition(solvedCount);
                        solvedCount++;
                        if (solvedCount == 4) {
                            showToast("全部猜对");
                            finish();
                        } else {
                            GuessActivity.this.currentIdiom = idioms.get(solvedCount);
                            refreshSummary();
                            showTip(list2, "回答正确");
                            picked = new ArrayList<>();
                        }
                    } else {
                        //回答错误
                        showTip(list2, "回答错误");
                        chooseAdapter.setSelectedPositions(new ArrayList<>());
                        picked = new ArrayList<>();
                    }
                    answer.delete(0, answer.length());
                }
            }
        });

        loadIdioms();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, GuessActivity.class));
    }

    public final void refreshSummary() {
        tvtip.setText(currentIdiom.getSummary());
    }

    public final void loadIdioms() {
        idioms = DatabaseHelper.findRandomIdioms();
        //根据idioms渲染表格
        answerAdapter.setNewData(idioms);

        for (IdiomModel idiom : idioms) {
            // Splitting on the empty pattern yields single characters, and the isEmpty check drops
            // any empty piece, so only real characters reach the grid.
            String[] split = idiom.getTitle().split("");
            for (String s : split) {
                if (!TextUtils.isEmpty(s)) {
                    letters.add(s);

                }
            }
        }
        Collections.shuffle(letters);
        //渲染选字表格
        chooseAdapter.setNewData(letters);
        //显示当前计数对应的idiommodel信息
        currentIdiom = idioms.get(solvedCount);
        //渲染灯谜的信息
        refreshSummary();

    }

    @OnClick({R.id.hint, R.id.img})
    public void onClick(View view) {

        // Taps on the image also arrive here but have no branch, so only the hint button opens the
        // details for the current idiom's id.
        if (view.getId() == R.id.hint) {
            IdiomDetailsActivity.Companion.start(mContext, currentIdiom.getIdiomId());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guess;
    }
}
