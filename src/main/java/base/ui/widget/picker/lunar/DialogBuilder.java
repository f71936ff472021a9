/*
 * Feeds the three linked wheels of the lunar picker from one tree of models, and each level is
 * looked up afresh from the indexes the picker passes in.
 */
package base.ui.widget.picker.lunar;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.entity.LunarCalendarModel;

/**
 * The linkage data of the lunar wheels: the given models are the years, each year's dataList its
 * months, each month's dataList its days.
 */
public class DialogBuilder implements LinkageProvider {
    private final List<LunarCalendarModel> years;

    public DialogBuilder(List<LunarCalendarModel> years) {
        // A null list becomes an empty one, so the wheels show nothing rather than failing.
        this.years = years == null ? new ArrayList<>() : years;
    }

    @Override
    public boolean thirdLevelVisible() {
        return true;
    }

    @Override
    public List<?> provideFirstData() {
        return years;
    }

    @Override
    public List<?> linkageSecondData(int firstIndex) {
        return children(years, firstIndex);
    }

    @Override
    public List<?> linkageThirdData(int firstIndex, int secondIndex) {
        return children(children(years, firstIndex), secondIndex);
    }

    private static List<LunarCalendarModel> children(List<LunarCalendarModel> list, int index) {
        // An index outside the list, or an item with no dataList, gives an empty level. For
        // example, firstIndex -1 empties both the second and the third wheel.
        if (index < 0 || index >= list.size() || list.get(index).getDataList() == null) {
            return new ArrayList<>();
        }
        return list.get(index).getDataList();
    }
}
