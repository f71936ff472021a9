// Stand-in for the AndroidPicker library, not served by the registry: the contract of a wheel item
// that gives its own display text.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface TextProvider {
    /** The text a wheel shows for this item. */
    String provideText();
}
