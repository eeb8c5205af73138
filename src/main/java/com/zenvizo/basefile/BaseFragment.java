/*
 * Base fragment that ties layout inflation, view binding, a presenter and the RxBus event bus to
 * the fragment's view lifecycle. onCreateView inflates the subclass layout, binds views, creates
 * and attaches the presenter and registers with RxBus before calling init, so init can already use
 * bound views and the presenter; onDestroyView detaches, unregisters and unbinds again.
 */
package com.zenvizo.basefile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenvizo.utils.RxBus;

public abstract class BaseFragment<P extends BaseMvpPresenter> extends Fragment implements BaseMvpView<P> {

    private P presenter;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // createPresenter may return null; then nothing is attached and getPresenter returns null.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }

        RxBus.get().register(this);
        init(savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }

        RxBus.get().unregister(this);
        unbinder.unbind();
    }

    @Override
    public Context getMvpContext() {
        // Returns the hosting activity, which is null while the fragment is not attached.
        return getActivity();
    }

    public abstract int getLayoutId();

    public abstract void init(Bundle savedInstanceState);

    public abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }
}
