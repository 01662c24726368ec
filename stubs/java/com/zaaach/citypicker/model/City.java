// Stand-in for CityPicker's City (not served by Maven Central here): a city and its name.
package com.zaaach.citypicker.model;

public class City {
    private final String name;

    /**
     * Province and code are ignored here, unlike CityPicker's City, which keeps them.
     */
    public City(String name, String province, String code) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
