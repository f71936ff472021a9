/*
 * Shows the meaning of a dream keyword passed in through the launching intent. A static map of
 * keyword-to-text entries is filled once when the class loads. init reads the "m" extra, takes its
 * first line trimmed as the key, and writes either the matching text or a fixed not-found message
 * into docs. init uses topBar and docs, so both must be bound before it runs.
 */
package tai.mengzhu.circle.activty;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fkcnial.xudnfe.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import tai.mengzhu.circle.ad.AdActivity;

public class OneiromancyActivity extends AdActivity {

    @BindView(R.id.topBar)
    public QMUITopBarLayout topBar;
    @BindView(R.id.docs)
    public TextView docs;

    // Dream keyword to its interpretation
    public static Map<String, String> dreamInterpretations = new HashMap<>();

    static {
        // Lookup is an exact match on the whole key. Text that only contains a key, or wraps it in
        // a longer phrase, finds nothing. The map is public and static, so every instance, and any
        // code with access, shares and can change the same entries.
        dreamInterpretations.put("飞翔", "梦见飞翔通常象征着自由和愿望的实现。");
        dreamInterpretations.put("坠落", "梦见坠落可能表示不安全感或对失去控制的恐惧。");
        dreamInterpretations.put("考试", "梦见考试往往反映现实中的压力或对自身能力的质疑。");
        dreamInterpretations.put("牙齿脱落", "梦见牙齿脱落可能暗示对形象或沟通的担忧。");
        dreamInterpretations.put("被追赶", "梦见被追赶通常体现出逃避现实问题的心理。");
        dreamInterpretations.put("迟到", "梦见迟到可能表达对错过机会或无法履行责任的焦虑。");
        dreamInterpretations.put("死亡", "梦见死亡多象征着结束与新生，或对变化的抵触。");
        dreamInterpretations.put("裸体", "梦见裸体可能反映出暴露感或对被他人评判的不安。");
        dreamInterpretations.put("迷路", "梦见迷路暗示对人生方向的迷茫或缺乏清晰目标。");
        dreamInterpretations.put("飞行工具", "梦见飞行工具（如飞机）可能象征着对高效达成目标的渴望。");
        dreamInterpretations.put("水", "梦见平静的水常代表内心安宁，汹涌的水则可能表示情绪波动。");
        dreamInterpretations.put("火", "梦见火可能象征激情、转变或破坏性的情绪。");
        dreamInterpretations.put("蛇", "梦见蛇通常与潜意识中的恐惧、智慧或性有关。");
        dreamInterpretations.put("亲人", "梦见亲人可能反映现实中的关系状态或未表达的情感。");
        dreamInterpretations.put("陌生人", "梦见陌生人可能代表尚未被认识的自我部分或新的机遇。");
        dreamInterpretations.put("房子", "梦见房子可能象征自我，不同房间代表不同的人格层面。");
        dreamInterpretations.put("学校", "梦见学校可能唤起对成长过程或未解决问题的回忆。");
        dreamInterpretations.put("动物", "梦见动物的象征意义取决于具体动物（如狗代表忠诚，猫代表独立）。");
        dreamInterpretations.put("数字", "梦见数字可能具有个人或文化特定的意义（如“3”常代表完整性）。");
        dreamInterpretations.put("说话", "梦见说话但无法被听到可能表示感到被忽视或无法表达自己。");
        dreamInterpretations.put("性", "梦见性不一定与生理需求相关，可能象征情感融合或自我接纳。");
        dreamInterpretations.put("结婚", "梦见结婚可能暗示对关系的渴望或对当前关系状态的反思。");
        dreamInterpretations.put("怀孕", "梦见怀孕通常象征新计划、创造力或生活转变的开始。");
        dreamInterpretations.put("金钱", "梦见金钱可能反映对资源的担忧或对自身价值的评估。");
        dreamInterpretations.put("汽车", "梦见汽车可能代表人生方向或个人动力，驾驶失控暗示缺乏控制感。");
        dreamInterpretations.put("战斗", "梦见战斗可能体现内心冲突或现实中的竞争压力。");
        dreamInterpretations.put("哭泣", "梦见哭泣可能是情绪释放的表现，或暗示未解决的悲伤。");
        dreamInterpretations.put("唱歌", "梦见唱歌可能象征表达自我的渴望或愉悦的情绪状态。");
        dreamInterpretations.put("读书", "梦见读书可能代表追求知识或需要解决特定问题的指引。");
        dreamInterpretations.put("生病", "梦见生病可能反映身体预警或心理上的“情绪感冒”。");
        dreamInterpretations.put("下雨", "梦见下雨通常象征净化、情绪释放或新的开始。");
    }

    @Override
    public int getLayoutId() {
        // This layout must provide the topBar and docs ids that the bindings look up.
        return R.layout.oneiromancy;
    }

    @Override
    public void init() {
        topBar.setTitle("周公解梦");
        // The back button closes the screen through onCloseClick.
        topBar.addLeftBackImageButton().setOnClickListener(this::onCloseClick);

        String input = getIntent().getStringExtra("m");
        // Without the extra, docs keeps whatever text the layout gave it.
        if (input != null) {
            // Only the first line is used. For example, "  水 \n火" gives the key "水", which is
            // found, and the second line is ignored. An empty string has no line, so nextLine
            // throws NoSuchElementException.
            Scanner scanner = new Scanner(input);
            String firstLine = scanner.nextLine().trim();
            String interpretation = null;
            // getOrDefault exists only from API 24. Older devices take the containsKey/get branch,
            // which gives the same result because no key maps to null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                interpretation = dreamInterpretations.getOrDefault(firstLine, "没有找到该关键字的解释。");
            } else {
                interpretation = dreamInterpretations.containsKey(firstLine) ? dreamInterpretations.get(firstLine) : "没有找到该关键字的解释。";
            }
            // A fixed label is put in front of the interpretation or the not-found message.
            docs.setText("梦境解释：" + interpretation);
        }
    }

    private void onCloseClick(View view) {
        finish();
    }
}
