/*
 * Agreement step before account cancellation. Tapping img_btn flips the agreed flag and swaps
 * between the checked and empty images. Tapping ll_login either finishes this screen and opens
 * AccountOutActivity, or shows a toast asking the user to tick the agreement.
 */
package com.zendeto.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendeto.R;
import com.zendeto.base.BaseActivity;
import com.zendeto.util.ToastUtils;

public class CancelAccountActivity extends BaseActivity {
    @BindView(R.id.img_btn)
    ImageView img_btn;

    /**
     * Starts as true, which matches the checked image set in initView, so the user can proceed
     * without touching the checkbox.
     */
    private boolean agreed = true;

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_account_cancel;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("账号注销");
        img_btn.setBackgroundResource(R.mipmap.login_shi);
        // This is a plain listener set here rather than in the _ViewBinding class, so rapid taps
        // are not debounced and each one flips the state.
        img_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(agreed){
                    agreed = false;
                    img_btn.setBackgroundResource(R.mipmap.login_kong);
                }else {
                    agreed = true;
                    img_btn.setBackgroundResource(R.mipmap.login_shi);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({ R.id.ll_login })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_login:

                if(agreed){
                    // finish() runs before AccountOutActivity starts, so this screen does not stay
                    // behind it on the back stack.
                    finish();
                    startActivity(AccountOutActivity.class);
                }else {
                    ToastUtils.showShort("请先勾选相关用户协议！");
                }

                break;
            default:
                break;
        }
    }
}
