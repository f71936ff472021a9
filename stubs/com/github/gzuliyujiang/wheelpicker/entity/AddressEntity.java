// Stand-in for the AndroidPicker library, not served by the registry: the common part of an
// address level (code and name); a wheel shows its name.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.io.Serializable;

import Z3fZ0iu106Z3fZ0iu949u106.v2I1Niu107v2I1Niu4f9u107.By3GVGu102By3GVGu44au102.YX8hgu103YX8hguf5bu103.X3FVuAu100X3FVuAu677u100.By3GVGu102By3GVGu44au102;

public abstract class AddressEntity implements Serializable, By3GVGu102By3GVGu44au102 {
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
