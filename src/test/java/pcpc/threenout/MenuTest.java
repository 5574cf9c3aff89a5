/*
 * Tests the main screen's options menu and the dialogs and screen it opens, and holds helpers that
 * other tests share. idle runs the main looper's pending work, findByClass finds a view by class
 * name, shownDialog finds a showing dialog fragment by tag, and press clicks an alert dialog
 * button. Each test launches MainActivity afresh in launch, after the menu key is turned off so
 * that the toolbar shows its overflow button.
 */
package pcpc.threenout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewConfiguration;

/** The options menu, opened as on a device without a menu key: through the overflow button. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest
{
    MainActivity activity;
    Toolbar toolbar;

    @Before
    public void launch()
    {
        // Set before launch, so the activity is built as on a device without a menu key.
        ShadowViewConfiguration.setHasPermanentMenuKey(false);
        activity = StartTest.launch().get();
        idle();
        toolbar = activity.findViewById(androidx.appcompat.R.id.action_bar);
    }

    static void idle()
    {
        // Runs every task queued on the main looper, such as fragment commits and posted
        // callbacks, before the test reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View findByClass(View view, String simpleName)
    {
        // A depth-first search by simple class name: the first match in child order wins, and null
        // means none. It is used for toolbar views that have no id.
        if (view.getClass().getSimpleName().equals(simpleName)) return view;
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                View found = findByClass(((ViewGroup) view).getChildAt(i), simpleName);
                if (found != null) return found;
            }
        }
        return null;
    }

    boolean openOverflowShowsIcons() throws Exception
    {
        // Closed first, so the click below opens the menu afresh and the flag is read for this
        // opening.
        toolbar.hideOverflowMenu();
        findByClass(toolbar, "OverflowMenuButton").performClick();
        idle();
        Menu menu = toolbar.getMenu();
        // The flag is private to the menu class, so reflection reads it; it tells whether the
        // opened menu shows item icons.
        java.lang.reflect.Field icons = menu.getClass().getDeclaredField("mOptionalIconsVisible");
        icons.setAccessible(true);
        return (Boolean) icons.get(menu);
    }

    static Dialog shownDialog(androidx.fragment.app.FragmentActivity activity, String tag)
    {
        // Idled first, so a fragment shown just before is committed and its dialog created.
        idle();
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Null for a missing fragment, a fragment without a dialog, or a dialog already closed, so
        // a test can assert that nothing was shown.
        return fragment == null || fragment.getDialog() == null || !fragment.getDialog().isShowing()
                ? null : fragment.getDialog();
    }

    static void press(Dialog dialog, int button)
    {
        ((AlertDialog) dialog).getButton(button).performClick();
        // Idled so the click's dismissal has taken effect when the caller checks.
        idle();
    }

    @Test
    public void menuIsRefusedDuringAPlayAndOpensWithIconsOtherwise() throws Exception
    {
        // Starts a game without a GL context; the first down touch then starts a play.
        activity.m_TaoRenderer.onSurfaceChanged(null, 320, 400);
        GameSurfaceTest.touch(activity.findViewById(R.id.tao_glsurfaceview), MotionEvent.ACTION_DOWN);
        assertTrue(NativeLibraryInterface.getPlayState());
        // During the play, the overflow opens without its icons.
        assertFalse(openOverflowShowsIcons());

        // After a second down touch, the menu opens with icons and stays open.
        GameSurfaceTest.touch(activity.findViewById(R.id.tao_glsurfaceview), MotionEvent.ACTION_DOWN);
        assertTrue(openOverflowShowsIcons());
        assertTrue(toolbar.isOverflowMenuShowing());
    }

    @Test
    public void helpAndAboutShowTheirLayoutsAndSettingsOpensForAResult()
    {
        Menu menu = toolbar.getMenu();

        menu.performIdentifierAction(R.id.action_help, 0);
        Dialog help = shownDialog(activity, "HelpDialog");
        assertNotNull(help.findViewById(R.id.help_rulesTextView_id));
        press(help, DialogInterface.BUTTON_POSITIVE);
        assertFalse(help.isShowing());

        menu.performIdentifierAction(R.id.action_about, 0);
        Dialog about = shownDialog(activity, "AboutDialog");
        assertNotNull(about.findViewById(R.id.about_versionTextView_id));
        press(about, DialogInterface.BUTTON_POSITIVE);
        assertFalse(about.isShowing());

        menu.performIdentifierAction(R.id.action_settings, 0);
        // Settings is started for a result, which the main screen later matches by this request
        // code.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SettingsActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(MainActivity.TAO_SETTINGS_REQUEST_CODE, started.requestCode);
    }
}
