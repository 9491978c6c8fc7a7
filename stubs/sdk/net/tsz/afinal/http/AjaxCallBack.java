/*
 * Stand-in for the afinal HTTP library's callback type: the answer to one request made with
 * FinalHttp. Written for this project from the way the app's network code uses it.
 */
package net.tsz.afinal.http;

/**
 * Receives the outcome of one {@link net.tsz.afinal.FinalHttp} request, on the main thread.
 * Exactly one of the two methods is called per request. Both do nothing here, so subclasses
 * may call super.
 *
 * @param <T> the type the response text is handed over as (the text is always a String)
 */
public abstract class AjaxCallBack<T> {

    /**
     * The server answered with a 2xx status; t is the response body decoded as UTF-8.
     */
    public void onSuccess(T t) {
    }

    /**
     * The request failed: errorNo is the HTTP status, or 0 when no response arrived at all;
     * strMsg says what went wrong.
     */
    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
