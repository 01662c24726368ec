/*
 * Holds one group of cities under a key, each city carrying a name and a code; there are only
 * plain getters and setters with no checks, so the list is null until set.
 */
package com.zendeto.bean;

import java.util.List;

/**
 * 城市分组：key 为分组字母，list 为该组城市
 */
public class CityBean {
    private String key;
    private List<CityList> list;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<CityList> getList() {
        return list;
    }

    public void setList(List<CityList> list) {
        this.list = list;
    }

    /**
     * Static nested, so it can be created without a CityBean.
     */
    public static class CityList {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
