package com.fenlelix.app.core.mvp;

/**
 * A contract's view: what every presenter may ask of its screen.
 */
public interface IView {

    void showLoading();

    void stopLoading();

    void showMessage(String message);
}
