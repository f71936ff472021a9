// Stand-in for the AndroidPicker library, not served by the registry: a county (the last level).
package com.github.gzuliyujiang.wheelpicker.entity;

public class CountyEntity extends AddressEntity {
}
