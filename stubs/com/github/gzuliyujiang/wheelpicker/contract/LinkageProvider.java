// Stand-in for the AndroidPicker library, not served by the registry: the data of a three-level
// linked wheel (the second level depends on the first, the third on both).
package com.github.gzuliyujiang.wheelpicker.contract;

import java.util.List;

public interface LinkageProvider {
    /** False when the data has no third level: its wheel is hidden. */
    boolean thirdLevelVisible();

    List<?> provideFirstData();

    List<?> linkageSecondData(int firstIndex);

    List<?> linkageThirdData(int firstIndex, int secondIndex);
}
