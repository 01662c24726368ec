/*
 * Opens a city picker on creation and, separately, requests the full city list from the server.
 * onCreate starts chooseCity, whose asynchronous reply is decrypted and logged. It then builds
 * five hot cities and shows a CityPicker without waiting for that reply. Picking a city shows a
 * toast with its name, and cancelling shows a fixed message. The theme resource id is written into
 * saved state under KEY.
 */
package com.zendeto.ui.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.zendeto.R;
import com.zendeto.base.BaseParams;
import com.zendeto.net.OkUtil;
import com.zendeto.net.ResponseBean;
import com.zendeto.net.callbck.JsonCallback;
import com.zendeto.util.AESUtils;
import com.lzy.okgo.model.Response;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class ChooseCityActivity extends AppCompatActivity {
    /**
     * Bundle key under which onSaveInstanceState stores the theme resource id.
     */
    private static final String KEY = "current_theme";

    private int theme = R.style.CustomTheme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // This only starts the request. Its callback runs later on its own, so the picker built
        // below never receives the city list.
        chooseCity();

        List<HotCity> hotCities = new ArrayList<>();
        // Each HotCity takes a display name, a province name and a code string, in that order.
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));

        // The located entry is a LocatedCity with all three values null, and animation is on.
        // show() displays the picker once the builder is complete.
        CityPicker cityPicker = CityPicker.from(this)
                .enableAnimation(true)
                .setLocatedCity(new LocatedCity(null, null, null))
                .setHotCities(hotCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        // data is the City the picker reports for the tapped position, and only
                        // its name is shown.
                        Toast.makeText(getApplicationContext(), data.getName(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel() {
                        Toast.makeText(getApplicationContext(), "取消选择", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onLocate() {
                    }
                });
        cityPicker.show();
    }






    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved on every state save; the value stays R.style.CustomTheme because nothing in this
        // class changes it.
        outState.putInt(KEY, theme);
    }



    public void chooseCity(){
        BaseParams baseParams = new BaseParams();

        // The body is BaseParams.toString(). The response's data field comes back encrypted and is
        // decrypted in onSuccess.
        OkUtil.postJsonRequest("https://app-server.example/webapp/careu/app/area/find_all_city", baseParams.toString(),
                new JsonCallback<ResponseBean<String>>() {

                    @Override
                    public void onSuccess(Response<ResponseBean<String>> response) {
                        // The decrypted JSON is logged, and nothing from it is stored or
                        // displayed.
                        String json = AESUtils.decrypt(response.body().getData());
                        LogUtils.e("解密结果========" + json);


                    }
                });
    }


}
