package tai.mengzhu.circle.entity;

import com.fkcnial.xudnfe.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One picture puzzle: img is the drawable that pictures the idiom, title the idiom itself, whose
 * characters become the answer slots and, with random distractors, the options.
 */
public class CyModel {
    public int img;
    public String title;

    public CyModel(int img, String title) {
        this.img = img;
        this.title = title;
    }

    /**
     * A new list on every call, in level order.
     */
    public static List<CyModel> getData() {
        List<CyModel> models = new ArrayList<>();
        models.add(new CyModel(R.mipmap.cy_1, "画蛇添足"));
        models.add(new CyModel(R.mipmap.cy_2, "守株待兔"));
        models.add(new CyModel(R.mipmap.cy_3, "对牛弹琴"));
        models.add(new CyModel(R.mipmap.cy_4, "井底之蛙"));
        models.add(new CyModel(R.mipmap.cy_5, "亡羊补牢"));
        models.add(new CyModel(R.mipmap.cy_6, "杯弓蛇影"));
        models.add(new CyModel(R.mipmap.cy_7, "鹤立鸡群"));
        models.add(new CyModel(R.mipmap.cy_8, "一箭双雕"));
        models.add(new CyModel(R.mipmap.cy_9, "盲人摸象"));
        models.add(new CyModel(R.mipmap.cy_10, "狐假虎威"));
        return models;
    }
}
