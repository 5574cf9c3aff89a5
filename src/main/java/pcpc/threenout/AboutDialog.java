package pcpc.threenout;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/*****
*
*	Name:		AboutDialog
*
*	Description:
*		This is the class that implements the About information dialog.
*
*		We are a member of the DialogFragment class, which is part of Android OS
*		Dialog Class.
*
*		This class reinterprets the onCreateDialog() abstract method, and handles
*		the click on the button to dismiss the dialog.
*
*****/
public class AboutDialog
	extends DialogFragment
	implements DialogInterface.OnClickListener
{
    /*****
    *
    *	Name:		onCreateDialog
    *
    *	Description:
    *		This method builds the About Dialog and returns it.
    *
    *****/
    @Override
    public Dialog onCreateDialog(
		Bundle savedInstanceState
		)
    {
    	//	Build a Dialog using the AlertDialog builder
        AlertDialog.Builder builder =
        	new AlertDialog.Builder(getActivity(), R.style.TaoDialogTheme);
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(inflater.inflate(R.layout.about_dialog, null));
        // Passing this as the listener sends the OK click to onClick below. The AlertDialog
        // dismisses itself after the listener returns, so onClick does not have to close it.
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
		// Only plays the click clip. Clip 8 is the same one every other dialog button in the app
		// plays, so change it everywhere or nowhere.
		NativeLibraryInterface.playClip(8);
	}
}
