package pcpc.threenout;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;

/*****
*
*	Name:		HighScoreDialog
*
*	Description:
*		This is the class that implements the high score dialog.
*
*		We are a member of the DialogFragment class, which is part of Android OS
*		Dialog Class.
*
*		This class reinterprets the onCreateDialog() abstract method, and handles
*		the click on the button to dismiss the dialog.
*
*****/
public class HighScoreDialog
	extends DialogFragment
	implements DialogInterface.OnClickListener
{
    /*****
    *
    *	Name:		onCreateDialog
    *
    *	Description:
    *		This method builds the High Score Dialog and returns it.  The score
    *		shown is the stored high score for the current PlayLevel setting.
    *
    *****/
    @Override
    public Dialog onCreateDialog(
		Bundle savedInstanceState
		)
    {
		//	Get access to the preferences/settings
		SharedPreferences userGameScores =
			MainActivity.m_AppContext.getSharedPreferences("taoHighScores", Context.MODE_PRIVATE);

		//	Get a string representing the high score
		boolean bExpertPlayLevel =
			PreferenceManager.getDefaultSharedPreferences(MainActivity.m_AppContext)
				.getBoolean("pref_playLevel_key", false);
		// Shows the score for the level currently selected, with "n/a" if none is stored.
		String pref_score;
		// A true pref_playLevel_key means expert, and false or missing means novice.
		if (bExpertPlayLevel)
		{
			// High scores are stored as strings in the separate taoHighScores file, not in the
			// default preferences.
			pref_score =
				userGameScores.getString("pref_expertHighScore_key", "n/a");
		}
		else
		{
			pref_score =
				userGameScores.getString("pref_noviceHighScore_key", "n/a");
		}

    	//	Build a Dialog using the AlertDialog builder
        AlertDialog.Builder builder =
        	new AlertDialog.Builder(getActivity(), R.style.TaoDialogTheme);
        builder.setTitle(R.string.highscore_title);
        builder.setIcon(R.mipmap.ic_actionbar_white_play);
        // The text announces a new high score, so the new score has to be stored before this
        // dialog is shown.
        builder.setMessage("You just scored " + pref_score + " points.  That's a new Three 'N Out High Score!");
		builder.setPositiveButton(R.string.ok, this);
        // Return the AlertDialog object
        return builder.create();
    }

    /*****
    *
    *	Name:		onClick
    *
    *	Description:
    *		This method overwrites the no-action reaction to a dialog button
    *		being clicked.
    *
    *****/
    @Override
	public void onClick(
		DialogInterface dialog,
		int which
		)
    {
		NativeLibraryInterface.playClip(8);
	}
}
