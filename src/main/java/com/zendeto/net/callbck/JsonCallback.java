package com.zendeto.net.callbck;

import com.lzy.okgo.callback.AbsCallback;
import com.zendeto.net.DialogCallback;
import com.zendeto.util.ToastUtils;

import org.json.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Parses the reply with JsonConvert into the type argument of the anonymous subclass, e.g.
 * new JsonCallback<ResponseBean<String>>() {...}. Errors are shown to the user as a toast.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {
    private JsonConvert<T> convert;

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        if (convert == null) {
            convert = new JsonConvert<>(findType());
        }
        return convert.convertResponse(response);
    }

    /**
     * 沿父类向上找 JsonCallback<X> 或 DialogCallback<X>，取出 X
     */
    private Type findType() {
        Class<?> cls = getClass();
        while (cls != null) {
            Type superType = cls.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                ParameterizedType pt = (ParameterizedType) superType;
                if (pt.getRawType() == JsonCallback.class || pt.getRawType() == DialogCallback.class) {
                    return pt.getActualTypeArguments()[0];
                }
            }
            cls = cls.getSuperclass();
        }
        throw new IllegalStateException("JsonCallback needs a type argument: " + getClass());
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        super.onError(response);
        Throwable e = response.getException();
        String msg = "网络连接失败，请稍后重试";
        if (e instanceof NetException) {
            // 服务端的错误信息：{"code":N,"msg":"..."}
            try {
                String text = new JSONObject(e.getMessage()).optString("msg");
                if (!text.isEmpty()) msg = text;
            } catch (Exception ignored) {
            }
        }
        ToastUtils.showShort(msg);
    }
}
