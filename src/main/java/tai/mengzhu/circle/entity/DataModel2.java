package tai.mengzhu.circle.entity;

/**
 * One entry of the home menu: its title and the drawable or mipmap id shown above it.
 */
public class DataModel2 {
    public String title;
    public int img;

    public DataModel2(String title, int img) {
        this.title = title;
        this.img = img;
    }
}
