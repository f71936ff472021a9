package tai.mengzhu.circle.entity.api;

import network.ApiCall;

import tai.mengzhu.circle.entity.XmWeatherModel;

public interface WeatherService {

    /**
     * All parameters are strings, so swapped arguments still compile without any warning.
     */
    ApiCall<XmWeatherModel> getWeather(String platform, String appid, String key, String version, String vue, String cityid, String city);

    /**
     * Eight strings select this location and longitude/latitude overload; seven select the city
     * one.
     */
    ApiCall<XmWeatherModel> getWeather(String p, String appid, String key, String version, String vue, String location, String lon, String lat);

    ApiCall<XmWeatherModel> getCity(String p, String location);
}
