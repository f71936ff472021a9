package tai.mengzhu.circle.entity;

/**
 * The almanac of one day as the two almanac screens show it: what the day suits (yi), what it
 * avoids (ji), and tv18, a one-line summary of its pillars and zodiac.
 */
public class HlEntity {
    private String yi;
    private String ji;
    private String tv18;

    public String getYi() {
        return yi;
    }

    public void setYi(String yi) {
        this.yi = yi;
    }

    public String getJi() {
        return ji;
    }

    public void setJi(String ji) {
        this.ji = ji;
    }

    public String getTv18() {
        return tv18;
    }

    public void setTv18(String tv18) {
        this.tv18 = tv18;
    }
}
