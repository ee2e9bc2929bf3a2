package app.ui.dialog;

import com.aigestudio.wheelpicker.WheelPicker;

/**
 * Tracks the middle wheel; only b records the position, and a and c do nothing.
 */
public class SecondWheelChangeListener implements WheelPicker.b_2 {
    public final RoomSelectDialog dialog;

    public SecondWheelChangeListener(RoomSelectDialog dialog) {
        this.dialog = dialog;
    }

    public void a(int data) {
    }

    public void c(int data) {
    }

    public void b(int data) {
        // This index is stored but not read by the confirm listener.
        this.dialog.secondIndex = data;
    }
}
