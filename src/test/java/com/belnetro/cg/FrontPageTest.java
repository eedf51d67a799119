/*
 * Checks FrontPage's first screen and its back key, each test on a new activity from
 * AppTestBase.launch. The back-key test reads the stored preferences through prefs() after each
 * dialog button, which shows which button keeps the launch values and which resets them and stops
 * Services.
 */
package com.belnetro.cg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class FrontPageTest extends AppTestBase {

    @Test
    public void launchShowsStartPageAndItsButtonOpensCategoryList() throws Exception {
        FrontPage activity = launch(new Intent());
        assertTrue(shownFragment(activity) instanceof StartUpPage);

        tap(activity.findViewById(R.id.btn_kahaniya));
        finishBackgroundWork();

        assertTrue(shownFragment(activity) instanceof CategoryOfKahaniya);
        // The tap has stored list value 0, the category list, in the preferences that prefs()
        // reads.
        assertEquals(0, prefs().getInt("ListValue", -1));
    }

    @Test
    public void backKeyAsksBeforeExit() {
        // Launched as from a story list: sub-list 1 of category X.
        FrontPage activity = launch(new Intent().putExtra("SubList", 1).putExtra("Main_Cat", "X"));

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(" Do You Want to Exit ?", shadowOf(dialog).getTitle().toString());
        // The negative button keeps the app open, and the values from the launch extras stay
        // stored.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("X", prefs().getString("Category", null));
        assertEquals(1, prefs().getInt("ListValue", -1));

        // The second press confirms the exit: the stored values go back to an empty category and
        // list value 0, and Services is stopped.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("", prefs().getString("Category", null));
        assertEquals(0, prefs().getInt("ListValue", -1));
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(Services.class.getName(), stopped.getComponent().getClassName());
    }

    private static SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MySharedPref", 0);
    }
}
