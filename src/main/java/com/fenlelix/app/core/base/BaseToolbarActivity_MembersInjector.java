package com.fenlelix.app.core.base;

/**
 * Writes the presenter into the field that BaseToolbarActivity declares.
 */
public final class BaseToolbarActivity_MembersInjector {

  private BaseToolbarActivity_MembersInjector() {
  }

  public static <P> void injectMPresenter(BaseToolbarActivity<P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
