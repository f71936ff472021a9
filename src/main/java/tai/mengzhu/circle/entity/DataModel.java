package tai.mengzhu.circle.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A given name row of the datamodel table (name, count "单"/"双", sex "男"/"女"), or, for naming
 * types other than "姓名", a ready-made title from getData.
 */
public class DataModel {
    private String name;
    private String count;
    private String sex;
    private String title;

    public DataModel() {
    }

    public DataModel(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Titles offered when the naming type is not "姓名". A new list on every call.
     */
    public static List<DataModel> getData() {
        List<DataModel> models = new ArrayList<>();
        String[] titles = {"锦程", "嘉禾", "瑞祥", "恒远", "致远", "明德", "清和", "安然",
                "知行", "星河", "同舟", "悦然", "鸿图", "润物", "启航"};
        for (String title : titles) {
            models.add(new DataModel(title));
        }
        return models;
    }
}
