/*
 * Feeds RoomSelectDialog.firstIndex, which ConfirmWheelListener reads on confirm to pick the label
 * from firstItems.
 */
package app.ui.dialog;

import com.aigestudio.wheelpicker.WheelPicker;

/**
 * Tracks the first wheel; only onWheelSelected stores the position.
 */
class WheelChangeListener implements WheelPicker.OnWheelChangeListener {
    private final RoomSelectDialog wheelDialog;

    public WheelChangeListener(RoomSelectDialog wheelDialog) {
        this.wheelDialog = wheelDialog;
    }

    public void onWheelScrolled(int data) {
    }

    public void onWheelScrollStateChanged(int data) {
    }

    /**
     * data is the wheel's item position, 0 to 5 here; for example, selecting 3厅 sets firstIndex to
     * 3.
     */
    public void onWheelSelected(int data) {
        this.wheelDialog.firstIndex = data;
    }
}
