// Stand-in for OkGo's AbsCallback (not served by Maven Central here): onStart runs on the caller's
// thread before sending; onSuccess or onError, then onFinish, run on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public abstract class AbsCallback<T> implements Converter<T> {

    public void onStart(PostRequest<T> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }
}
