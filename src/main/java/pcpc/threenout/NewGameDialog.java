/*
 * Asks for confirmation before clearing the current game, with yes and cancel buttons. The host
 * activity must implement NewGameListener, since onCreateDialog casts it and throws otherwise.
 * Both buttons play the same clip, and only yes reports back to the listener.
 */
package pcpc.threenout;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class NewGameDialog extends DialogFragment implements DialogInterface.OnClickListener
{
    NewGameListener m_Listener = null;
    public interface NewGameListener
    {
        void onNewGameListenerClick(DialogFragment dialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState)
    {
        Activity activity = getActivity();
        // Set here rather than at attach time, so onClick relies on the dialog having been created
        // first, which holds because the buttons exist only on the built dialog.
        m_Listener = (NewGameListener)activity;
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.TaoDialogTheme);
        LayoutInflater inflater = activity.getLayoutInflater();
        builder.setView(inflater.inflate(R.layout.newgame_dialog, null));
        builder.setPositiveButton(R.string.yes, this);
        builder.setNegativeButton(R.string.cancel, this);

        // Create the AlertDialog object and return it
        return builder.create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        NativeLibraryInterface.playClip(8);
        // Cancel, or any other button value, only plays the clip and leaves the game alone.
        if (which == DialogInterface.BUTTON_POSITIVE)
        {
            // The user agreed to clear the current game
            m_Listener.onNewGameListenerClick(NewGameDialog.this);
        }
    }
}
