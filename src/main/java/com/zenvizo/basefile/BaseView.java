/*
 * Empty marker type that ties a view to its presenter type.
 */
package com.zenvizo.basefile;

public interface BaseView<P extends BaseMvpPresenter> {
}
