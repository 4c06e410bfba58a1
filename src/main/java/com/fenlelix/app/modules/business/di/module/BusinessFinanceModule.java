/*
 * Binds the office-finance screen for one activity scope. The view passed to the constructor is
 * handed out as OfficeFinanceView, and the injected BusinessFinanceModel is exposed through the
 * OfficeFinanceModel interface.
 */
package com.fenlelix.app.modules.business.di.module;

import com.fenlelix.app.core.di.scope.ActivityScope;
import com.fenlelix.app.modules.business.contract.OfficeFinanceContract;
import com.fenlelix.app.modules.business.model.BusinessFinanceModel;

import dagger.Module;
import dagger.Provides;

@ActivityScope
@Module
public class BusinessFinanceModule {

    /**
     * Set once by the constructor and returned unchanged by provideView.
     */
    private OfficeFinanceContract.OfficeFinanceView view;

    public BusinessFinanceModule(OfficeFinanceContract.OfficeFinanceView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    OfficeFinanceContract.OfficeFinanceView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    OfficeFinanceContract.OfficeFinanceModel provideModel(BusinessFinanceModel model) {
        return model;
    }
}
