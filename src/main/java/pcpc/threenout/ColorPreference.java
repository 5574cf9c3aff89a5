package pcpc.threenout;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.preference.DialogPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceViewHolder;

/**
 * A dialog preference holding one of the nine cube colors. The chosen color is kept in
 * m_iGameColor and persisted as an int. The summary and the swatch are both derived from it.
 */
public class ColorPreference
	extends DialogPreference
	implements Preference.OnPreferenceChangeListener
{
	/**
	 * These values are ARGB ints with full alpha. They are matched by exact equality in the
	 * switches here and in ColorPreferenceDialogFragment, so each must stay distinct. A stored
	 * value not in this list has no summary and no check mark.
	 */
	public static final int COLOR_WHITE = 0xfff0f0f0;
	public static final int COLOR_YELLOW = 0xfffff01f;
	public static final int COLOR_ORANGE = 0xffff5f1f;
	public static final int COLOR_RED = 0xffff1818;
	public static final int COLOR_GREEN = 0xff39ff14;
	public static final int COLOR_BLUE = 0xff4d4dff;
	public static final int COLOR_PURPLE = 0xff9457eb;
	public static final int COLOR_BROWN = 0xff805000;
	public static final int COLOR_BLACK = 0xff606060;
	//	Size of the color swatch bitmap shown in the preference widget
	private int BITMAP_WIDTH = 120;
	private int BITMAP_HEIGHT = 80;
	/**
	 * Mirrors the persisted color. Only onSetInitialValue and onPreferenceChange update it.
	 */
	private int m_iGameColor;
	private Bitmap m_colorBitmap;

    public ColorPreference (
		Context context,
		AttributeSet attrs
		)
    {
		super(context, attrs);

		//	Make sure we're using the class specific resources
		setDialogTitle(R.string.pref_cubeColor_dialogTitle);
		setNegativeButtonText(R.string.cancel);
		setPositiveButtonText(R.string.ok);
		setDialogLayoutResource(R.layout.color_pref_dialog);
        // Set the layout to use for the preference in main view
		setWidgetLayoutResource(R.layout.color_pref);
		// The preference listens to its own changes. This lets the dialog's callChangeListener
		// land in onPreferenceChange, which stores and persists the color.
		setOnPreferenceChangeListener(this);

    }	//	+that -----------------------------------------------------------------


	/**
	 * Fixed to the same layout set in the constructor. Any later setDialogLayoutResource call is
	 * ignored by the dialog fragment, which asks this method.
	 */
	@Override
	public int getDialogLayoutResource ()
	{
		return R.layout.color_pref_dialog;
	}


   /*****
    *
    *	Name:		onBindViewHolder (PreferenceViewHolder)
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

		// The swatch is rebuilt on every bind, so it always reflects the current m_iGameColor.
		createColorBitmap();
		updateColorPreferenceWidgetView(view.itemView);
	}	//	+that -----------------------------------------------------------------


	/*****
	*
	*	Name: 		onSetInitialValue
	*
	*	Description:
	*		Reads the stored cube color from the default shared preferences,
	*		falling back to white, and persists it for this preference.
	*
	*****/
    @Override
	protected void onSetInitialValue (
		Object defaultValue
		)
	{
		// Needs MainActivity.m_AppContext to be set before preferences are built. The stored value
		// is read directly, and defaultValue is never used.
		SharedPreferences prefs =
			PreferenceManager.getDefaultSharedPreferences(
									MainActivity.m_AppContext
									);
		m_iGameColor = prefs.getInt("pref_cubeColor_key", COLOR_WHITE);
		// Writes the value back so the persisted int exists even on first run, when it falls back
		// to white.
		persistInt(m_iGameColor);
	}	//	+that -----------------------------------------------------------------


	/*****
	*
	*	Name:		onGetDefaultValue
	*
	*	Description:
	*		Returns the default value declared for this preference, or white
	*		if none is declared.
	*
	*****/
	@Override
	protected Object onGetDefaultValue (
		TypedArray typedArray,
		int index
		)
	{
		// Falls back to white when the XML declares no default.
		return (typedArray.getInteger(index, ColorPreference.COLOR_WHITE));
	}	//	+that -----------------------------------------------------------------


	/*****
    *
    *	Name:		createColorBitmap
    *
    *	Description:
    *		This little method is used to build the bitmap that we'll use
    *		to draw the colored box in the preferences preference.
    *
    *****/
	void createColorBitmap (
		)
	{
		int[] colorBitmap;

		// One int per pixel, so 120 * 80 = 9600 entries.
		colorBitmap = new int[BITMAP_WIDTH * BITMAP_HEIGHT];

		for (int idx = 0; idx < BITMAP_HEIGHT; idx++)
		{
			for (int idx2 = 0; idx2 < BITMAP_WIDTH; idx2++)
			{
				// Row-major order: row 1, column 0 lands at index 1 * 120 + 0 = 120.
				colorBitmap[idx * BITMAP_WIDTH + idx2] = m_iGameColor;
			}
		}

		m_colorBitmap =
			Bitmap.createBitmap(colorBitmap,
								BITMAP_WIDTH,
								BITMAP_HEIGHT,
								Bitmap.Config.ARGB_8888);
	}	//	+that -----------------------------------------------------------------


	/*****
    *
    *	Name:		updateColorPreferenceWidgetView
    *
    *	Description:
    *		This is the method that sets the widget view each time the
    *		preference view is bound.
    *
    *****/
	void updateColorPreferenceWidgetView (
		View view
		)
	{
		ImageView colorPrefImageView;

		colorPrefImageView =
			view.findViewById(R.id.color_pref_id);

		// The color_pref widget layout must contain color_pref_id, or findViewById returns null
		// here.
		colorPrefImageView.setImageBitmap(m_colorBitmap);
	}	//	+that -----------------------------------------------------------------


	/*****
    *
    *	Name:		setColorPreferenceSummary
    *
    *	Description:
    *		This method is use to update the preference summary for the
    *		ColorPreference.
    *
    *****/
	void setColorPreferenceSummary (
		Preference pref
	    )
	{
		// Maps the color back to its display name. The cases must stay in step with the constants
		// above.
		switch (m_iGameColor)
		{
			case COLOR_WHITE:
			{
                pref.setSummary(R.string.color_white);
				break;
			}

			case COLOR_YELLOW:
			{
                pref.setSummary(R.string.color_yellow);
				break;
			}

			case COLOR_ORANGE:
			{
                pref.setSummary(R.string.color_orange);
				break;
			}

			case COLOR_RED:
			{
                pref.setSummary(R.string.color_red);
				break;
			}

			case COLOR_GREEN:
			{
                pref.setSummary(R.string.color_green);
				break;
			}

			case COLOR_BLUE:
			{
                pref.setSummary(R.string.color_blue);
				break;
			}

			case COLOR_PURPLE:
			{
                pref.setSummary(R.string.color_purple);
				break;
			}

			case COLOR_BROWN:
			{
                pref.setSummary(R.string.color_brown);
				break;
			}

			case COLOR_BLACK:
			{
                pref.setSummary(R.string.color_black);
				break;
			}

			default:
			{
				Log.e("TAO", "ColorPreference.setColorPreferenceSummary: Unknown cubeColor.  "
							+"Unable to set Preference Summary.");
				break;
			}
		}
	}	//	+that -----------------------------------------------------------------


	/*****
    *
    *	Name:		setGameColor
    *
    *	Description:
    *		This method updates the value of the color of the game.  Pretty
    *		simple...
    *
    *****/
	void setGameColor (
		int iColor
		)
	{
		m_iGameColor = iColor;
	}	//	+that -----------------------------------------------------------------


	/*****
    *
    *	Name:		getGameColor
    *
    *	Description:
    *		This little method returns the value of the color of the game.
    *
    *****/
	public int getGameColor (
		)
	{
		return (m_iGameColor);
	}	//	+that -----------------------------------------------------------------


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

		final SavedState myState = new SavedState(superState);
		// Copies the persisted int, with white if none, into the saved state.
		myState.value = getPersistedInt(ColorPreference.COLOR_WHITE);
		return (myState);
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

		return;
	}	//	+that -----------------------------------------------------------------


   /*****
    *
    *	Name:		onPreferenceChange
    *
    *	Description:
    *		We gave ourselves (the ColorPreference) this listener
    *		in the constructor using the Preference method
    *		setOnPreferenceChangeListener.  The new color is stored,
    *		the summary is updated and the color is persisted.
    *
    *****/
	@Override
    public boolean onPreferenceChange (
		Preference preference,
		Object newValue
		)
	{
		// The new value must be an Integer. Any other type throws on this cast before anything is
		// stored.
		setGameColor((int)newValue);
		setColorPreferenceSummary(preference);
	    // Always returns true, so the framework also accepts the change.
	    persistInt(m_iGameColor);

		return (true);
	}	//	+that -----------------------------------------------------------------



	/*****
	 *
	 *	Name:		SavedState
	 *
	 *	Description:
	 *		This class is used to save the state of the ColorPreference before
	 *		it is destroyed and re-created.
	 *
	 *****/
	private static class SavedState
		extends BaseSavedState
	{
		// Member that holds the int for this ColorPreference.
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

		public static final Parcelable.Creator<SavedState> CREATOR =
				new Parcelable.Creator<SavedState>()
				{
					public SavedState createFromParcel (
						Parcel in
						)
					{
						return (new SavedState(in));
					}

					public SavedState[] newArray (
						int size
						)
					{
						return (new SavedState[size]);
					}
				};
	}	//	+that -----------------------------------------------------------------
}	//	+that =======================================================================
