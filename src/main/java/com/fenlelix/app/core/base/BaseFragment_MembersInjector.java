package com.fenlelix.app.core.base;

/**
 * Writes the presenter into the field that BaseFragment declares.
 */
public final class BaseFragment_MembersInjector {

  private BaseFragment_MembersInjector() {
  }

  public static <P> void injectMPresenter(BaseFragment<P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
