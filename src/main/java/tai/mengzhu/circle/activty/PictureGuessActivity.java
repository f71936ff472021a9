/*
 * Runs a picture-guessing game in which each puzzle from CyModel.getData() shows an image, and the
 * player spells its title by tapping characters in a five-column grid of shuffled options. Taps
 * fill the answer row from left to right. Once every slot is filled, the joined text is compared
 * with the title: a match offers the next puzzle, and a miss reloads and clears the current one.
 * index, idiom, answerSlots and answerPosition are shared by the tap handler, the navigation
 * buttons and the dialogs. init must build the option grid before the answer row, because loading
 * the first puzzle is what sets idiom, whose length sizes the answer row.
 */
package tai.mengzhu.circle.activty;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fkcnial.xudnfe.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.Tab3Adapter1;
import tai.mengzhu.circle.decoration.GridSpaceItemDecoration;
import tai.mengzhu.circle.entity.CyModel;

public class PictureGuessActivity extends AdActivity {

    @BindView(R.id.topBar)
    public QMUITopBarLayout topBar;
    @BindView(R.id.img)
    public QMUIRadiusImageView2 img;
    @BindView(R.id.rv1)
    public RecyclerView rv1;
    @BindView(R.id.rv2)
    public RecyclerView rv2;
    /**
     * Loaded once from CyModel.getData(). index selects the current puzzle, and the navigation
     * checks keep it between 0 and size minus one.
     */
    public List<CyModel> puzzleList;
    public Tab3Adapter1 optionAdapter;
    public Tab3Adapter1 answerAdapter;

    public int index = 0;
    public String idiom;
    /**
     * Holds one entry per character of idiom, each an empty string until a tap fills it.
     */
    public List<String> answerSlots;
    /**
     * Points to the next answer slot to fill. It is reset to 0 whenever the slots are rebuilt or a
     * full answer has been checked.
     */
    public int answerPosition = 0;
    public StringBuffer answerBuffer;
    public String selectedChar;


    @Override
    public int getLayoutId() {

        return R.layout.pictureguess;
    }

    @Override
    public void init() {
        topBar.setTitle("看图猜成语");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // Order matters here: initOptionRecycler loads the first puzzle and sets idiom, which
        // initAnswerRecycler reads, so swapping the calls would leave idiom null.
        initOptionRecycler();
        initAnswerRecycler();
    }

