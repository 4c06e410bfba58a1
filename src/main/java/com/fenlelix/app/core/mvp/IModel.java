package com.fenlelix.app.core.mvp;

/**
 * A contract's model.
 */
public interface IModel {

    void onDestroy();
}
