/*
 * View contract that gives presenters a Context to work with.
 */
package com.zenvizo.basefile;

import android.content.Context;

public interface BaseMvpView<P extends BaseMvpPresenter> extends BaseView<P> {

    Context getMvpContext();
}
