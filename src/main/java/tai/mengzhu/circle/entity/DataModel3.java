package tai.mengzhu.circle.entity;

/**
 * One stored chart of the ba_zi_2020 table. For each of the four pillars (year, month, day,
 * hour): heavenly stem and its ten-god remark, earthly branch, hidden stems and their ten gods,
 * the day stem's life stage on the branch, the void branches of the pillar's decade and its
 * nayin element.
 */
public class DataModel3 {
    public String tian_gan_year_remark;
    public String tian_gan_month_remark;
    public String tian_gan_day_remark;
    public String tian_gan_hour_remark;
    public String tian_gan_year;
    public String tian_gan_month;
    public String tian_gan_day;
    public String tian_gan_hour;
    public String di_zhi_year;
    public String di_zhi_month;
    public String di_zhi_day;
    public String di_zhi_hour;
    public String zang_gan_year;
    public String zang_gan_month;
    public String zang_gan_day;
    public String zang_gan_hour;
    public String di_zhi_year_remark;
    public String di_zhi_month_remark;
    public String di_zhi_day_remark;
    public String di_zhi_hour_remark;
    public String di_shi_year;
    public String di_shi_month;
    public String di_shi_day;
    public String di_shi_hour;
    public String xun_kong_year;
    public String xun_kong_month;
    public String xun_kong_day;
    public String xun_kong_hour;
    public String na_yin_year;
    public String na_yin_month;
    public String na_yin_day;
    public String na_yin_hour;
}
