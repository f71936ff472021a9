// Stand-in for the AndroidPicker library, not served by the registry: the linkage data of an address
// wheel over parsed provinces. addressMode 0 gives province, city and county; 1 gives province and
// city only (no third wheel).
package lib.wheel.picker.address.provider;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.ArrayList;
import java.util.List;

public class WheelDataProvider implements LinkageProvider {
    private final List<ProvinceEntity> provinces;
    private final int addressMode;

    public WheelDataProvider(List<ProvinceEntity> provinces, int addressMode) {
        this.provinces = provinces == null ? new ArrayList<>() : provinces;
        this.addressMode = addressMode;
    }

    @Override
    public boolean thirdLevelVisible() {
        return addressMode == 0;
    }

    @Override
    public List<?> provideFirstData() {
        return provinces;
    }

    @Override
    public List<?> linkageSecondData(int firstIndex) {
        if (firstIndex < 0 || firstIndex >= provinces.size()) return new ArrayList<>();
        return provinces.get(firstIndex).getCityList();
    }

    @Override
    public List<?> linkageThirdData(int firstIndex, int secondIndex) {
        if (!thirdLevelVisible() || firstIndex < 0 || firstIndex >= provinces.size()) return new ArrayList<>();
        List<CityEntity> cities = provinces.get(firstIndex).getCityList();
        if (secondIndex < 0 || secondIndex >= cities.size()) return new ArrayList<>();
        return cities.get(secondIndex).getCountyList();
    }
}
