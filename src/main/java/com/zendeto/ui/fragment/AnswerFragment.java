/*
 * Fragment that inflates the main layout and, when a matching activity result comes back, runs its
 * getData hook; the initView, onHiddenChanged and initData overrides only call their BaseFragment
 * versions.
 */
package com.zendeto.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zendeto.R;
import com.zendeto.base.BaseFragment;

public class AnswerFragment extends BaseFragment {


    public static void getInfoByGcodes(String string) {

    }


    @Override
    protected int setLayoutContent() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState, View mView) {
        super.initView(savedInstanceState, mView);


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK triggers getData; canceled results and other
        // request codes fall through with no reload.
        if ((requestCode == 100) && (resultCode == Activity.RESULT_OK)) {
            getData();
        }
    }

    @Override
    protected void getData() {

    }

}
