/*
 * Lets the user pick a room layout on three wheels, for halls, rooms and balconies, each labelled
 * 0 to 5. The constructor's order matters: loadItems fills the lists, initViews finds the views
 * and binds the buttons, and setupWheels gives the lists to the wheels. It also attaches change
 * listeners that copy each selected position into firstIndex, secondIndex or thirdIndex.
 * ConfirmWheelListener reads these public fields back on confirm, and the cancel handler calls
 * onCancel; both then dismiss the dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import app.util.DensityUtil;

import com.aigestudio.wheelpicker.WheelPicker;
import com.dravodor.mobile.R;

import java.util.ArrayList;
import java.util.List;

public class RoomSelectDialog extends Dialog {
    public Context context;
    public RoomSelectListener listener;
    public View contentView;
    public WheelPicker firstWheel;
    public WheelPicker secondWheel;
    public WheelPicker thirdWheel;
    public Button confirmButton;
    public Button cancelButton;
    /**
     * After loadItems each list holds six labels, for example firstItems runs from 0厅 to 5厅, and a
     * label's index equals its wheel position.
     */
    public List<String> firstItems = new ArrayList<>();
    public List<String> secondItems = new ArrayList<>();
    public List<String> thirdItems = new ArrayList<>();
    /**
     * Set only by the wheel change listeners. It stays 0 until a selection event, which matches
     * the initial position that styleWheel sets.
     */
    public int firstIndex;
    public int secondIndex;
    public int thirdIndex;

    /**
     * 构造方法
     */
    public RoomSelectDialog(Context context, RoomSelectListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.listener = listener;
        contentView = LayoutInflater.from(context).inflate(
                R.layout.dialog_room_layout, null);
        // Off, so the dialog closes only through its buttons and the listener always hears confirm
        // or cancel.
        setDismissEnabled(false);
        loadItems();
        initViews();
        // Must follow loadItems and initViews, because it needs filled lists and non-null wheel
        // references.
        setupWheels();
    }

    private void initViews() {
        confirmButton = (Button) contentView
                .findViewById(R.id.flat_dialog_ok_btn);
        cancelButton = (Button) contentView
                .findViewById(R.id.flat_dialog_cancel_btn);
        firstWheel = (WheelPicker) contentView.findViewById(R.id.wheel_1);
        secondWheel = (WheelPicker) contentView.findViewById(R.id.wheel_2);
        thirdWheel = (WheelPicker) contentView.findViewById(R.id.wheel_3);

        confirmButton.setOnClickListener(new ConfirmWheelListener(this));
        cancelButton.setOnClickListener(new WheelCancelListener(this));
    }

    private void setupWheels() {
        firstWheel.setData(firstItems);
        secondWheel.setData(secondItems);
        thirdWheel.setData(thirdItems);
        styleWheel(firstWheel);
        styleWheel(secondWheel);
        styleWheel(thirdWheel);
        firstWheel.setOnWheelChangeListener(new WheelChangeListener(this));
        secondWheel.setOnWheelChangeListener(new SecondWheelChangeListener(this));
        thirdWheel.setOnWheelChangeListener(new ThirdWheelChangeListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    private void loadItems() {
        // i runs from 0 to 5, which gives six labels per wheel, so the largest count that can be
        // picked is 5.
        for (int i = 0; i < 6; i++) {
            firstItems.add(i + "厅");
            secondItems.add(i + "室");
            thirdItems.add(i + "阳台");
        }
    }

    private void styleWheel(WheelPicker picker) {
        picker.setAtmospheric(true);
        picker.setSelectedItemPosition(0);
        picker.setItemTextColor(context.getResources().getColor(R.color.font));
        picker.setSelectedItemTextColor(context.getResources().getColor(
                R.color.main));
        picker.setItemTextSize(DensityUtil.spToPx(context, 14.0F));
    }

    public void setDismissEnabled(boolean dismissible) {
        setCanceledOnTouchOutside(dismissible);
        setCancelable(dismissible);
    }

    /**
     * 结果回调
     */
    public interface RoomSelectListener {
        void onConfirm(String key);

        void onCancel();
    }
}
