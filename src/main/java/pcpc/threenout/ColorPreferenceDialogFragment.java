package pcpc.threenout;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceDialogFragmentCompat;
import androidx.preference.PreferenceManager;

/**
 * The color picker shown for ColorPreference. The pending choice lives here and reaches the
 * preference only when the dialog closes with OK.
 */
public class ColorPreferenceDialogFragment
	extends PreferenceDialogFragmentCompat
	implements View.OnClickListener,
				DialogInterface.OnClickListener
{
	/**
	 * The color currently checked in the dialog. Clicks change it, but Cancel discards it.
	 */
	private int m_iCubeColor;
	private Button m_whiteButton;
	private Button m_yellowButton;
	private Button m_orangeButton;
	private Button m_redButton;
	private Button m_greenButton;
	private Button m_blueButton;
	private Button m_purpleButton;
	private Button m_brownButton;
	private Button m_blackButton;


	/**
	 * ARG_KEY is how the base class finds the preference again. getPreference() fails if the
	 * fragment is created without it.
	 */
	public static ColorPreferenceDialogFragment newInstance (
		String key
	    )
	{
		final ColorPreferenceDialogFragment dialogFragment =
			new ColorPreferenceDialogFragment();
		final Bundle bundle = new Bundle(1);

		bundle.putString(ARG_KEY, key);
		dialogFragment.setArguments(bundle);

		return (dialogFragment);
	}	//	+that -----------------------------------------------------------------


	/*****
    *
    *	Name:		onCreate
    *
    *	Description:
    *		This is a boiler plate override of the onCreate method in order for
    *		us to set the initial value of the cube color.
    *
    *****/
    @Override
	public void onCreate (
		Bundle savedInstance
		)
    {
		//	Retrieve the setting for the dialog we are associated with.
		//	Update our member with the result.
		SharedPreferences sharedPreferences =
	        PreferenceManager.getDefaultSharedPreferences(getActivity());
		// Read before super.onCreate so the check mark can be placed as soon as the view is bound.
		// A fragment that is created again keeps the choice that was pending before.
		m_iCubeColor = (null != savedInstance)
			? savedInstance.getInt("m_iCubeColor")
			: sharedPreferences.getInt("pref_cubeColor_key", ColorPreference.COLOR_WHITE);

		//	Don't forget to call the android super class
		super.onCreate(savedInstance);
    }	//	+that -----------------------------------------------------------------


	@Override
	public void onSaveInstanceState (
		Bundle outState
		)
	{
		super.onSaveInstanceState(outState);
		outState.putInt("m_iCubeColor", m_iCubeColor);
	}	//	+that -----------------------------------------------------------------


    /*****
    *
    *	Name:		onCreateDialog (Bundle)
    *
    *	Description:
    *		We create a dialog with the title and button strings from our
    *		Preference, register ourselves as the ok/cancel listener, and
    *		inflate and bind the color_pref_dialog layout as its view.
    *
    *****/
	@Override
	public Dialog onCreateDialog (
		Bundle passedInInstance
		)
	{
		final FragmentActivity parentActivity = getActivity();
		AlertDialog.Builder builder =
			new AlertDialog.Builder(parentActivity, R.style.TaoDialogPrefTheme);
		View contentView;

		// Title and button texts come from the ColorPreference constructor, not from this layout.
		builder.setTitle(getPreference().getDialogTitle());
		builder.setNegativeButton(getPreference().getNegativeButtonText(), this);
		builder.setPositiveButton(getPreference().getPositiveButtonText(), this);

		//	Inflate and get the view to add to the dialog.  Don't provide
        //	a parent to give us more of a layout
		contentView = onCreateDialogView(parentActivity);
		if (null != contentView)
		{
			//	Inflate the content view and store the button, etc references so that
            //	we can easily set colors, etc
			onBindDialogView(contentView);
			builder.setView(contentView);
		}

		//	Return the AlertDialog object
		return (builder.create());
	}	//	+that -----------------------------------------------------------------


	@Override
	protected View onCreateDialogView (
		Context context
		)
	{
        // The superclass result is discarded. The view is inflated again from the preference's
        // layout so it has no parent.
        super.onCreateDialogView(context);

		int layoutId = getPreference().getDialogLayoutResource();
		LayoutInflater inflater = LayoutInflater.from(context);
		return inflater.inflate(layoutId, null);
	}


	/*****
	 *
	 *	Name: onBindDialogView
	 *
	 *	Description:
	 *		Stores the color buttons, registers us as their click listener and
	 *		marks the currently selected color.
	 *
	 *****/
	@Override
	protected void onBindDialogView (
		View view
		)
	{
		//	Let the super class bind the dialog view first.
		super.onBindDialogView(view);

		// All nine button ids must exist in color_pref_dialog, or the setOnClickListener calls
		// throw.
		m_whiteButton = view.findViewById(R.id.whiteButton_id);
		m_whiteButton.setOnClickListener(this);
		m_redButton = view.findViewById(R.id.redButton_id);
		m_redButton.setOnClickListener(this);
		m_orangeButton = view.findViewById(R.id.orangeButton_id);
		m_orangeButton.setOnClickListener(this);
		m_yellowButton = view.findViewById(R.id.yellowButton_id);
		m_yellowButton.setOnClickListener(this);
		m_greenButton = view.findViewById(R.id.greenButton_id);
		m_greenButton.setOnClickListener(this);
		m_blueButton = view.findViewById(R.id.blueButton_id);
		m_blueButton.setOnClickListener(this);
		m_purpleButton = view.findViewById(R.id.purpleButton_id);
		m_purpleButton.setOnClickListener(this);
		m_brownButton = view.findViewById(R.id.brownButton_id);
		m_brownButton.setOnClickListener(this);
		m_blackButton = view.findViewById(R.id.blackButton_id);
		m_blackButton.setOnClickListener(this);

		//	Update the highlighted preference
		selectColorPreference();
	}	//	+that -----------------------------------------------------------------


	/*****
    *
    *	Name:		onClick (View)
    *
    *	Description:
    *		This method is called when one of the color buttons is clicked.
    *		It moves the check mark to the clicked button and remembers the
    *		chosen color.
    *
    *****/
	@Override
    public void onClick (
		View view
		)
	{
		//	Play the click clip
		NativeLibraryInterface.playClip(8);

		//	Correctly toggle the "check mark" display
		unSelectColorPreference();
		((Button)view).setText(R.string.check_mark);

		// This switch must run after the unselect call above. That call finds the button to clear
		// from the old m_iCubeColor, so updating the color first would clear the wrong button. An
		// unknown id leaves the color unchanged, though its button already shows the check mark.
		switch (view.getId())
		{
			case R.id.whiteButton_id:
			{
				m_iCubeColor = ColorPreference.COLOR_WHITE;
				break;
			}

			case R.id.yellowButton_id:
			{
				m_iCubeColor = ColorPreference.COLOR_YELLOW;
				break;
			}

			case R.id.orangeButton_id:
			{
				m_iCubeColor = ColorPreference.COLOR_ORANGE;
				break;
			}

			case R.id.redButton_id:
			{
				m_iCubeColor = ColorPreference.COLOR_RED;
				break;
			}

			case R.id.greenButton_id:
			{
				m_iCubeColor = ColorPreference.COLOR_GREEN;
				break;
			}

			case R.id.blueButton_id:
			{
				m_iCubeColor = ColorPreference.COLOR_BLUE;
				break;
			}

			case R.id.purpleButton_id:
			{
				m_iCubeColor = ColorPreference.COLOR_PURPLE;
				break;
			}

			case R.id.brownButton_id:
			{
				m_iCubeColor = ColorPreference.COLOR_BROWN;
				break;
			}

			case R.id.blackButton_id:
			{
				m_iCubeColor = ColorPreference.COLOR_BLACK;
				break;
			}

			default:
			{
				Log.e("TAO", "ColorPreferenceDialogFragment.onClick:  "
							+"Unknown Button event received.");
				break;
			}
		}
	}	//	+that -----------------------------------------------------------------


	/*****
	 *
	 *	Name: selectColorPreference
	 *
	 *	Description:
	 *		Based upon the value of the member m_iCubeColor, select the correct
	 *		color Button display template.
	 *
	 *****/
	void selectColorPreference(
		)
	{
		// Exactly one button carries the check mark. A stored color outside the nine constants
		// leaves all buttons blank.
		switch (m_iCubeColor)
		{
			case ColorPreference.COLOR_WHITE:
			{
				m_whiteButton.setText(R.string.check_mark);
				break;
			}

			case ColorPreference.COLOR_YELLOW:
			{
				m_yellowButton.setText(R.string.check_mark);
				break;
			}

			case ColorPreference.COLOR_ORANGE:
			{
				m_orangeButton.setText(R.string.check_mark);
				break;
			}

			case ColorPreference.COLOR_RED:
			{
				m_redButton.setText(R.string.check_mark);
				break;
			}

			case ColorPreference.COLOR_GREEN:
			{
				m_greenButton.setText(R.string.check_mark);
				break;
			}

			case ColorPreference.COLOR_BLUE:
			{
				m_blueButton.setText(R.string.check_mark);
				break;
			}

			case ColorPreference.COLOR_PURPLE:
			{
				m_purpleButton.setText(R.string.check_mark);
				break;
			}

			case ColorPreference.COLOR_BROWN:
			{
				m_brownButton.setText(R.string.check_mark);
				break;
			}

			case ColorPreference.COLOR_BLACK:
			{
				m_blackButton.setText(R.string.check_mark);
				break;
			}

			default:
			{
				Log.e("TAO", "ColorPreferenceDialogFragment.selectColorPreference: Invalid color value. "
							+" No Button to select.");
				break;
			}
		}
	}	//	+that -----------------------------------------------------------------


	/*****
	 *
	 *	Name: unSelectColorPreference
	 *
	 *	Description:
	 *		Based upon the value of the member m_iCubeColor, un-select the currently
	 *		selected color Button display template.
	 *
	 *****/
	void unSelectColorPreference(
		)
	{
		// Clears only the button for the current color, since at most one is checked.
		switch (m_iCubeColor)
		{
			case ColorPreference.COLOR_WHITE:
			{
				m_whiteButton.setText(R.string.empty_string);
				break;
			}

			case ColorPreference.COLOR_YELLOW:
			{
				m_yellowButton.setText(R.string.empty_string);
				break;
			}

			case ColorPreference.COLOR_ORANGE:
			{
				m_orangeButton.setText(R.string.empty_string);
				break;
			}

			case ColorPreference.COLOR_RED:
			{
				m_redButton.setText(R.string.empty_string);
				break;
			}

			case ColorPreference.COLOR_GREEN:
			{
				m_greenButton.setText(R.string.empty_string);
				break;
			}

			case ColorPreference.COLOR_BLUE:
			{
				m_blueButton.setText(R.string.empty_string);
				break;
			}

			case ColorPreference.COLOR_PURPLE:
			{
				m_purpleButton.setText(R.string.empty_string);
				break;
			}

			case ColorPreference.COLOR_BROWN:
			{
				m_brownButton.setText(R.string.empty_string);
				break;
			}

			case ColorPreference.COLOR_BLACK:
			{
				m_blackButton.setText(R.string.empty_string);
				break;
			}

			default:
			{
				Log.e("TAO", "ColorPreferenceDialogFragment.unSelectColorPreference:  Invalid color value. "
							+" No Button to un-select.");
				break;
			}
		}
	}	//	+that -----------------------------------------------------------------


	/*****
    *
    *	Name:		onDialogClosed (boolean)
    *
    *	Description:
    *		This call back is triggered when the dialog is closed.  If the
    *		positive button was used, the chosen color is handed to the
    *		preference.
    *
    *****/
	@Override
	public void onDialogClosed (
		boolean positiveResult
		)
	{
		//	Play the button click clip
		NativeLibraryInterface.playClip(8);

		// Cancel keeps the stored color. OK goes through the preference's change listener, which
		// persists it and updates the summary.
		if (positiveResult)
		{
			//	Notify the preference's change listener of the new color.
			getPreference().callChangeListener(m_iCubeColor);
		}
	}	//	+that -----------------------------------------------------------------
}	//	+that =======================================================================
