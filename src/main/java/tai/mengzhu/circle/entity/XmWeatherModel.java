package tai.mengzhu.circle.entity;

/**
 * The weather reply that WeatherService declares; no screen reads a member of it.
 */
public class XmWeatherModel {
}
