package pcpc.threenout;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/*****
*
*	Name:		HelpDialog
*
*	Description:
*		This is the class that implements the Help information dialog.
*
*		We are a member of the DialogFragment class, which is part of Android OS
*		Dialog Class.
*
*		This class reinterprets the onCreateDialog() abstract method, and handles
*		the click on the button to dismiss the dialog.
*
*****/
public class HelpDialog
	extends DialogFragment
	implements DialogInterface.OnClickListener
{
    /*****
    *
    *	Name:		onCreateDialog
    *
    *	Description:
    *		This method builds the Help Dialog and returns it.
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
        builder.setView(inflater.inflate(R.layout.help_dialog, null));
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
