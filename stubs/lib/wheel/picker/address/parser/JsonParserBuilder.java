// Stand-in for the AndroidPicker library, not served by the registry: names the JSON fields of an
// address list (province -> city -> county); build() gives the parser. A field left unnamed is not
// read (its value stays empty; an unnamed child field means no lower level).
package lib.wheel.picker.address.parser;

public class JsonParserBuilder {
    String provinceCodeField;
    String provinceNameField;
    String provinceChildField;
    String cityCodeField;
    String cityNameField;
    String cityChildField;
    String countyCodeField;
    String countyNameField;

    public JsonParserBuilder provinceCodeField(String field) {
        provinceCodeField = field;
        return this;
    }

    public JsonParserBuilder provinceNameField(String field) {
        provinceNameField = field;
        return this;
    }

    public JsonParserBuilder provinceChildField(String field) {
        provinceChildField = field;
        return this;
    }

    public JsonParserBuilder cityCodeField(String field) {
        cityCodeField = field;
        return this;
    }

    public JsonParserBuilder cityNameField(String field) {
        cityNameField = field;
        return this;
    }

    public JsonParserBuilder cityChildField(String field) {
        cityChildField = field;
        return this;
    }

    public JsonParserBuilder countyCodeField(String field) {
        countyCodeField = field;
        return this;
    }

    public JsonParserBuilder countyNameField(String field) {
        countyNameField = field;
        return this;
    }

    public AddressJsonParser build() {
        return new AddressJsonParser(this);
    }
}
