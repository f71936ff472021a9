/*
 * Holds one day's almanac as thirteen private strings, each reached only through its own getter
 * and setter pair. The accessors read or write the field with no checks or conversion. Nothing is
 * computed here: whatever a caller or parser sets, including null or an empty string, comes back
 * unchanged.
 */
package tai.mengzhu.circle.entity;

/**
 * The almanac of one day as Tab4Fragment shows it: suits and avoids, the foetus god and five
 * elements, the lucky and evil spirits, the directions of the wealth, joy and fortune gods,
 * Pengzu's taboos and the stems and branches.
 */
public class HlEntity2 {
    /**
     * Every field starts null, and the class has only the implicit no-argument constructor, so
     * values arrive only through the setters.
     */
    private String yi;
    private String ji;
    private String taishen;
    private String wuxing;
    private String jishen;
    private String xisha;
    private String xc;
    private String susha;
    private String csw;
    private String xsw;
    private String fsw;
    private String pengzu;
    private String tiangan;

    /**
     * Getters return the stored reference as is, so code that displays a value must handle null
     * itself.
     */
    public String getYi() {
        return yi;
    }

    /**
     * Setters overwrite with no merge, so a second call replaces the first value.
     */
    public void setYi(String yi) {
        this.yi = yi;
    }

    public String getJi() {
        return ji;
    }

    public void setJi(String ji) {
        this.ji = ji;
    }

    public String getTaishen() {
        return taishen;
    }

    public void setTaishen(String taishen) {
        this.taishen = taishen;
    }

    public String getWuxing() {
        return wuxing;
    }

    public void setWuxing(String wuxing) {
        this.wuxing = wuxing;
    }

    public String getJishen() {
        return jishen;
    }

    public void setJishen(String jishen) {
        this.jishen = jishen;
    }

    public String getXisha() {
        return xisha;
    }

    public void setXisha(String xisha) {
        this.xisha = xisha;
    }

    public String getXc() {
        return xc;
    }

    public void setXc(String xc) {
        this.xc = xc;
    }

    public String getSusha() {
        return susha;
    }

    public void setSusha(String susha) {
        this.susha = susha;
    }

    public String getCsw() {
        return csw;
    }

    public void setCsw(String csw) {
        this.csw = csw;
    }

    public String getXsw() {
        return xsw;
    }

    public void setXsw(String xsw) {
        this.xsw = xsw;
    }

    public String getFsw() {
        return fsw;
    }

    public void setFsw(String fsw) {
        this.fsw = fsw;
    }

    public String getPengzu() {
        return pengzu;
    }

    public void setPengzu(String pengzu) {
        this.pengzu = pengzu;
    }

    public String getTiangan() {
        return tiangan;
    }

    public void setTiangan(String tiangan) {
        this.tiangan = tiangan;
    }
}
