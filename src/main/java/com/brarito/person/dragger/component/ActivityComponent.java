package com.brarito.person.dragger.component;

import com.brarito.person.dragger.module.ActivityModule;

import dagger.Component;

/**
 * Activity-level component, built by BaseActivity.getActivityComponent(). No activity injects
 * through it: the screens keep their presenters in fragments, which use FragmentComponent.
 */
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
}
