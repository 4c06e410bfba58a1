/*
 * Pairs a view that only exposes its Activity with a model that declares no operations.
 */
package com.fenlelix.app.modules.user.contract;

import android.app.Activity;

import com.fenlelix.app.core.mvp.IModel;
import com.fenlelix.app.core.mvp.IView;

public interface EmptyContract {

    interface EmptyView extends IView {
        Activity getActivity();
    }


    interface EmptyModel extends IModel {

    }

}
