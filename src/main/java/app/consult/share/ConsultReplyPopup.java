/*
 * Bottom reply box for a consultation, shown as a full-width PopupWindow: the user types text, may
 * attach one image through the host listener, and taps send. With no image the text is posted at
 * once. With an image, the file is first compressed, replacing imagePath, and an upload token is
 * requested; the static submitReply then posts the reply with the uploaded image name.
 * showProgress and hideProgress share one lazily built ProgressDialog across these steps, and each
 * request callback is built with this popup so it can reach its public state.
 */
package app.consult.share;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.ConsultReply;
import com.dravodor.mobile.bean.UserInfo;

import app.api.ApiClient;
import app.api.ApiService;
import app.ui.dialog.OptionDialog;
import app.util.UriUtils;
import id.zelory.compressor.Compressor;
import com.bumptech.glide.Glide;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class ConsultReplyPopup extends PopupWindow implements View.OnClickListener {
    /**
     * Host callbacks; onClick checks for null before asking the host to pick an image.
     */
    public ConsultReplyListener listener;
    public Context context;
    public TextView sendButton;
    public ImageView replyIcon;
    public EditText contentInput;
    public ImageView imageView;
    public ImageView imageDeleteView;
    public RelativeLayout pictureLayout;
    /**
     * Null means no image is attached. It picks the send path in onClick and the layout in
     * updateImageState, and compressAndSubmit overwrites it with the compressed copy's path.
     */
    public String imagePath = null;
    /**
     * Sent as the cid parameter of every reply posted from this popup.
     */
    public int consultId;
    /**
     * Not assigned anywhere in this class.
     */
    public UploadManager imageUploader;
    /**
     * Built on the first showProgress and set back to null by hideProgress, so at most one dialog
     * is held at a time.
     */
    public ProgressDialog progressDialog;
    /**
     * Captured once at construction from the application instance.
     */
    public UserInfo userInfo;

    /**
     * Inflates with a null parent, so the width and height set here decide the popup's size.
     * bindViews runs last because it needs both the context, for colours, and the inflated root.
     */
    public ConsultReplyPopup(Context context, int consultId, ConsultReplyListener replyListener) {
        super(context);
        this.context = context;
        this.listener = replyListener;
        this.consultId = consultId;
        LayoutInflater mLayoutInflater = LayoutInflater.from(this.context);
        View rootView = mLayoutInflater.inflate(R.layout.popup_consult_reply, null);
        this.setContentView(rootView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        userInfo = YMApplication.getInstance().getUserInfo();
        bindViews(rootView);
    }

    /**
     * onPickImageClicked is only fired while no image is attached, so the host picks at most one
     * image.
     */
    public interface ConsultReplyListener {
        void onPickImageClicked();
        void onReplySuccess(ConsultReply reply);
    }

    /**
     * Static entry that lets other classes recolour the send button, since refreshSendButton is
     * private.
     */
    public static void onInputChanged(ConsultReplyPopup popup) {
        popup.refreshSendButton();
    }

    /**
     * Static entry for finishing a send after the image upload. imageName becomes image_name, and
     * a null or empty name posts text only.
     */
    public static void submitReply(ConsultReplyPopup popup, String imageName) {
        popup.postReply(imageName);
    }

    /**
     * Focuses the input, forces the soft keyboard up, and re-syncs the send colour and image strip
     * with the current draft, which is kept between showings.
     */
    public void focusInput() {
        contentInput.setFocusable(true);
        contentInput.setFocusableInTouchMode(true);
        contentInput.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) contentInput.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
        refreshSendButton();
        updateImageState();
    }

    /**
     * Reuses an existing dialog and only calls show when it is not already visible, so
     * compressAndSubmit followed by postReply shows one dialog. Any exception from show is
     * swallowed so the send still goes on.
     */
    public void showProgress() {
        String hint = "\u63d0\u4ea4\u4e2d";
        if (!TextUtils.isEmpty(hint)) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context, AlertDialog.THEME_HOLO_LIGHT);
                progressDialog.setMessage(hint);
            }
            try {
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Called by the host after a pick: stores the path, loads a preview through Glide from a file
     * URI, and switches the layout to the attached state.
     */
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
        Glide.with(context).load(UriUtils.fileToUri(context, imagePath)).into(imageView);
        updateImageState();
    }

    /**
     * On IOException result stays null and the original file is kept, so the send goes ahead with
     * the uncompressed image. It then shows progress and requests an upload token with no
     * parameters, handing this popup to UploadCallback.
     */
    private void compressAndSubmit() {
        String result = null;
        try {
            Compressor compressor = new Compressor(context);
            File file = compressor.compressToFile(new File(imagePath));
            result = file.getPath();
        } catch (IOException ex) {
        }
        if (result != null) {
            imagePath = result;
        }
        showProgress();
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        new ApiClient(context).qiniuUploadToken(paramsMap, new UploadCallback(this));
    }

    /**
     * A null path resets the preview to the placeholder and hides the picture strip. A set path
     * shows the strip and gives the pick icon its disabled drawable.
     */
    private void updateImageState() {
        if (imagePath == null) {
            imageView.setImageResource(R.drawable.icon_reply_image);
            pictureLayout.setVisibility(View.GONE);
        } else {
            pictureLayout.setVisibility(View.VISIBLE);
            replyIcon.setImageResource(R.drawable.icon_reply_image_disable);
        }
    }

    /**
     * Only recolours; onClick does its own empty check. Any character counts, so a single space
     * gets the enabled colour.
     */
    private void refreshSendButton() {
        String content = contentInput.getText().toString();
        if (content.equals("")) {
            sendButton.setTextColor(context.getResources().getColor(R.color.main_disable));
        } else {
            sendButton.setTextColor(context.getResources().getColor(R.color.main));
        }
    }

    /**
     * Send starts in the disabled colour because the input starts empty. The watcher is attached
     * after contentInput is found and is given this popup.
     */
    private void bindViews(View rootView) {
        sendButton = (TextView) rootView.findViewById(R.id.btn_reply);
        replyIcon = (ImageView) rootView.findViewById(R.id.iv_reply);
        imageView = (ImageView) rootView.findViewById(R.id.iv_image);
        pictureLayout = (RelativeLayout) rootView.findViewById(R.id.rl_picture);
        imageDeleteView = (ImageView) rootView.findViewById(R.id.iv_image_delete);
        replyIcon.setOnClickListener(this);
        imageDeleteView.setOnClickListener(this);
        imageView.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        sendButton.setTextColor(context.getResources().getColor(R.color.main_disable));
        contentInput = (EditText) rootView.findViewById(R.id.et_reply);
        contentInput.addTextChangedListener(new ConsultTextWatcher(this));
    }

    /**
     * Posts cid and the current text, adding image_name only for a non-empty name. showProgress
     * here does nothing new if the upload step already shows the dialog. ReplyCallback receives
     * this popup.
     */
    private void postReply(String replyImage) {
        showProgress();
        String content = contentInput.getText().toString();
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        ApiService serviceProvider = new ApiClient(context);
        paramsMap.put("cid", consultId + "");
        paramsMap.put("content", content);
        if (replyImage != null && !replyImage.equals("")) {
            paramsMap.put("image_name", replyImage);
        }
        serviceProvider.postUrl(paramsMap, "http://www.service.example/API/index.php?r=consult/replyCreate", new ReplyCallback(this));
    }

    @Override
    public void onClick(View v) {
        // Routes the four views wired in bindViews.
        switch (v.getId()) {
            case R.id.iv_reply:
                if (listener != null && imagePath == null) {
                    listener.onPickImageClicked();
                }
                break;
            case R.id.btn_reply:
                // An empty draft does nothing: no keyboard change, no progress, no request.
                if (contentInput.getText().toString().equals("")) {
                    return;
                }
                InputMethodManager imm = (InputMethodManager) contentInput.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                // With an image the reply waits for compression and upload; otherwise only the
                // text is posted.
                if (imagePath != null) {
                    compressAndSubmit();
                } else {
                    postReply(null);
                }
                break;
            case R.id.iv_image_delete:
                // Only forgets the path; the file stays on disk. With the path null, the pick icon
                // asks the host again.
                imagePath = null;
                updateImageState();
                break;
            case R.id.iv_image:
                // Opens the image dialog for the current path.
                OptionDialog.imageDialog(context, imagePath).show();
                break;
            default:
                break;
        }
    }

    /**
     * The field is nulled in finally, so even if dismiss throws, the next showProgress builds a
     * fresh dialog. With no dialog this does nothing.
     */
    public void hideProgress() {
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception ignore) {
            } finally {
                progressDialog = null;
            }
        }
    }
}
