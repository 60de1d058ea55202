package com.ixnemex.framwork.base;

/**
 * Callback that hands a result (a picked Uri, a drawable id, loaded data) back to its caller.
 */
public interface AbstractListener<T> {

    void onResult(T result);
}
