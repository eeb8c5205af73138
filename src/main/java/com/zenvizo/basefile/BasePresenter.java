/*
 * Contract for binding a presenter to its view and releasing it.
 */
package com.zenvizo.basefile;

public interface BasePresenter<V extends BaseMvpView> {

    void attachView(V view);

    void detachView();
}
