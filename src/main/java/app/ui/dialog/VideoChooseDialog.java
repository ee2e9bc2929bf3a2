/*
 * Offers the camera or the gallery as a video source in a custom-styled dialog. The constructor
 * inflates the layout and binds each option to a handler that calls the matching
 * VideoChooseListener method and then dismisses. onCreate installs that same view. It never calls
 * setCancelable, so cancel behaviour follows the Dialog defaults.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dravodor.mobile.R;

/**
 * 选择视频
 */
public class VideoChooseDialog extends Dialog {
    public Context context;
    public VideoChooseListener listener;
    public View contentView;
    public LinearLayout cameraButton;
    public LinearLayout galleryButton;

    /**
     * 构造方法
     */
    public VideoChooseDialog(Context context, VideoChooseListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.listener = listener;
        contentView = LayoutInflater.from(context).inflate(
                R.layout.dialog_video_choose, null);
        // Runs in the constructor, so the handlers are bound before show() calls onCreate.
        initViews();
    }

    private void initViews() {
        cameraButton = (LinearLayout) contentView.findViewById(R.id.ll_camera);
        galleryButton = (LinearLayout) contentView
                .findViewById(R.id.ll_gallery);

        cameraButton.setOnClickListener(new CameraClickListener(this));
        galleryButton.setOnClickListener(new GalleryClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    /**
     * 结果回调
     */
    public interface VideoChooseListener {
        void onCamera();

        void onGallery();
    }
}
