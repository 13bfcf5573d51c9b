/*
 * Checks a fresh start of WelcomeActivity: it shows the privacy dialog, and confirming that dialog
 * leads to an update dialog whose cancel button starts the code login screen.
 */
package com.brarito.person;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.brarito.person.ui.activity.LoginForCodeActivity;
import com.brarito.person.ui.activity.WelcomeActivity;
import com.brarito.person.ui.fragment.NormalDialogFragment2;
import com.brarito.person.ui.fragment.UpdateDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends BackendTestBase {

    @Test
    public void firstRunShowsThePrivacyDialog() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Runs the work posted to the main looper, so the dialog fragment has been added before it
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        NormalDialogFragment2 dialog = fragment(activity, NormalDialogFragment2.class);
        TextView title = dialog.getDialog().findViewById(R.id.tv_title);
        assertEquals("个人信息保护指引", title.getText().toString());
    }

    @Test
    public void agreeingChecksForAnUpdateThenClosingItGoesToCodeLogin() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        click(fragment(activity, NormalDialogFragment2.class).getDialog().findViewById(R.id.tv_confirm));

        // The update dialog appears only after the update check has been answered, so the fragment
        // and then its dialog are each polled for.
        waitFor(() -> fragment(activity, UpdateDialogFragment.class) != null);
        UpdateDialogFragment update = fragment(activity, UpdateDialogFragment.class);
        waitFor(() -> update.getDialog() != null);
        TextView title = update.getDialog().findViewById(R.id.tv_title);
        assertEquals("发现新版本 V3.6.0", title.getText().toString());

        click(update.getDialog().findViewById(R.id.tv_cancel));
        // Cancelling the update starts code login directly; no other screen comes between.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginForCodeActivity.class.getName(), next.getComponent().getClassName());
    }
}
