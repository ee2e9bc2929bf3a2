/*
 * When the popup is dismissed, restores the live screen's window to full opacity by calling
 * UiUtil.setWindowAlpha with 1.0.
 */
package app.pet.actions;

import android.widget.PopupWindow;

import app.util.UiUtil;
import com.dravodor.mobile.activity.dravodor.PetLiveActivity;

public class PetLiveDismissListener implements PopupWindow.OnDismissListener{
    public final PetLiveActivity activity;

    public PetLiveDismissListener(PetLiveActivity activity){
        this.activity = activity;
    }

    @Override
    public void onDismiss(){
        UiUtil.setWindowAlpha(1.0f, activity.context);
    }
}
