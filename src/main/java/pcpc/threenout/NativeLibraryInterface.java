/*
 * Bridges the Java game screen and the native "threenout" library. The static block loads the
 * library the first time the class is used, so it is loaded before any native method runs. The
 * native methods carry setup, rendering, touch, settings and sound calls into native code. The
 * score path runs from gameScoreCallback through setHighScorePreference, which compares the score
 * with the stored best and may show a dialog. That path reads the static activity and
 * MainActivity.m_AppContext, so both must be set before a score arrives.
 */
package pcpc.threenout;

import android.content.Context;
import android.content.SharedPreferences;

public class NativeLibraryInterface
{
    static
    {
        System.loadLibrary("threenout");
    }

    /**
     * Shared by every instance and replaced by each constructor call; the high score dialog is
     * shown on whichever activity was set last.
     */
    static MainActivity m_MainActivity;

    NativeLibraryInterface(MainActivity activity)
    {
        m_MainActivity = activity;
    }

    /**
     * Any failure here is swallowed, such as a stored value that is not a number or a null
     * activity, so no score is written.
     */
    public static void setHighScorePreference(boolean bExpert, int iScore)
    {
        try {
            // We need an Editor object to make preference changes.
            SharedPreferences preferences = MainActivity.m_AppContext.getSharedPreferences("taoHighScores", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();

            // If the new score is greater than the old score, store it
            if (bExpert)
            {
                String oldScoreStr = preferences.getString("pref_expertHighScore_key", "n/a");
                int iOldScore = Integer.valueOf(oldScoreStr != "n/a" ? oldScoreStr : "0");
                // For example, a stored "40" and a score of 55 store "55" and show the dialog,
                // while a score of 40 changes nothing.
                if (iScore > iOldScore)
                {
                    NativeLibraryInterface.playClip(6);
                    editor.putString("pref_expertHighScore_key", String.valueOf(iScore));
                    // Commits before showing the dialog, so the new score is kept even if the
                    // dialog cannot be shown.
                    editor.commit();
                    // Launch the 'High Score' dialog
                    new HighScoreDialog().show(m_MainActivity.getSupportFragmentManager(), "HighScoreDialog");
                }
            }
            else
            {
                String oldScoreStr = preferences.getString("pref_noviceHighScore_key", "n/a");
                int iOldScore = Integer.valueOf(oldScoreStr != "n/a" ? oldScoreStr : "0");
                if (iScore > iOldScore)
                {
                    NativeLibraryInterface.playClip(6);
                    editor.putString("pref_noviceHighScore_key", String.valueOf(iScore));
                    editor.commit();
                    // Launch the 'High Score' dialog
                    new HighScoreDialog().show(m_MainActivity.getSupportFragmentManager(), "HighScoreDialog");
                }
            }
        }
        catch (Exception e)
        {
            // Something went seriously wrong
        }
    }

    // Callback for game score
    public static void gameScoreCallback(boolean bExpertPlay, int iGameScore)
    {
        // Does nothing beyond passing the values on to setHighScorePreference.
        setHighScorePreference(bExpertPlay, iGameScore);
    }

    public static native void initTao(int iCubeSize);
    public static native void createEngine();
    public static native void createBufferQueueAudioPlayer();
    public static native void setsize(int iWidth, int iHeight);
    public static native void resize(int iWidth, int iHeight);
    public static native void newGame();
    public static native void touchEvent(float fX, float fY);
    public static native void render();
    public static native void initGl();
    public static native void setGameSetting(int iSetting, int iValue);
    public static native boolean getPlayState();
    public static native boolean getGameState();
    public static native void playClip(int iClip);
}
