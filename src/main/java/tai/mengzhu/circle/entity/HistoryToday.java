package tai.mengzhu.circle.entity;

import java.io.Serializable;

/**
 * One event of "this day in history", passed to DetailActivity as the "model" extra.
 */
public class HistoryToday implements Serializable {
    public String year;
    public String title;
    public String des;

    public HistoryToday(String year, String title, String des) {
        this.year = year;
        this.title = title;
        this.des = des;
    }
}
