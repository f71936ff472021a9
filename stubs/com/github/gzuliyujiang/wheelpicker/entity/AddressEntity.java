// Stand-in for the AndroidPicker library, not served by the registry: the common part of an
// address level (code and name); a wheel shows its name.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.io.Serializable;

import com.github.gzuliyujiang.wheelpicker.contract.TextProvider;

public abstract class AddressEntity implements Serializable, TextProvider {
    private String code = "";
    private String name = "";

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code == null ? "" : code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    @Override
    public String provideText() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
