/*
 * Collects a day's festival names in a set, so a repeated name is kept once; toString joins them
 * with no separator, in the set's iteration order.
 */
package app.calendar.lunar;

import java.util.HashSet;
import java.util.Set;

public class Festivals {
    public Set<String> names = new HashSet<>();

    public void add(String name) {
        names.add(name);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (String festival : names) {
            builder.append(festival);
        }
        return "Festivals{" +
                builder.toString() +
                '}';
    }
}
