/*
 * Callbacks a view receives for an empty result and for a network failure.
 */
package com.dorromex.singlegroup.base;

public interface BaseView {

    void onEmpty();

    void onNetError();
}
