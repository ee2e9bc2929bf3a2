/*
 * Shows a city picker in a custom-styled dialog. The constructor inflates the layout and wires one
 * tap handler to each city and one to the close icon, and onCreate later installs that same
 * inflated view. The Shanghai and close handlers only dismiss the dialog, while the Beijing and
 * Shenzhen handlers only show a toast.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dravodor.mobile.R;

/**
 * 选择城市
 */
public class CityFilterDialog extends Dialog {
    /**
     * Public so that the Beijing and Shenzhen handlers can show toasts with it.
     */
    public Context context;
    public CitySelectListener listener;
    public View contentView;
    public TextView shanghaiView;
    public TextView beijingView;
    public TextView shenzhenView;

    /**
     * 构造方法
     */
    public CityFilterDialog(Context context, CitySelectListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.listener = listener;
        contentView = LayoutInflater.from(context).inflate(
                R.layout.dialog_city_filter, null);
        // Runs in the constructor, so the views and handlers exist before show() triggers
        // onCreate.
        initViews();
    }

    private void initViews() {
        shanghaiView = (TextView) contentView.findViewById(R.id.tv_shanghai);
        beijingView = (TextView) contentView.findViewById(R.id.tv_beijing);
        shenzhenView = (TextView) contentView.findViewById(R.id.tv_shenzhen);

        shanghaiView.setOnClickListener(new ShanghaiClickListener(this));
        beijingView.setOnClickListener(new BeijingClickListener(this));
        shenzhenView.setOnClickListener(new ShenzhenClickListener(this));
        contentView.findViewById(R.id.iv_close).setOnClickListener(
                new CloseClickListener(this));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the view inflated in the constructor, which already has its click handlers
        // bound.
        setContentView(contentView);
    }

    /**
     * 回调结果
     */
    public interface CitySelectListener {
        void onCitySelected(int type, String id);
    }
}
