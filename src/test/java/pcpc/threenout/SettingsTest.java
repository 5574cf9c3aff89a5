/*
 * Tests SettingsActivity as opened from MainActivity, and the high scores that MainActivity keeps.
 * openSettings launches the main screen, taps the settings item and builds SettingsActivity from
 * the intent that tap started; pref, row, text and click then reach a preference and its laid-out
 * row in the fragment's list. Results travel back when the settings result code is handed to the
 * main screen with receiveResult. High scores arrive through score, which calls the engine
 * callback on its own thread, and are read back from the taoHighScores preferences.
 */
package pcpc.threenout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pcpc.threenout.MenuTest.idle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroupAdapter;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The settings screen, opened from the main screen's menu; a tall screen shows every row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SettingsTest
{
    MainActivity main;
    SettingsActivity settings;
    Intent intent;

    void openSettings()
    {
        main = StartTest.launch().get();
        idle();
        Toolbar toolbar = main.findViewById(androidx.appcompat.R.id.action_bar);
        toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0);
        // The intent the main screen started is reused, so SettingsActivity starts as it would
        // from the menu and receiveResult can answer that request.
        intent = shadowOf(main).getNextStartedActivityForResult().intent;
        // setup() brings SettingsActivity up to resumed before the rows are read.
        settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        idle();
    }

    Preference pref(String key)
    {
        // m_TaoPrefFrag is the activity's preference fragment; a key that is not in it gives null.
        return settings.m_TaoPrefFrag.findPreference(key);
    }

    View row(String key)
    {
        RecyclerView list = settings.m_TaoPrefFrag.getListView();
        // Maps the preference to its adapter position and takes that row's view holder. Only bound
        // rows have one, which is why the class asks for a screen 1200dp tall.
        int position = ((PreferenceGroupAdapter) list.getAdapter()).getPreferenceAdapterPosition(pref(key));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    String text(String key, int id)
    {
        // Reads a TextView inside the row, such as the high-score value or the standard summary.
        return ((TextView) row(key).findViewById(id)).getText().toString();
    }

    void click(String key)
    {
        // Clicks the row as a user would, so the preference's own click handling and change
        // listeners run.
        row(key).performClick();
        idle();
    }

    @Test
    public void rowsShowTheirStateAndAGameChangeStartsANewGameBackOnTheMainScreen()
    {
        openSettings();
        // Starting state: audio on, white cubes, a cube count of 12 with a minimum of 6, and no
        // high score, shown as n/a.
        assertEquals(R.mipmap.ic_music_notes, shadowOf(pref("pref_audioOn_key").getIcon()).getCreatedFromResId());
        assertEquals("White", pref("pref_cubeColor_key").getSummary().toString());
        assertEquals(6, ((androidx.preference.SeekBarPreference) pref("pref_cubeCourt_key")).getMin());
        assertEquals(12, ((androidx.preference.SeekBarPreference) pref("pref_cubeCourt_key")).getValue());
        assertEquals("n/a", text("pref_highScore_key", R.id.highscore_pref_id));

        click("pref_audioOn_key");
        // Turning audio off swaps the icon and sets RESULT_OK as the activity's result.
        assertEquals(R.mipmap.ic_music_notes_not, shadowOf(pref("pref_audioOn_key").getIcon()).getCreatedFromResId());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());

        click("pref_numPlayers_key");
        assertEquals(R.mipmap.ic_people, shadowOf(pref("pref_numPlayers_key").getIcon()).getCreatedFromResId());
        // Changing the number of players also changes the game-play row's summary to Tandem and
        // sets TAO_GAME_RESET as the result.
        assertEquals("Tandem", text("pref_gamePlay_key", android.R.id.summary));
        assertEquals(MainActivity.TAO_GAME_RESET, shadowOf(settings).getResultCode());

        // Up closes the screen, and the main screen starts a new game with the result.
        Toolbar toolbar = settings.findViewById(androidx.appcompat.R.id.action_bar);
        // The up button has no id, so it is found as the toolbar's first AppCompatImageButton.
        View up = MenuTest.findByClass(toolbar, "AppCompatImageButton");
        up.performClick();
        assertTrue(settings.isFinishing());
        // No game has been started on the main screen yet, so a game after the result below comes
        // from TAO_GAME_RESET.
        assertFalse(NativeLibraryInterface.getGameState());
        // Hands the settings activity's result code to the main screen as the answer to its
        // request.
        shadowOf(main).receiveResult(intent, shadowOf(settings).getResultCode(), null);
        assertTrue(NativeLibraryInterface.getGameState());
    }

    @Test
    public void colorDialogMovesTheCheckMarkAndOkStoresTheColorButCancelDoesNot()
    {
        openSettings();
        click("pref_cubeColor_key");
        Dialog dialog = MenuTest.shownDialog(settings, "ColorPrefDialog");
        Button white = dialog.findViewById(R.id.whiteButton_id);
        Button red = dialog.findViewById(R.id.redButton_id);
        // The chosen color's button carries the check mark and the other buttons show empty text.
        assertEquals("\u2713", white.getText().toString());
        red.performClick();
        assertEquals("", white.getText().toString());
        assertEquals("\u2713", red.getText().toString());
        MenuTest.press(dialog, DialogInterface.BUTTON_POSITIVE);
        // OK writes the choice, which the summary and the icon then show.
        assertEquals("Red", pref("pref_cubeColor_key").getSummary().toString());
        assertEquals(R.mipmap.ic_actionbar_red_play, shadowOf(pref("pref_cubeColor_key").getIcon()).getCreatedFromResId());

        click("pref_cubeColor_key");
        dialog = MenuTest.shownDialog(settings, "ColorPrefDialog");
        assertEquals("\u2713", ((Button) dialog.findViewById(R.id.redButton_id)).getText().toString());
        dialog.findViewById(R.id.blueButton_id).performClick();
        // Cancel discards the blue choice: the summary and the stored int both stay red.
        MenuTest.press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Red", pref("pref_cubeColor_key").getSummary().toString());
        assertEquals(ColorPreference.COLOR_RED, PreferenceManager.getDefaultSharedPreferences(settings).getInt("pref_cubeColor_key", 0));
    }

    @Test
    public void onlyAStrictlyHigherScoreIsStoredAndAnnouncedPerLevel() throws Exception
    {
        main = StartTest.launch().get();
        // A first novice score of 120 is stored as the string 120 and announced in
        // HighScoreDialog.
        score(false, 120);
        assertEquals("120", highScores().getString("pref_noviceHighScore_key", null));
        Dialog dialog = MenuTest.shownDialog(main, "HighScoreDialog");
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("120"));
        MenuTest.press(dialog, DialogInterface.BUTTON_POSITIVE);

        // An equal score and a lower one change nothing and show no dialog, so only a strictly
        // higher score counts.
        score(false, 120);
        score(false, 90);
        assertEquals("120", highScores().getString("pref_noviceHighScore_key", null));
        assertNull(MenuTest.shownDialog(main, "HighScoreDialog"));

        // Expert scores have their own key; storing 50 leaves the novice 120 in place.
        score(true, 50);
        assertEquals("50", highScores().getString("pref_expertHighScore_key", null));
        assertEquals("120", highScores().getString("pref_noviceHighScore_key", null));
    }

    @Test
    public void highScoreRowShowsTheLevelsScoreWhileGamePlayIsOn()
    {
        openSettings();
        // Written directly to the store, before game play is turned on.
        highScores().edit().putString("pref_noviceHighScore_key", "120").commit();
        click("pref_gamePlay_key");
        // With game play on at novice level, the row shows the novice score. The expert level has
        // no score yet, so it shows n/a, and with game play off it shows n/a again.
        assertEquals("120", text("pref_highScore_key", R.id.highscore_pref_id));
        click("pref_playLevel_key");
        assertEquals("n/a", text("pref_highScore_key", R.id.highscore_pref_id));
        click("pref_playLevel_key");
        click("pref_gamePlay_key");
        assertEquals("n/a", text("pref_highScore_key", R.id.highscore_pref_id));
    }

    /** The engine reports a finished game from its own thread. */
    static void score(boolean expert, int score) throws InterruptedException
    {
        // The callback runs on a separate thread; join waits for it, and idle then runs whatever
        // it posted to the main looper, such as the dialog.
        Thread engine = new Thread(() -> NativeLibraryInterface.gameScoreCallback(expert, score));
        engine.start();
        engine.join();
        idle();
    }

    static SharedPreferences highScores()
    {
        // Read through MainActivity's static context, so the activity must have been created
        // first.
        return MainActivity.m_AppContext.getSharedPreferences("taoHighScores", Context.MODE_PRIVATE);
    }
}
