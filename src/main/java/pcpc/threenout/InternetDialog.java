package pcpc.threenout;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/*****
*
*	Name:		InternetDialog
*
*	Description:
*		This is the class that implements the Internet information dialog.
*
*		We are a member of the DialogFragment class, which is part of Android OS
*		Dialog Class.
*
*		This class reinterprets the onCreateDialog() abstract method.  Dismissing
*		the dialog in any way shuts the app down.
*
*****/
public class InternetDialog
	extends DialogFragment
	implements DialogInterface.OnClickListener
{
    /*****
    *
    *	Name:		onCreateDialog
    *
    *	Description:
    *		This method builds the Internet Dialog and returns it.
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
        builder.setView(inflater.inflate(R.layout.internet_dialog, null));
        // Uses the platform's OK text rather than the app's own string.
        builder.setPositiveButton(android.R.string.ok, this);
        // Return the AlertDialog object
        return (builder.create());
    }	//	+that -----------------------------------------------------------------


    /*****
     *
     *	Name: onClick
     *
     *	Description:
     *		This method overwrites the no-action reaction to a dialog button
     *		being clicked.  When the user clicks 'ok', the app is finished and
     *		its process is killed.
     *
     *****/
    @Override
	public void onClick (
		DialogInterface dialog,
		int which
		 )
    {
	    //	Kill the app if OK is pressed
		NativeLibraryInterface.playClip(8);
		// Finishes every activity in the task, then kills the process, so nothing is left running
		// after this dialog.
		getActivity().finishAffinity();
		// Nothing after this line runs.
		android.os.Process.killProcess(android.os.Process.myPid());
	}	//	+that -----------------------------------------------------------------


	/*****
	 *
	 *	Name: onCancel
	 *
	 *	Description:
	 *		Shutdown the app instead of just hiding the window.
	 *
	 *****/
	@Override
	public void onCancel (
		DialogInterface dialog
		)
	{
	    //	Kill the app if the dialog is cancelled
		NativeLibraryInterface.playClip(8);
		// A back press or an outside touch arrives here instead of onClick. Every way of leaving
		// the dialog therefore ends the app the same way.
		getActivity().finishAffinity();
		android.os.Process.killProcess(android.os.Process.myPid());
	}	//	+that -----------------------------------------------------------------
}	//	+that =======================================================================
