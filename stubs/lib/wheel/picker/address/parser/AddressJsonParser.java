// Stand-in for the AndroidPicker library, not served by the registry: parses a JSON array of
// provinces, each with its cities and their counties, under the field names of a JsonParserBuilder.
package lib.wheel.picker.address.parser;

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AddressJsonParser {
    private final JsonParserBuilder fields;

    AddressJsonParser(JsonParserBuilder fields) {
        this.fields = fields;
    }

    /** The provinces in text; text that is not a JSON array gives an empty list. */
    public List<ProvinceEntity> parseData(String text) {
        List<ProvinceEntity> provinces = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                ProvinceEntity province = new ProvinceEntity();
                province.setCode(read(object, fields.provinceCodeField));
                province.setName(read(object, fields.provinceNameField));
                province.setCityList(parseCities(children(object, fields.provinceChildField)));
                provinces.add(province);
            }
        } catch (JSONException e) {
            return new ArrayList<>();
        }
        return provinces;
    }

    private List<CityEntity> parseCities(JSONArray array) throws JSONException {
        List<CityEntity> cities = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            CityEntity city = new CityEntity();
            city.setCode(read(object, fields.cityCodeField));
            city.setName(read(object, fields.cityNameField));
            city.setCountyList(parseCounties(children(object, fields.cityChildField)));
            cities.add(city);
        }
        return cities;
    }

    private List<CountyEntity> parseCounties(JSONArray array) throws JSONException {
        List<CountyEntity> counties = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            CountyEntity county = new CountyEntity();
            county.setCode(read(object, fields.countyCodeField));
            county.setName(read(object, fields.countyNameField));
            counties.add(county);
        }
        return counties;
    }

    private static String read(JSONObject object, String field) {
        return field == null ? "" : object.optString(field, "");
    }

    private static JSONArray children(JSONObject object, String field) {
        JSONArray array = field == null ? null : object.optJSONArray(field);
        return array == null ? new JSONArray() : array;
    }
}
