package com.brarito.person.dragger.component;

import com.brarito.person.dragger.module.ActivityModule;

import dagger.internal.Preconditions;

/**
 * Dagger component for activities. The component declares no inject methods and no provisions,
 * so it holds no providers or injectors; building it only checks that an AppComponent was given.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * The builder is not kept, because the component has nothing to wire. appComponent only has to
   * pass the check in build.
   */
  private DaggerActivityComponent(Builder builder) {}

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builder for the component. appComponent must be supplied before build, and the activityModule
   * call is optional. Each setter returns this so the calls can be chained.
   */
  public static final class Builder {
    /**
     * Held only so build can check that it was set. Nothing reads it afterwards.
     */
    private AppComponent appComponent;

    private Builder() {}

    public ActivityComponent build() {
      // Building without an AppComponent fails here with IllegalStateException, as in
      // DaggerFragmentComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // A null module is still rejected with NullPointerException, even though the instance is
      // then discarded.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * This is required, and build throws if it is never called. Calling it again replaces the
     * earlier value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
