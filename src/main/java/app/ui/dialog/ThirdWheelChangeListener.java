package app.ui.dialog;

import com.aigestudio.wheelpicker.WheelPicker;

/**
 * Tracks the third wheel; only b stores the position, into thirdIndex.
 */
public class ThirdWheelChangeListener implements WheelPicker.b_2 {
    public final RoomSelectDialog dialog;

    public ThirdWheelChangeListener(RoomSelectDialog dialog) {
        this.dialog = dialog;
    }

    public void a(int data) {
    }

    public void c(int data) {
    }

    public void b(int data) {
        this.dialog.thirdIndex = data;
    }
}
