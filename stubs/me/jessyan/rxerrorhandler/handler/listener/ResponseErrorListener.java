// Stand-in for RxErrorHandler 2.x (me.jessyan:rxerrorhandler) me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener:
// the app's handler for every error an ErrorHandleSubscriber receives.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);

    ResponseErrorListener EMPTY = (context, t) -> {
    };
}
