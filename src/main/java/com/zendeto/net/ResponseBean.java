/*
 * Generic reply envelope that Gson fills by field name; code, message and data are public fields
 * and are also exposed through getters.
 */
package com.zendeto.net;

import java.io.Serializable;

/**
 * Reply envelope: {"code":..,"message":"..","data":..}. data is usually AES ciphertext.
 */
public class ResponseBean<T> implements Serializable {

    private static final long serialVersionUID = 5213230387175987834L;
    public int code;
    public String message;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
