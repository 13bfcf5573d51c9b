package com.brarito.person.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts activities. Callers often pass the application context, so a new task is requested
 * whenever the context is not an Activity.
 */
public class ActivityUtils {

    public static void switchTo(Context context, Class<?> clazz) {
        context.startActivity(getIntent(context, clazz));
    }

    /**
     * The bundle becomes the intent's extras, so the target reads it with getIntent().getExtras().
     */
    public static void switchTo(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = getIntent(context, clazz);
        if (bundle != null) {
            // With a null bundle the activity starts without extras.
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * String extras given as key, value pairs, e.g. switchTo(ctx, WebViewActivity.class, "title",
     * "协议", "url", url). A trailing key without a value is ignored.
     */
    public static void switchTo(Context context, Class<?> clazz, String... keyValues) {
        Intent intent = getIntent(context, clazz);
        // Pairs are read while a value follows the key. E.g. five strings give pairs (0,1) and
        // (2,3); the fifth is dropped.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            intent.putExtra(keyValues[i], keyValues[i + 1]);
        }
        context.startActivity(intent);
    }

    private static Intent getIntent(Context context, Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
