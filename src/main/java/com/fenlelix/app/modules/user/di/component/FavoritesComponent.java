/*
 * Assembles a FavoritesPresenter from the app-wide repository manager and the view held by
 * FavoritesModule, then passes it to a FavoritesActivity. The caller sets both dependencies on the
 * Builder, calls build(), then calls inject(activity). Nothing is resolved at build time: the
 * repository manager and the view are read from the stored objects only when inject runs.
 */
package com.fenlelix.app.modules.user.di.component;

import com.fenlelix.app.core.base.BaseToolbarActivity_MembersInjector;
import com.fenlelix.app.core.di.component.AppComponent;
import com.fenlelix.app.modules.user.di.module.FavoritesModule;
import com.fenlelix.app.modules.user.model.FavoriteModel;
import com.fenlelix.app.modules.user.presenter.FavoritesPresenter;
import com.fenlelix.app.modules.user.ui.activity.FavoritesActivity;

import dagger.internal.Preconditions;

/**
 * the favourites screen's component (AppComponent + FavoritesModule), kept as source in the form Dagger generates; the
 * screen calls builder() on it by this name. Each injection builds a new model and presenter.
 */
public final class FavoritesComponent {
  /**
   * Never null after construction, because Builder.build refuses to run without it; it supplies
   * the view and passes the model through provideModel.
   */
  private final FavoritesModule favoritesModule;

  /**
   * Consulted on each injection for its repository manager, which every new FavoriteModel is built
   * on.
   */
  private final AppComponent appComponent;

  private FavoritesComponent(Builder builder) {
    this.favoritesModule = builder.favoritesModule;
    this.appComponent = builder.appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order: the repository manager is fetched and wrapped in a new FavoriteModel, the model goes
   * through provideModel, then the view is read. A null at any step throws NullPointerException
   * with the given message, so a module created with a null view fails here at inject time, not in
   * build().
   */
  private FavoritesPresenter getFavoritesPresenter() {
    return new FavoritesPresenter(
        Preconditions.checkNotNull(favoritesModule.provideModel(new FavoriteModel(
            Preconditions.checkNotNull(appComponent.repositoryManager(),
                "Cannot return null from a non-@Nullable component method"))),
            "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(favoritesModule.provideView(),
            "Cannot return null from a non-@Nullable @Provides method"));
  }

  public void inject(FavoritesActivity activity) {
    injectFavoritesActivity(activity);
  }

  /**
   * Only the presenter is given to the base toolbar activity's injector; the same activity
   * reference is returned.
   */
  private FavoritesActivity injectFavoritesActivity(FavoritesActivity instance) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, getFavoritesPresenter());
    return instance;
  }

  public static final class Builder {
    private FavoritesModule favoritesModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both checks run before construction so neither field can be null. A missing module is
     * reported before a missing AppComponent.
     */
    public FavoritesComponent build() {
      if (favoritesModule == null) {
        throw new IllegalStateException(FavoritesModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new FavoritesComponent(this);
    }

    /**
     * A null argument throws NullPointerException at once; a second call replaces the earlier
     * module.
     */
    public Builder favoritesModule(FavoritesModule favoritesModule) {
      this.favoritesModule = Preconditions.checkNotNull(favoritesModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
