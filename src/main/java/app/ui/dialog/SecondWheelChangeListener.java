package app.ui.dialog;

import com.aigestudio.wheelpicker.WheelPicker;

/**
 * Tracks the middle wheel; only onWheelSelected records the position; the other callbacks do nothing.
 */
public class SecondWheelChangeListener implements WheelPicker.OnWheelChangeListener {
    public final RoomSelectDialog dialog;

    public SecondWheelChangeListener(RoomSelectDialog dialog) {
        this.dialog = dialog;
    }

    public void onWheelScrolled(int data) {
    }

    public void onWheelScrollStateChanged(int data) {
    }

    public void onWheelSelected(int data) {
        // This index is stored but not read by the confirm listener.
        this.dialog.secondIndex = data;
    }
}
