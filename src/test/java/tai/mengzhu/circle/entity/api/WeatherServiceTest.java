/*
 * Checks by reflection that every public method of WeatherService declares retrofit2.Call of
 * XmWeatherModel as its generic return type, compared by type name.
 */
package tai.mengzhu.circle.entity.api;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.lang.reflect.Method;

public class WeatherServiceTest {

    @Test
    public void everyCallIsARetrofitCallOfTheWeatherModel() {
        for (Method method : WeatherService.class.getMethods()) {
            assertEquals("retrofit2.Call<tai.mengzhu.circle.entity.XmWeatherModel>",
                    method.getGenericReturnType().getTypeName());
        }
    }
}
