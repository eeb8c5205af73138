/*
 * Presenter base that holds its view only weakly, so getView returns null after detachView or once
 * the view is collected, and callers must check for it.
 */
package com.zenvizo.basefile;

import java.lang.ref.WeakReference;

public abstract class BaseMvpPresenter<V extends BaseMvpView> implements BasePresenter<V> {

    private WeakReference<V> reference;

    @Override
    public void attachView(V view) {
        reference = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (reference != null) {
            reference.clear();
            reference = null;
        }
    }

    public V getView() {
        return reference == null ? null : reference.get();
    }
}