    public final void initOptionRecycler() {

        rv2.setLayoutManager(new GridLayoutManager(activity, 5));
        rv2.addItemDecoration(new GridSpaceItemDecoration(5, QMUIDisplayHelper.dp2px(activity, 8), QMUIDisplayHelper.dp2px(activity, 8)));
        optionAdapter = new Tab3Adapter1();
        rv2.setAdapter(optionAdapter);
        loadPuzzleList();
        optionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                optionAdapter.setSelectedPosition(position);
                selectedChar = optionAdapter.getItem(position);
                // Puts the tapped character into the next free slot. Options stay in the grid, so
                // the same character can be tapped again.
                answerSlots.set(answerPosition, selectedChar);
                answerPosition++;
                answerAdapter.setNewData(answerSlots);
                answerAdapter.notifyDataSetChanged();
                answerBuffer = new StringBuffer();
                // Compares only when the last slot is filled; for a four-character title, the
                // fourth tap triggers the check.
                if (answerPosition == idiom.length()) {
                    for (String str : answerSlots) {
                        answerBuffer.append(str);
                    }
                    if (answerBuffer.toString().equals(idiom)) {
                        showNextLevelDialog();
                    } else {
                        // Posted to rv1 so the reset runs after the current click handling.
                        // loadPuzzle reshuffles the same puzzle's options, and initAnswerSlots
                        // gives fresh empty slots.
                        rv1.post(new Runnable() {
                            @Override
                            public void run() {
                                showTip(rv1, "回答错误");
                                loadPuzzle();
                                answerSlots.clear();
                                initAnswerSlots();
                            }
                        });
                    }
                    //重置答案记录
                    answerPosition = 0;
                    answerBuffer.delete(answerPosition, answerBuffer.length());
                }
            }
        });
    }

    public final void initAnswerRecycler() {
        // The column count equals the title length, so all answer slots sit in a single row.
        rv1.setLayoutManager(new GridLayoutManager(activity, idiom.length()));
        rv1.addItemDecoration(new GridSpaceItemDecoration(idiom.length(), QMUIDisplayHelper.dp2px(activity, 0), QMUIDisplayHelper.dp2px(activity, 15)));
        answerAdapter = new Tab3Adapter1();
        rv1.setAdapter(answerAdapter);
        initAnswerSlots();
    }

    public final void initAnswerSlots() {
        answerPosition = 0;
        // Builds a new list sized from idiom as it is at call time, so callers decide whether it
        // matches the old or the new puzzle.
        answerSlots = new ArrayList<>();
        for (int i = 0; i < idiom.length(); i++) {
            answerSlots.add("");  // 初始化为空值，用户选择后填入
        }
        answerAdapter.setNewData(answerSlots);
        Log.d("pwc", "daAnModel: " + answerSlots);
    }


    public final void loadPuzzleList() {
        puzzleList = CyModel.getData();
        loadPuzzle();
    }

    public final void loadPuzzle() {
        // Clears the previous highlight so no option appears selected in the newly loaded puzzle.
        optionAdapter.setSelectedPosition(-1);
        Glide.with(context).load(puzzleList.get(index).img).placeholder(R.mipmap.default_icon).into(img);
        idiom = puzzleList.get(index).title;
        List<String> options = new ArrayList<>();
        // Splits the title into single characters; the isEmpty filter drops any empty piece the
        // split may yield.
        for (String s : idiom.split("")) {
            if (!TextUtils.isEmpty(s))
                options.add(s);
        }
        //生成随机干扰字符
        Log.d("pwc", "loadData: " + options);
        Collections.shuffle(options);
        String commonChars = "的\n一\n是\n在\n不\n了\n有\n和\n人\n这\n中\n大\n为\n上\n个\n国\n我\n以\n要\n他\n时\n来\n用\n们\n生\n到\n作\n地\n于\n出\n就\n分\n对\n成\n会\n可\n主\n发\n年\n动\n同\n工\n也\n能\n下\n过\n子\n说\n产\n种\n面\n而\n方\n后\n多\n定\n行\n学\n法\n所\n民\n得\n经\n十\n三\n之\n进\n着\n等\n部\n度\n家\n电\n力\n里\n如\n水\n化\n高\n自\n二\n理\n起\n小\n物\n现\n实\n加\n量\n都\n两\n体\n制\n机\n当\n使\n点\n从\n业\n本\n去\n把\n性\n好\n应\n开\n它\n合\n还\n因\n由\n其\n些\n然\n前\n外\n天\n政\n四\n日\n那\n社\n义\n事\n平\n形\n相\n全\n表\n间\n样\n与\n关\n各\n重\n新\n线\n内\n数\n正\n心\n反\n你\n明\n看\n原\n又\n么\n利\n比\n或\n但\n质\n气\n第\n向\n道\n命\n此\n变\n条\n只\n没\n结\n解\n问\n意\n建\n月\n公\n无\n系\n军\n很\n情\n者\n最\n立\n代\n想\n已\n通\n并\n提\n直\n题\n党\n程\n展\n五\n果\n料\n象\n员\n革\n位\n入\n常\n文\n总\n次\n品\n式\n活\n设\n及\n管\n特\n件\n长\n求\n老\n头\n基\n资\n边\n流\n路\n级\n少\n图\n山\n统\n接\n知\n较\n将\n组\n见\n计\n别\n她\n手\n角\n期\n根\n论\n运\n农\n指\n几\n九\n区\n强\n放\n决\n西\n被\n干\n做\n必\n战\n先\n回\n则\n任\n取\n据\n处\n队\n南\n给\n色\n光\n门\n即\n保\n治\n北\n造\n百\n规\n热\n领\n七\n海\n口\n东\n导\n器\n压\n志\n世\n金\n增\n争\n济\n阶\n油\n思\n术\n极\n交\n受\n联\n什\n认\n六\n共\n权\n收\n证\n改\n清\n己\n美\n再\n采\n转\n更\n单\n风\n切\n打\n白\n教\n速\n花\n带\n安\n场\n身\n车\n例\n真\n务\n具\n万\n每\n目\n至\n达\n走\n积\n示\n议\n声\n报\n斗\n完\n类\n八\n离\n华\n名\n确\n才\n科\n张\n信\n马\n节\n话\n米\n整\n空\n元\n况\n今\n集\n温\n传\n土\n许\n步\n群\n广\n石\n记\n需\n段\n研\n界\n拉\n林\n律\n叫\n且\n究\n观\n越\n织\n装\n影\n算\n低\n持\n音\n众\n书\n布\n复\n容\n儿\n须\n际\n商\n非\n验\n连\n断\n深\n难\n近\n矿\n千\n周\n委\n素\n技\n备\n半\n办\n青\n省\n列\n习\n响\n约\n支\n般\n史\n感\n劳\n便\n团\n往\n酸\n历\n市\n克\n何\n除\n消\n构\n府\n称\n太\n准\n精\n值\n号\n率\n族\n维\n划\n选\n标\n写\n存\n候\n毛\n亲\n快\n效\n斯\n院\n查\n江\n型\n眼\n王\n按\n格\n养\n易\n置\n派\n层\n片\n始\n却\n专\n状\n育\n厂\n京\n识\n适\n属\n圆\n包\n火\n住\n调\n满\n县\n局\n照\n参\n红\n细\n引\n听\n该\n冯\n价\n严\n龙\n飞";
        List<String> distractors = new ArrayList<>();
        // Each newline-separated entry becomes one candidate distractor.
        for (String s : commonChars.split("\n")) {
            if (!TextUtils.isEmpty(s))
                distractors.add(s);
        }
        Log.d("pwc", "loadData: " + distractors);
        Collections.shuffle(distractors);
        // Takes the first 11 entries after shuffling, so each load draws a different random set.
        // With a four-character title, the grid holds 4 + 11 = 15 options, three full rows of
        // five. Distractors are not filtered against the title, so one may repeat a title
        // character.
        options.addAll(distractors.subList(0, 11));

        // Shuffles again so the title characters end up mixed among the distractors.
        Collections.shuffle(options);
        optionAdapter.setNewData(options);
    }

    @OnClick({R.id.syt_btn, R.id.xyt_btn})
    public void onClick(View view) {
        // syt_btn steps back and xyt_btn steps forward, each within the list bounds. At either
        // end, a toast is shown and index stays unchanged.
        switch (view.getId()) {
            case R.id.syt_btn:
                if (index > 0) {
                    index--;
                    initAnswerSlots();
                    loadPuzzle();
                } else {
                    Toast.makeText(context, "已经是第一个了", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.xyt_btn:
                if (index < puzzleList.size() - 1) {
                    index++;
                    initAnswerSlots();
                    loadPuzzle();
                } else
                    Toast.makeText(context, "已经是最后一个了", Toast.LENGTH_SHORT).show();

                break;
        }
    }

    public final void showFinishDialog() {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context);
        builder.setMessage("恭喜您已完成所以成语，敬请期待！");
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // Cancel clears the answer slots so the last puzzle can be entered again, while
                // confirm only dismisses the dialog.
                initAnswerSlots();
                dialog.dismiss();
            }
        });
        builder.addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE,
                new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public final void showNextLevelDialog() {
        // Offers to advance only when a later puzzle exists; on the last one, the finish dialog
        // appears instead.
        if (index < puzzleList.size() - 1) {
            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
            builder.setMessage("回答正确,是否进入下一关？");
            builder.addAction("取消", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                }
            });
            builder.addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE,
                            new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    // The field is qualified because the listener's own index
                                    // parameter shadows it. loadPuzzle runs before initAnswerSlots
                                    // so the new slots match the new title's length.
                                    PictureGuessActivity.this.index++;
                                    loadPuzzle();
                                    initAnswerSlots();
                                    dialog.dismiss();
                                }
                            })
                    .show();
        } else {
            showFinishDialog();
        }
    }

    /**
     * Handles the top bar's back button by closing the activity.
     */
    private void onBackClick(View view) {
        finish();
    }

}
