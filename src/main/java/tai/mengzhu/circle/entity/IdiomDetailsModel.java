package tai.mengzhu.circle.entity;

/**
 * The idiomDetail row of one idiom: its meaning, where it comes from and an example sentence.
 */
public class IdiomDetailsModel {
    private String meaning;
    private String provenance;
    private String example;

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public String getProvenance() {
        return provenance;
    }

    public void setProvenance(String provenance) {
        this.provenance = provenance;
    }

    public String getExample() {
        return example;
    }

    public void setExample(String example) {
        this.example = example;
    }
}
