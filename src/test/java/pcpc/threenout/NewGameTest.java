package pcpc.threenout;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static pcpc.threenout.MenuTest.press;
import static pcpc.threenout.MenuTest.shownDialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The New Game menu item, tapped in the action bar. */
@RunWith(RobolectricTestRunner.class)
public class NewGameTest
{
    @Test
    public void newGameStartsAtOnceAsksDuringAGameAndDoesNothingDuringAPlay()
    {
        MainActivity activity = StartTest.launch().get();
        MenuTest.idle();
        View newGame = activity.findViewById(R.id.action_newgame);
        View surface = activity.findViewById(R.id.tao_glsurfaceview);
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0);

        // No game on: one starts at once.
        assertFalse(NativeLibraryInterface.getGameState());
        newGame.performClick();
        assertNull(shownDialog(activity, "NewGameDialog"));
        assertTrue(NativeLibraryInterface.getGameState());

        // During a play: nothing.
        surface.dispatchTouchEvent(touch);
        newGame.performClick();
        assertNull(shownDialog(activity, "NewGameDialog"));
        assertTrue(NativeLibraryInterface.getPlayState());

        // A game on: the dialog asks. A touch under it starts a play, so that a new game shows as
        // the play ending: Cancel keeps it, Yes ends it.
        surface.dispatchTouchEvent(touch);
        newGame.performClick();
        Dialog dialog = shownDialog(activity, "NewGameDialog");
        assertNotNull(dialog.findViewById(R.id.newgame_titleTextView));
        surface.dispatchTouchEvent(touch);
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(NativeLibraryInterface.getPlayState());

        surface.dispatchTouchEvent(touch);
        newGame.performClick();
        dialog = shownDialog(activity, "NewGameDialog");
        surface.dispatchTouchEvent(touch);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(NativeLibraryInterface.getPlayState());
        assertTrue(NativeLibraryInterface.getGameState());
    }
}
