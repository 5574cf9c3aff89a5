/*
 * Shows the game's settings screen, copies each stored preference into the native game through
 * NativeLibraryInterface.setGameSetting, and keeps each preference's icon and summary in step with
 * its value. The activity hosts a TaoPreferenceFragment and listens for shared-preference changes
 * while it is resumed. For each change it plays a clip, sets the activity result to TAO_GAME_RESET
 * for level, player-count and game-play keys, and passes the key to the fragment's
 * onUpdatePreferenceFromFragment. The fragment's onCreate pushes the stored settings to the native
 * side; after that, changes reach it through the listener.
 */
package pcpc.threenout;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.SeekBarPreference;
import androidx.preference.SwitchPreferenceCompat;

public class SettingsActivity extends AppCompatActivity
                    implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * These six constants are only used here as the first argument to setGameSetting, where they
     * select which native setting the second argument sets.
     */
    static final int TAO_AUDIO_ON = 0;
    static final int TAO_PLAY_LEVEL = 1;
    static final int TAO_NUM_PLAYER = 2;
    static final int TAO_GAME_PLAY = 3;
    static final int TAO_CUBE_COLOR = 4;
    static final int TAO_COURT_SIZE = 5;
    /**
     * Created in onCreate before the listener is registered, because onSharedPreferenceChanged
     * calls through it for every key.
     */
    TaoPreferenceFragment m_TaoPrefFrag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // AppCompat needs its view factory installed before super.onCreate inflates any views, so
        // these delegate calls come first.
        getDelegate().installViewFactory();
        getDelegate().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The default result. onSharedPreferenceChanged replaces it with TAO_GAME_RESET when a
        // setting that affects the game changes.
        setResult(RESULT_OK);
        // getSupportActionBar is used without a null check, so the activity's theme must provide
        // an action bar.
        ActionBar actionBar = getDelegate().getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        // Display the fragment as the main content.
        m_TaoPrefFrag = new TaoPreferenceFragment();
        // commit() is asynchronous, so the fragment's onCreate, which pushes the settings to the
        // native side, runs after this method returns, not inside it.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content,
                m_TaoPrefFrag).commit();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // onResume registers again and onPause unregisters, so changes are only heard while the
        // activity is in the foreground.
        prefs.registerOnSharedPreferenceChangeListener(this);
    }
    @Override
    protected void onPostCreate (Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Forwarded to the AppCompat delegate after the platform's own post-create step.
        getDelegate().onPostCreate(savedInstanceState);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Re-register the listener that "onPause" removes:
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.registerOnSharedPreferenceChangeListener(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.unregisterOnSharedPreferenceChangeListener(this);
    }
    @Override
    protected void onStop() {
        super.onStop();
        // The delegate is stopped and, in onDestroy, destroyed after the matching super call.
        getDelegate().onStop();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        getDelegate().onDestroy();
        // System.gc only requests a collection; nothing here waits for it or depends on it.
        System.gc();
    }
    // Fix the screen orientation:
    public void fixScreenOrientation(boolean isTablet) {
        // Changing the requested orientation can recreate the activity when the current
        // orientation differs.
        if (isTablet) {
            // Force a landscape orientation:
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        else {
            // Force a portrait orientation:
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
    // Set the proper preference icon and summary, given a particular 32 bit color and a valid
    // preference object:
    static void setPreferenceIcon(Preference aPreference, int nColor) {
        // Each of the nine ColorPreference constants maps to its own play icon and color name; any
        // other value leaves the icon and summary as they were. For example, COLOR_RED gives
        // ic_actionbar_red_play and the color_red summary.
        switch (nColor) {
            case ColorPreference.COLOR_GREEN:
                aPreference.setIcon(R.mipmap.ic_actionbar_green_play);
                aPreference.setSummary(R.string.color_green);
                break;
            case ColorPreference.COLOR_BLUE:
                aPreference.setIcon(R.mipmap.ic_actionbar_blue_play);
                aPreference.setSummary(R.string.color_blue);
                break;
            case ColorPreference.COLOR_BLACK:
                aPreference.setIcon(R.mipmap.ic_actionbar_black_play);
                aPreference.setSummary(R.string.color_black);
                break;
            case ColorPreference.COLOR_BROWN:
                aPreference.setIcon(R.mipmap.ic_actionbar_brown_play);
                aPreference.setSummary(R.string.color_brown);
                break;
            case ColorPreference.COLOR_PURPLE:
                aPreference.setIcon(R.mipmap.ic_actionbar_purple_play);
                aPreference.setSummary(R.string.color_purple);
                break;
            case ColorPreference.COLOR_RED:
                aPreference.setIcon(R.mipmap.ic_actionbar_red_play);
                aPreference.setSummary(R.string.color_red);
                break;
            case ColorPreference.COLOR_ORANGE:
                aPreference.setIcon(R.mipmap.ic_actionbar_orange_play);
                aPreference.setSummary(R.string.color_orange);
                break;
            case ColorPreference.COLOR_YELLOW:
                aPreference.setIcon(R.mipmap.ic_actionbar_yellow_play);
                aPreference.setSummary(R.string.color_yellow);
                break;
            case ColorPreference.COLOR_WHITE:
                aPreference.setIcon(R.mipmap.ic_actionbar_white_play);
                aPreference.setSummary(R.string.color_white);
                break;
        }
    }
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Play toggle sound:
        if (!key.equals("pref_cubeColor_key"))
            NativeLibraryInterface.playClip(8);
        // Only these three keys set TAO_GAME_RESET, so the caller can tell a game-affecting change from
        // RESULT_OK. Color, audio and court size keep the earlier result.
        if (key.equals("pref_playLevel_key") || key.equals("pref_numPlayers_key") ||
                    key.equals("pref_gamePlay_key"))
            setResult(MainActivity.TAO_GAME_RESET);
        // The fragment updates the native setting, icon and summaries for this key; keys it does
        // not handle have no further effect.
        m_TaoPrefFrag.onUpdatePreferenceFromFragment (sharedPreferences, key);
    }
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem aMenuItem) {
        // The Up arrow finishes the activity, so the caller receives whichever result was set
        // last: RESULT_OK, or TAO_GAME_RESET after a game-affecting change.
        if (aMenuItem.getItemId() == android.R.id.home) {
            NativeLibraryInterface.playClip(8);
            finish();
            return true;
        }
        else
            return super.onOptionsItemSelected(aMenuItem);
    }
    public static class TaoPreferenceFragment extends PreferenceFragmentCompat {
        /**
         * Each preference field is looked up by key in onCreate and then used by
         * onUpdatePreferenceFromFragment; findPreference returns null for a key missing from the
         * XML.
         */
        private SwitchPreferenceCompat m_AudioOnPref;
        private ColorPreference m_CubeColorPref;
        private SwitchPreferenceCompat m_PlayLevelPref;
        private SeekBarPreference m_CubeCourtPref;
        private SwitchPreferenceCompat m_NumPlayerPref;
        private SwitchPreferenceCompat m_GamePlayPref;
        /**
         * Gets its text only from onUpdatePreferenceFromFragment, after a level or game-play
         * change; onCreate gives it none.
         */
        private HighScorePreference m_HighScorePref;
        @Override
        // This is called when XML containing the preferences are inflated by the library:
        public void onCreatePreferences(Bundle bundle, String rootKey) {
            // PreferenceFragmentCompat.onCreate calls this method, so once super.onCreate returns
            // the preferences exist and findPreference can find them.
            addPreferencesFromResource(R.xml.preferences);
        }
        @Override
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            // Retain the fragment across configuration changes:
            setRetainInstance(true);
            Context aContext = getActivity();
            // Get pointer the the "prefs" file for general settings:
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(aContext);
            // Check if audio is enabled:
            boolean boolVal = prefs.getBoolean("pref_audioOn_key", true);
            m_AudioOnPref = findPreference("pref_audioOn_key");
            if (boolVal) {
                NativeLibraryInterface.setGameSetting(TAO_AUDIO_ON, 1);
                m_AudioOnPref.setIcon(R.mipmap.ic_music_notes);
            }
            else {
                NativeLibraryInterface.setGameSetting(TAO_AUDIO_ON, 0);
                m_AudioOnPref.setIcon(R.mipmap.ic_music_notes_not);
            }
            // Set the cube color data:
            int nColor = prefs.getInt("pref_cubeColor_key", ColorPreference.COLOR_WHITE);
            m_CubeColorPref = findPreference("pref_cubeColor_key");
            setPreferenceIcon (m_CubeColorPref, nColor);
            // Set play level:
            boolVal = prefs.getBoolean("pref_playLevel_key", false);
            m_PlayLevelPref = findPreference("pref_playLevel_key");
            if (boolVal) {
                NativeLibraryInterface.setGameSetting(TAO_PLAY_LEVEL, 1);
                m_PlayLevelPref.setIcon(R.mipmap.ic_full_star);
            }
            else {
                NativeLibraryInterface.setGameSetting(TAO_PLAY_LEVEL, 0);
                m_PlayLevelPref.setIcon(R.mipmap.ic_half_star);
            }
            // Set court size:
            int nCourtSize = prefs.getInt("pref_cubeCourt_key", 12);
            m_CubeCourtPref = findPreference("pref_cubeCourt_key");
            if (m_CubeCourtPref != null) {
                m_CubeCourtPref.setMin(6);
                m_CubeCourtPref.setSeekBarIncrement(1);
                m_CubeCourtPref.setShowSeekBarValue(false);
                // setMin runs first, so setValue is held inside the new range; the native side
                // gets nCourtSize as read.
                m_CubeCourtPref.setValue(nCourtSize);
                m_CubeCourtPref.setAdjustable(true);
                NativeLibraryInterface.setGameSetting(TAO_COURT_SIZE, nCourtSize);
            }
            // Set number of players:
            boolVal = prefs.getBoolean("pref_numPlayers_key", false);
            m_NumPlayerPref = findPreference("pref_numPlayers_key");
            if (boolVal) {
                NativeLibraryInterface.setGameSetting(TAO_NUM_PLAYER, 1);
                m_NumPlayerPref.setIcon(R.mipmap.ic_people);
            }
            else {
                NativeLibraryInterface.setGameSetting(TAO_NUM_PLAYER, 0);
                m_NumPlayerPref.setIcon(R.mipmap.ic_person);
            }
            // Set game type between "Tandem" and "Skills":
            m_GamePlayPref = findPreference("pref_gamePlay_key");
            // boolVal now holds the game-play switch, so the player count is read again below to
            // pick the summaries.
            boolVal = prefs.getBoolean("pref_gamePlay_key", false);
            if (boolVal)
                NativeLibraryInterface.setGameSetting(TAO_GAME_PLAY, 1);
            else
                NativeLibraryInterface.setGameSetting(TAO_GAME_PLAY, 0);
            // Two players give the off summary tandem and one player gives skills; the on summary
            // is total either way.
            if (prefs.getBoolean("pref_numPlayers_key", false)) {
                m_GamePlayPref.setSummaryOff(getString(R.string.pref_gamePlay_tandem));
                m_GamePlayPref.setSummaryOn(getString(R.string.pref_gamePlay_total));
            }
            else {
                m_GamePlayPref.setSummaryOff(getString(R.string.pref_gamePlay_skills));
                m_GamePlayPref.setSummaryOn(getString(R.string.pref_gamePlay_total));
            }
            // The high-score preference is only looked up here; its text is set on later changes.
            m_HighScorePref = findPreference("pref_highScore_key");
        }
        @Override
        // This is called by the library to initialize a preference Dialog:
        public void onDisplayPreferenceDialog(@NonNull Preference aPref) {
            // Play toggle sound:
            NativeLibraryInterface.playClip(8);
            // ColorPreference is a custom preference, so the library's dialog handling is bypassed
            // and ColorPreferenceDialogFragment is shown instead.
            if (aPref instanceof ColorPreference) {
                ColorPreferenceDialogFragment aDialogFragment =
                        ColorPreferenceDialogFragment.newInstance(aPref.getKey());
                // Instructs DialogFragment to notify this PreferenceFragment of results
                aDialogFragment.setTargetFragment(this, 0);
                // Shown with the tag ColorPrefDialog through the parent fragment manager.
                aDialogFragment.show(getParentFragmentManager(), "ColorPrefDialog");
            }
            else
                super.onDisplayPreferenceDialog(aPref);
        }
        // Handler for SettingsActivity to call and update the parent Fragment:
        void onUpdatePreferenceFromFragment(SharedPreferences aPrefs, @NonNull String strPrefKey) {
            // Compares the key against each handled key in turn; the defaults used in each branch
            // match those used in onCreate.
            boolean boolVal;
            if (strPrefKey.equals("pref_audioOn_key")) {
                boolVal = aPrefs.getBoolean("pref_audioOn_key", true);
                if (boolVal) {
                    NativeLibraryInterface.setGameSetting (TAO_AUDIO_ON, 1);
                    m_AudioOnPref.setIcon(R.mipmap.ic_music_notes);
                }
                else {
                    NativeLibraryInterface.setGameSetting (TAO_AUDIO_ON, 0);
                    m_AudioOnPref.setIcon(R.mipmap.ic_music_notes_not);
                }
            }
            else if (strPrefKey.equals("pref_cubeColor_key")) {
                int nColor = aPrefs.getInt("pref_cubeColor_key", ColorPreference.COLOR_WHITE);
                SettingsActivity.setPreferenceIcon (m_CubeColorPref, nColor);
            }
            else if (strPrefKey.equals("pref_playLevel_key")) {
                // High scores live in a separate private file, taoHighScores, with one key per
                // play level; n/a stands in when a level has no stored score.
                // MainActivity.m_AppContext must be set before a level change arrives.
                SharedPreferences highPrefs = MainActivity.m_AppContext.
                        getSharedPreferences("taoHighScores",Context.MODE_PRIVATE);
                String strHighScore;
                boolVal = aPrefs.getBoolean("pref_playLevel_key", false);
                if (boolVal) {
                    NativeLibraryInterface.setGameSetting (TAO_PLAY_LEVEL, 1);
                    m_PlayLevelPref.setIcon(R.mipmap.ic_full_star);
                    strHighScore = highPrefs.getString("pref_expertHighScore_key","n/a");
                }
                else {
                    NativeLibraryInterface.setGameSetting (TAO_PLAY_LEVEL, 0);
                    m_PlayLevelPref.setIcon(R.mipmap.ic_half_star);
                    strHighScore = highPrefs.getString("pref_noviceHighScore_key","n/a");
                }
                // The score is only shown when the game-play switch is on; for example, switching
                // to expert with game play on shows the expert high score, and with it off shows
                // n/a.
                boolVal = aPrefs.getBoolean("pref_gamePlay_key", false);
                if (boolVal)
                    m_HighScorePref.setHighScoreTextView(strHighScore);
                else
                    m_HighScorePref.setHighScoreTextView("n/a");
            }
            else if (strPrefKey.equals("pref_cubeCourt_key")) {
                // Only the native court size is updated; the seek bar already shows the new value,
                // as the change came from it.
                int nCourtSize = aPrefs.getInt("pref_cubeCourt_key", 12);
                NativeLibraryInterface.setGameSetting (TAO_COURT_SIZE, nCourtSize);
            }
            else if (strPrefKey.equals("pref_numPlayers_key")) {
                // The player count changes which summary the game-play switch shows when off, so
                // both summaries are rewritten here.
                boolVal = aPrefs.getBoolean("pref_numPlayers_key",false);
                if (boolVal) {
                    NativeLibraryInterface.setGameSetting (TAO_NUM_PLAYER,1);
                    m_NumPlayerPref.setIcon(R.mipmap.ic_people);
                    m_GamePlayPref.setSummaryOff(getString(R.string.pref_gamePlay_tandem));
                    m_GamePlayPref.setSummaryOn(getString(R.string.pref_gamePlay_total));
                }
                else {
                    NativeLibraryInterface.setGameSetting (TAO_NUM_PLAYER,0);
                    m_NumPlayerPref.setIcon(R.mipmap.ic_person);
                    m_GamePlayPref.setSummaryOff(getString(R.string.pref_gamePlay_skills));
                    m_GamePlayPref.setSummaryOn(getString(R.string.pref_gamePlay_total));
                }
            }
            else if (strPrefKey.equals("pref_gamePlay_key")) {
                // Turning game play on shows the high score for the current level; turning it off
                // shows n/a, matching the level branch above.
                boolVal = aPrefs.getBoolean("pref_gamePlay_key", false);
                if (boolVal) {
                    NativeLibraryInterface.setGameSetting (TAO_GAME_PLAY, 1);
                    // Get pointer to the "highPrefs" file:
                    SharedPreferences highPrefs = MainActivity.m_AppContext.
                            getSharedPreferences("taoHighScores",Context.MODE_PRIVATE);
                    String strHighScore;
                    if (aPrefs.getBoolean("pref_playLevel_key", false))
                        strHighScore = highPrefs.getString("pref_expertHighScore_key","n/a");
                    else
                        strHighScore = highPrefs.getString("pref_noviceHighScore_key","n/a");
                    m_HighScorePref.setHighScoreTextView(strHighScore);
                }
                else {
                    NativeLibraryInterface.setGameSetting (TAO_GAME_PLAY, 0);
                    m_HighScorePref.setHighScoreTextView("n/a");
                }
                // The summaries are rewritten here as well, using the player count in the same way
                // as in onCreate.
                if (aPrefs.getBoolean("pref_numPlayers_key",false)) {
                    m_GamePlayPref.setSummaryOff(getString(R.string.pref_gamePlay_tandem));
                    m_GamePlayPref.setSummaryOn(getString(R.string.pref_gamePlay_total));
                }
                else {
                    m_GamePlayPref.setSummaryOff(getString(R.string.pref_gamePlay_skills));
                    m_GamePlayPref.setSummaryOn(getString(R.string.pref_gamePlay_total));
                }
            }
        }
    }
}
