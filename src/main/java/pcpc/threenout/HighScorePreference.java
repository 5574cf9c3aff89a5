package pcpc.threenout;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceViewHolder;

/*****
*
*    Name:        HighScorePreference.java
*
*    Description:
*        A Preference entry that shows the stored high score for the current
*        PlayLevel, read from the pref_expertHighScore_key and
*        pref_noviceHighScore_key values.
*
*****/
public class HighScorePreference
	extends Preference
{
	/**
	 * Set only in onBindViewHolder, so it stays null until the preference is first bound.
	 */
	TextView	m_highScoreTextView;


	public HighScorePreference (
		Context context,
		AttributeSet attrs
		)
	{
		super(context, attrs);

		//	Make sure we're using the class specific resources
		setWidgetLayoutResource(R.layout.high_score);
	}	//	+that -----------------------------------------------------------------


	/*****
	 *
	 *	Name: 		onBindViewHolder (PreferenceViewHolder)
	 *
	 *	Description:
	 *		This method is the updated version of onBindView() in the Preferences library
	 *		method.  In it, we need to be sure to call the parent class method, and then
	 *		add whatever it is we want to add to the view.
	 *
	 *****/
	@Override
	public void onBindViewHolder (
		PreferenceViewHolder view
		)
	{
		super.onBindViewHolder(view);

		// The high_score widget layout must contain highscore_pref_id.
		m_highScoreTextView =
			view.itemView.findViewById(R.id.highscore_pref_id);

		//	Set up the shared preferences we need to get the score with
		SharedPreferences prefs = MainActivity.m_AppContext.getSharedPreferences("taoHighScores", Context.MODE_PRIVATE);
		// Scores are shown only when pref_gamePlay_key is true. Otherwise the text is forced to
		// "n/a" whatever is stored.
		boolean bGamePlay =
			PreferenceManager
				.getDefaultSharedPreferences(getContext())
				.getBoolean("pref_gamePlay_key", false);
		boolean bExpertPlayLevel =
			PreferenceManager
				.getDefaultSharedPreferences(getContext())
				.getBoolean("pref_playLevel_key", false);
		//	Default the score to n/a, then update if we can find one
		String pref_score = "n/a";

		// Each branch sets the text explicitly, since a recycled view may still hold a previous
		// score.
		if (bGamePlay)
		{
			if (bExpertPlayLevel)
			{
				pref_score = prefs.getString("pref_expertHighScore_key", pref_score);
				m_highScoreTextView.setText(pref_score);
			}
			else
			{
				pref_score = prefs.getString("pref_noviceHighScore_key", pref_score);
				m_highScoreTextView.setText(pref_score);
			}
		}
		//	If we didn't have the correct game on, we just need to make sure the correct
		//		string is used for all of the scores
		else
		{
			m_highScoreTextView.setText(pref_score);
		}
	}	//	+that -----------------------------------------------------------------


	/*****
	 *
	 *	Name:		setHighScoreTextView
	 *
	 *	Description:
	 *		Directly updates the text view with the given score string.
	 *
	 *****/
	public void setHighScoreTextView (
		String newScore
	    )
	{
		// Must only be called after the preference has been bound once, or m_highScoreTextView is
		// null.
		m_highScoreTextView.setText(newScore);
	}	//	+that -----------------------------------------------------------------


	/*****
	*
	*	The next two methods are boiler plate for saving and restoring the
	*		preference's instance state.  No value of our own is stored here.
	*
	*****/
	@Override
	protected Parcelable onSaveInstanceState ()
	{
		final Parcelable superState = super.onSaveInstanceState();
		// A persistent preference is rebuilt from storage, so only the superclass state is kept.
		if (isPersistent())
		{
			// No need to save instance state since it's persistent
			return (superState);
		}

		return (new SavedState(superState));
	}	//	+that -----------------------------------------------------------------


	@Override
	protected void onRestoreInstanceState (
		Parcelable state
		)
	{
		// An exact class match is required, so only state built by onSaveInstanceState above is
		// unwrapped.
		if ( (state == null) || (!state.getClass().equals(SavedState.class)) )
		{
			// Didn't save state for us in onSaveInstanceState
			super.onRestoreInstanceState(state);
			return;
		}

		SavedState myState = (SavedState) state;
		super.onRestoreInstanceState(myState.getSuperState());
	}	//	+that -----------------------------------------------------------------


	/*****
	 *
	 *	Name:		SavedState
	 *
	 *	Description:
	 *		This class is used to save the state of the HighScorePreference before
	 *		it is destroyed and re-created.
	 *
	 *****/
	private static class SavedState
		extends BaseSavedState
	{
		int value;

		/**
		 * Reads fields in the same order writeToParcel writes them: superclass state first, then
		 * value.
		 */
		public SavedState (
			Parcel source
			)
		{
			super(source);
			value = source.readInt();
		}

		public SavedState (
			Parcelable superState
			)
		{
			super(superState);
		}

		@Override
		public void writeToParcel (
			Parcel dest,
			int flags
			)
		{
			super.writeToParcel(dest, flags);
			dest.writeInt(value);
		}

		@SuppressWarnings("UnusedDeclaration")
		public static final Parcelable.Creator<SavedState> CREATOR =
				new Parcelable.Creator<SavedState>()
				{
					public SavedState createFromParcel(
						Parcel in
						)
					{
						return (new SavedState(in));
					}

					public SavedState[] newArray(
						int size
						)
					{
						return (new SavedState[size]);
					}
				};
	}	//	+that -----------------------------------------------------------------
}	//	+that =======================================================================
