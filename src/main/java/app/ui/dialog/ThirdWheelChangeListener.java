package app.ui.dialog;

import com.aigestudio.wheelpicker.WheelPicker;

/**
 * Tracks the third wheel; only onWheelSelected stores the position, into thirdIndex.
 */
public class ThirdWheelChangeListener implements WheelPicker.OnWheelChangeListener {
    public final RoomSelectDialog dialog;

    public ThirdWheelChangeListener(RoomSelectDialog dialog) {
        this.dialog = dialog;
    }

    public void onWheelScrolled(int data) {
    }

    public void onWheelScrollStateChanged(int data) {
    }

    public void onWheelSelected(int data) {
        this.dialog.thirdIndex = data;
    }
}
