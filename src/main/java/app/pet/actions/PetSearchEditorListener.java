/*
 * Starts a pet search when the keyboard's search action fires, and ignores all other editor
 * actions.
 */
package app.pet.actions;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dravodor.mobile.activity.dravodor.PetSearchActivity;

public class PetSearchEditorListener implements TextView.OnEditorActionListener {
	public final PetSearchActivity activity;

	public PetSearchEditorListener(PetSearchActivity a) {
		this.activity = a;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			PetSearchActivity.callSearchPets(activity);
		}
		// Returns false even after searching, so the event is not consumed and the framework's
		// default handling still runs.
		return false;
	}
}
