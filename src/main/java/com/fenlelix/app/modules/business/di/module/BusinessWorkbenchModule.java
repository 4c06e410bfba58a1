/*
 * Binds the check-code view and model for one activity scope: the constructor's CheckCodeView is
 * returned as is, and an injected BusinessWorkbenchModel is exposed as CheckCodeModel.
 */
package com.fenlelix.app.modules.business.di.module;

import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.modules.business.contract.CheckCodeContract;
import com.fenlelix.app.modules.business.model.BusinessWorkbenchModel;

import dagger.Module;
import dagger.Provides;

@ActivityScope
@Module
public class BusinessWorkbenchModule {

    private CheckCodeContract.CheckCodeView view;

    public BusinessWorkbenchModule(CheckCodeContract.CheckCodeView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CheckCodeContract.CheckCodeView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    CheckCodeContract.CheckCodeModel provideModel(BusinessWorkbenchModel model) {
        return model;
    }
}
