/*
 * Stand-in for the Umeng community SDK's listener types. Written for this project from the way
 * the app implements and calls them.
 */
package com.umeng.comm.core.listeners;

import com.umeng.comm.core.nets.Response;

/**
 * Holder of the callback types community calls answer with.
 */
public class Listeners {

    private Listeners() {
    }

    /** Gets the result of one fetch. */
    public abstract static class SimpleFetchListener<T> {
        public abstract void onComplete(T result);
    }

    /** Told when a community request starts and how it ended. */
    public interface CommListener {
        void onStart();

        void onComplete(Response response);
    }
}
