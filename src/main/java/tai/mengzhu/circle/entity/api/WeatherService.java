/*
 * Declares the weather API calls: fetch weather by city id and name, or by location with longitude
 * and latitude, and look up a city from a location.
 */
package tai.mengzhu.circle.entity.api;

import retrofit2.Call;

import tai.mengzhu.circle.entity.XmWeatherModel;

public interface WeatherService {

    Call<XmWeatherModel> getWeather(String platform, String appid, String key, String version, String vue, String cityid, String city);

    Call<XmWeatherModel> getWeather(String p, String appid, String key, String version, String vue, String location, String lon, String lat);

    Call<XmWeatherModel> getCity(String p, String location);
}
