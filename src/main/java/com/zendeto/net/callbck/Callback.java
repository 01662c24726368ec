/*
 * Receives either a result or a Throwable, each paired with the int requet value.
 */
package com.zendeto.net.callbck;

public interface Callback<T> {

    void onSuccess(int requet, T t);

    void onError(int requet, Throwable throwable);
}
