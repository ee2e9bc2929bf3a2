/*
 * Touch listener that dims the touched view to 70% opacity on press and restores it on release or
 * cancel; returning false leaves the event for the view's own handling.
 */
package app.util;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

public class PressAlphaTouchListener implements View.OnTouchListener {

    @SuppressLint("NewApi")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            v.setAlpha(0.7f);
        }else if(event.getAction() == MotionEvent.ACTION_UP|| event.getAction() == MotionEvent.ACTION_CANCEL){
            v.setAlpha(1.0f);
        }
        return false;
    }
}
