package app.ui.dialog;

import com.aigestudio.wheelpicker.WheelPicker;

/**
 * Tracks the first wheel; only b stores the position.
 */
class WheelChangeListener implements WheelPicker.b_2 {
    private final RoomSelectDialog wheelDialog;

    public WheelChangeListener(RoomSelectDialog wheelDialog) {
        this.wheelDialog = wheelDialog;
    }

    public void a(int data) {
    }

    public void c(int data) {
    }

    public void b(int data) {
        // The confirm listener reads this value.
        this.wheelDialog.firstIndex = data;
    }
}
