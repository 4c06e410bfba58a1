package com.fenlelix.app.core.di.component;

import com.fenlelix.app.core.integration.IRepositoryManager;

/**
 * App-wide component, built once by the Application and handed to every screen's component as
 * its dependency.
 */
public interface AppComponent {

    IRepositoryManager repositoryManager();
}
