/*
 * Calls two fixed endpoints through OkUtil with an empty body. getAeskey stores the plaintext key
 * from the reply's data under aesKey, which AESUtils reads for every later encrypt and decrypt.
 * getVersion decrypts data with that key, parses it as a JSON object, compares its versionName
 * with the installed version through isNewer and, when newer, shows an update dialog whose confirm
 * button opens the download address in another app. A manual check also reports being up to date
 * and shows errors, while an automatic check stays silent on errors.
 */
package com.zendeto.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.okgo.model.Response;
import com.zendeto.R;
import com.zendeto.dialog.CommonAlertDialog;
import com.zendeto.net.OkUtil;
import com.zendeto.net.ResponseBean;
import com.zendeto.net.callbck.JsonCallback;

/**
 * The AES key fetch and the version check.
 */
public class NetHelper {
    private static final String AES_KEY_URL = "https://api.example/webapp/careu/app/secret/aes_key";
    private static final String VERSION_URL = "https://api.example/webapp/careu/app/version/latest";

    /**
     * 获取 AES 密钥（data 为明文），存到 SPUtils "aesKey"
     */
    public static void getAeskey() {
        OkUtil.postJsonRequest(AES_KEY_URL, "", new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                // An empty or missing key leaves any key stored earlier in place.
                String key = response.body().getData();
                if (IsNull.isNotEmpty(key)) {
                    SPUtils.getInstance().put("aesKey", key);
                }
            }
        });
    }

    /**
     * 检查新版本。type "1"（设置页手动检查）时，已是最新也提示；其他情况只在有新版本时弹窗。
     */
    public static void getVersion(final Context context, final String type) {
        final boolean manual = "1".equals(type);
        OkUtil.postJsonRequest(VERSION_URL, "", new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                // decrypt yields an empty string when no key is stored yet or the data cannot be
                // decrypted, and the method then returns silently, even for a manual check.
                String json = AESUtils.decrypt(response.body().getData());
                if (!IsNull.isNotEmpty(json)) return;
                JsonObject bean = GsonUtil.GsonJsonObject(json);
                // text() returns an empty string for missing fields, and isNewer then returns
                // false, so a manual check reports being up to date.
                String versionName = text(bean, "versionName");
                if (isNewer(versionName, AppUtils.getAppVersionName())) {
                    // Skipped when the screen is closing, because a dialog cannot be shown on a
                    // finishing activity's window.
                    if (context instanceof Activity && ((Activity) context).isFinishing()) return;
                    final String url = text(bean, "downloadUrl");
                    CommonAlertDialog.show(context, R.style.dianfu_full_window_dialog,
                            new String[]{"发现新版本", text(bean, "content"), "立即更新", "取  消"},
                            new CommonAlertDialog.BtnClickListener() {
                                @Override
                                public void btnOK() {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                    // NEW_TASK is required because context may not be an Activity,
                                    // and starting an activity from another kind of context needs
                                    // it.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                }

                                @Override
                                public void btnNO() {

                                }
                            }).show();
                } else if (manual) {
                    ToastUtils.showShort("已是最新版本");
                }
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                // 启动时的自动检查失败不打扰用户
                if (manual) super.onError(response);
            }
        });
    }

    private static String text(JsonObject bean, String name) {
        JsonElement e = bean.get(name);
        // A missing or JSON-null field yields an empty string, and a primitive yields its text, so
        // a numeric versionName is still read as text.
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /**
     * 按点分的数字逐段比较，如 1.0.10 > 1.0.9
     */
    private static boolean isNewer(String remote, String local) {
        // An empty value on either side counts as not newer, so no dialog appears.
        if (!IsNull.isNotEmpty(remote) || !IsNull.isNotEmpty(local)) return false;
        String[] r = remote.split("\\.");
        String[] l = local.split("\\.");
        // A shorter version is padded with zeros: 1.2 against 1.2.0 compares equal and returns
        // false, while 1.2.1 against 1.2 ends with 1 > 0 and counts as newer.
        for (int i = 0; i < Math.max(r.length, l.length); i++) {
            int a = i < r.length ? number(r[i]) : 0;
            int b = i < l.length ? number(l[i]) : 0;
            // The first segment that differs decides: for 1.0.10 against 1.0.9 the loop stops at
            // 10 > 9.
            if (a != b) return a > b;
        }
        return false;
    }

    private static int number(String part) {
        try {
            // Non-digits are stripped first, so 3-beta reads as 3; a segment with no digits, or
            // with too many digits for an int, becomes 0.
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
