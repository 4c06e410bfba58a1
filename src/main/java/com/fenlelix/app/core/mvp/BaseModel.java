/*
 * Keeps the repository manager a model gets its Retrofit services from. BasePresenter.onDestroy
 * calls onDestroy, which drops that reference, so a model is not used after it.
 */
package com.fenlelix.app.core.mvp;

import com.fenlelix.app.core.integration.IRepositoryManager;

/**
 * Models reach the server through the repository manager.
 */
public class BaseModel implements IModel {

    protected IRepositoryManager mRepositoryManager;

    public BaseModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
