package com.brarito.person.service;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * Keeps the open activities so that a logout can close all of them at once. BaseActivity adds
 * each activity in onCreate; there is no explicit removal, so activities that have already
 * finished are dropped from the stack whenever a new one is added.
 */
public class AppManager {

    private static Stack<Activity> activityStack;
    private static AppManager instance;

    private AppManager() {
    }

    /**
     * Lazy singleton with no locking; activities are only added and finished on the main thread.
     */
    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity1 = iterator.next();
            // Finished activities are pruned on every add, since nothing else removes them. The
            // iterator's remove is used because the stack is changed while looping.
            if (activity1.isFinishing() || activity1.isDestroyed()) {
                iterator.remove();
            }
        }
        activityStack.add(activity);
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        if (activityStack == null) {
            return;
        }
        // Entries that are already finishing are skipped, so finish is not called twice.
        for (Activity activity : activityStack) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared after finishing, so the next addActivity starts with an empty stack.
        activityStack.clear();
    }
}
