// Stand-in for the AndroidPicker library, not served by the registry: a date with a time of day.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.io.Serializable;

public class DatimeEntity implements Serializable {
    private DateEntity date = DateEntity.today();
    private TimeEntity time = TimeEntity.now();

    public static DatimeEntity now() {
        return new DatimeEntity();
    }

    public DateEntity getDate() {
        return date;
    }

    public void setDate(DateEntity date) {
        this.date = date;
    }

    public TimeEntity getTime() {
        return time;
    }

    public void setTime(TimeEntity time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return date + " " + time;
    }
}
