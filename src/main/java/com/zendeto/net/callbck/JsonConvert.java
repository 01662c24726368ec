/*
 * Converts an OkHttp response body into the type a request expects, for use as an OkGo Converter.
 * convertResponse takes the target type from the constructor, as a Type or a Class. With neither,
 * it reads the type argument of the subclass's generic superclass, then routes to one of three
 * parsers. Responses wrapped in ResponseBean are checked for a success code: other codes become a
 * NetException, and 403 also logs the user out and opens the login screen. Every Gson parse goes
 * through Convert and is followed by closing the response.
 */
package com.zendeto.net.callbck;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.stream.JsonReader;
import com.zendeto.net.ResponseBean;
import com.zendeto.ui.activity.LoginActivity;
import com.zendeto.util.ActivityManager;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConvert<T> implements Converter<T> {
    /**
     * Set by the Type constructor, or filled in on first use when neither constructor argument was
     * given.
     */
    private Type type;
    private Class<T> clazz;

    public JsonConvert() {
    }

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        if (type == null) {
            // With no constructor argument, the type comes from a generic subclass: for example,
            // new JsonConvert<List<Foo>>(){} yields List<Foo>. The default constructor therefore
            // needs such a subclass for the ParameterizedType cast.
            if (clazz == null) {
                // 如果没有通过构造函数传进来
                type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            } else {
                // A Class given to the constructor is parsed directly, and the type field stays
                // null.
                return parseClass(response, clazz);
            }

        }
        // Picks the parser by the Type's kind. ResponseBean<X> takes the first branch and gets the
        // server code check.
        if (type instanceof ParameterizedType) {
            return parseParameterizedType(response, (ParameterizedType) type);
        } else if (type instanceof Class) {
            return parseClass(response, (Class<?>) type);
        } else {
            return parseType(response, type);
        }

    }

    private T parseParameterizedType(Response response, ParameterizedType type) throws Exception {
        if (type == null) {
            return null;
        }

        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        JsonReader jsonReader = new JsonReader(body.charStream());

        Type rawType = type.getRawType();     // 泛型的实际类型
        Type typeArgument = type.getActualTypeArguments()[0];    // 泛型的参数
        // Any generic type other than ResponseBean, for example List<Foo>, is parsed whole, with
        // no code check.
        if (rawType != ResponseBean.class) {
            T retval = Convert.fromJson(jsonReader, type);
            response.close();
            return retval;
        } else {
            // ResponseBean<Void> is read through BaseResponseBean, whose data is a plain string,
            // so no element type is needed. Its code is not checked on this path.
            if (typeArgument == Void.class) {
                BaseResponseBean responseBaseBean = Convert.fromJson(jsonReader, BaseResponseBean.class);
                response.close();
                //对于返回ResponseBean<Void>的情况，不需要解析data部分
                return (T) responseBaseBean.toResponseBean();
            } else {
                ResponseBean paginationBaseBean = Convert.fromJson(jsonReader, type);
                response.close();
                //如果code不是200、205或305，说明服务端发生了错误，那么直接进入onError回调
                int code = paginationBaseBean.code;
                String message = paginationBaseBean.message;
                // Only codes 200, 205 and 305 count as success. For example, code 500 with message
                // "busy" throws a NetException whose text is {"code":500,"msg":"busy"}, so the
                // request fails instead of returning the bean.
                if (code != 200&&code!=205&&code!=305) {
                    // For 403, ActivityManager clears the session, LoginActivity is started and
                    // the open activities are finished. The NetException is still thrown
                    // afterwards.
                    if (code == 403) {
                        ActivityManager.getInstance().Logout();
                        ActivityUtils.startActivity(LoginActivity.class);
                        ActivityUtils.finishAllActivities();
                    }
                    if (message != null) {
                        throw new NetException("{\"code\":" + code + ",\"msg\":\"" + message + "\"}");
                    } else {
                        throw new NetException("{\"code\":" + code + "}");
                    }
                }
                return (T) paginationBaseBean;
            }
        }
    }

    /**
     * 解析 非 泛型 的class类型
     */
    private T parseClass(Response response, Class<?> rawType) throws Exception {
        if (rawType == null) {
            return null;
        }
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        JsonReader jsonReader = new JsonReader(body.charStream());
        // String, JSONObject and JSONArray read the whole body as text with body.string(), not
        // through the JsonReader.
        if (rawType == String.class) {
            return (T) body.string();
        } else if (rawType == JSONObject.class) {
            return (T) new JSONObject(body.string());
        } else if (rawType == JSONArray.class) {
            return (T) new JSONArray(body.string());
        } else {
            // Any other class is parsed by Gson with the shared settings.
            T retval = Convert.fromJson(jsonReader, rawType);
            response.close();
            return retval;
        }
    }

    /**
     * 解析 非 泛型 的type类型
     */
    private T parseType(Response response, Type rawType) throws Exception {
        if (rawType == null) {
            return null;
        }
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        JsonReader jsonReader = new JsonReader(body.charStream());
        // Handles Types that are neither a Class nor a ParameterizedType, such as generic array
        // types, with a plain Gson parse and no code check.
        T retval = Convert.fromJson(jsonReader, rawType);
        response.close();
        return retval;
    }
}
