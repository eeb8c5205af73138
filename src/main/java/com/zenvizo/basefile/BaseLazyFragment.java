package com.zenvizo.basefile;

/**
 * A BaseFragment whose LazyInit runs once, the first time it is shown.
 */
public abstract class BaseLazyFragment<P extends BaseMvpPresenter> extends BaseFragment<P> {
    private boolean lazyInitDone = false;

    @Override
    public void onResume() {
        super.onResume();
        if (!lazyInitDone && !isHidden()) {
            lazyInitDone = true;
            LazyInit();
        }
    }

    public abstract void LazyInit();
}
