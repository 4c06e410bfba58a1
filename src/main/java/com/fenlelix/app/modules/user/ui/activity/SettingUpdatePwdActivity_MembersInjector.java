/*
 * Supplies the reset-password screen's presenter: injectMembers takes one from the provider and
 * passes it to the base class helper, which stores it in the activity's mPresenter.
 */
package com.fenlelix.app.modules.user.ui.activity;

import com.fenlelix.app.core.base.BaseToolbarActivity_MembersInjector;
import com.fenlelix.app.modules.user.presenter.UpdatePwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingUpdatePwdActivity_MembersInjector implements MembersInjector<SettingUpdatePwdActivity> {
  private final Provider<UpdatePwdPresenter> mPresenterProvider;

  public SettingUpdatePwdActivity_MembersInjector(Provider<UpdatePwdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingUpdatePwdActivity> create(
      Provider<UpdatePwdPresenter> mPresenterProvider) {
    return new SettingUpdatePwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingUpdatePwdActivity instance) {
    // The provider is queried on every injection, so whether the presenter is new or shared
    // depends on how the provider is scoped.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
