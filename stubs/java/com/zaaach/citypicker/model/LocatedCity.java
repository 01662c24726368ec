// Stand-in for CityPicker's LocatedCity (not served by Maven Central here): the city the device is
// in; a null name means not located, and the picker leaves it out.
package com.zaaach.citypicker.model;

public class LocatedCity extends City {
    public LocatedCity(String name, String province, String code) {
        super(name, province, code);
    }
}
