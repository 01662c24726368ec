/*
 * Holds a response envelope of an int code, a msg and a raw data string, and copies them into a
 * ResponseBean, with msg mapped to message.
 */
package com.zendeto.net.callbck;

import com.zendeto.net.ResponseBean;

import java.io.Serializable;

public class BaseResponseBean implements Serializable {

    private static final long serialVersionUID = -1477609349345966116L;
    public int code;
    public String msg;
    public String data;

    public ResponseBean toResponseBean(){
        ResponseBean response = new ResponseBean();
        response.code = code;
        response.message = msg;
        response.data = data;
        return response;
    }

}
