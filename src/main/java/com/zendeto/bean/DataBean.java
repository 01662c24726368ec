/*
 * Has no fields; getTestData8 returns a fresh list of eight blank instances on each call.
 */
package com.zendeto.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选弹窗格子的数据
 */
public class DataBean {
    /**
     * 8 个格子的测试数据
     */
    public static List<DataBean> getTestData8() {
        List<DataBean> list = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            list.add(new DataBean());
        }
        return list;
    }
}
