package com.brarito.person.service.entity;

import android.app.Activity;

/**
 * An entry of the home screen grid: icon, title, the screen it opens and the count of
 * unprocessed items shown as a badge.
 */
public class WorkItemEntity {

    private int type;
    private String name;
    private int icon;
    /**
     * The screen this entry opens. It may be any Activity subclass.
     */
    private Class<? extends Activity> clazz;
    /**
     * The constructor does not set this, so it starts at 0 and a new entry has no unprocessed
     * items until setUnProcessCount is called.
     */
    private int unProcessCount;

    public WorkItemEntity(int type, String name, int icon, Class<? extends Activity> clazz) {
        this.type = type;
        this.name = name;
        this.icon = icon;
        this.clazz = clazz;
    }

    public int getIcon() {
        return icon;
    }

    public Class<? extends Activity> getClazz() {
        return clazz;
    }

    public int getUnProcessCount() {
        return unProcessCount;
    }

    public void setUnProcessCount(int unProcessCount) {
        this.unProcessCount = unProcessCount;
    }
}
