/*
 * Checked exception whose message carries the server error as JSON text, which
 * JsonCallback.onError reads back.
 */
package com.zendeto.net.callbck;

/**
 * Thrown by JsonConvert for an error code; the message is JSON, {"code":N,"msg":"..."}.
 */
public class NetException extends Exception {

    public NetException(String message) {
        super(message);
    }
}
