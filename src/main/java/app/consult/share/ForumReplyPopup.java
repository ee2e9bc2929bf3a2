/*
 * Bottom reply box for a forum post, shown as a full-width PopupWindow. setReplyTarget decides
 * whether a reply comments on the post or answers one floor, and each post sends pid plus that
 * target. Text alone is posted at once. With an image, compressAndSubmit compresses it and asks
 * for an upload token, the upload is done by ForumImageUploadTask, and its
 * ForumImageUploadCallback calls submitReply with the key. The response goes through
 * ForumReplyCallback to a UI-thread task that reports the result, clears the draft on success and
 * hides the single shared progress dialog.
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
import com.dravodor.mobile.bean.ForumReply;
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

public class ForumReplyPopup extends PopupWindow implements View.OnClickListener {
    public ForumReplyListener listener;
    public Context context;
    public TextView sendButton;
    public ImageView replyIcon;
    public EditText contentInput;
    public ImageView imageView;
    public ImageView imageDeleteView;
    public RelativeLayout pictureLayout;
    /**
     * Null means no image is attached. It picks the send path in onClick and the layout in
     * updateImageState, and ForumImageUploadTask reads it to find the file and its suffix.
     */
    public String imagePath = null;
    /**
     * Post id, sent as pid with every reply.
     */
    public int pid;
    /**
     * Created lazily by ForumImageUploadTask and reused afterwards.
     */
    public UploadManager imageUploader;
    /**
     * Built on the first showProgress and nulled by hideProgress, so one dialog at most is held.
     */
    public ProgressDialog progressDialog;
    /**
     * Captured at construction; ForumImageUploadTask uses its uid to build the upload key.
     */
    public UserInfo userInfo;
    public TextView replyToText;
    /**
     * Reply target fields, written only by setReplyTarget; they start at 0, which postReply sends
     * if no target was ever set.
     */
    public int toUid;
    public String replyToName;
    public int toRid;
    /**
     * 0 means the reply is to the post itself rather than to a floor.
     */
    public int ridFloor;

    /**
     * Inflates with a null parent, so the width and height set here size the popup. bindViews runs
     * last because it needs the context and the inflated root.
     */
    public ForumReplyPopup(Context context, int pid, ForumReplyListener replyListener) {
        super(context);
        this.context = context;
        this.listener = replyListener;
        this.pid = pid;
        LayoutInflater mLayoutInflater = LayoutInflater.from(this.context);
        View rootView = mLayoutInflater.inflate(R.layout.popup_forum_reply, null);
        this.setContentView(rootView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        userInfo = YMApplication.getInstance().getUserInfo();
        bindViews(rootView);
    }

    public interface ForumReplyListener {
        void onPickImageClicked();
        void onReplySuccess(ForumReply reply, int replyNum);
    }

    /**
     * Static entry that lets other classes recolour the send button, since refreshSendButton is
     * private.
     */
    public static void onInputChanged(ForumReplyPopup popup) {
        popup.refreshSendButton();
    }

    /**
     * Static entry used by ForumImageUploadCallback once the upload succeeds. A null or empty name
     * posts text only.
     */
    public static void submitReply(ForumReplyPopup popup, String imageName) {
        popup.postReply(imageName);
    }

    public EditText getContentInput() {
        return this.contentInput;
    }

    /**
     * A different floor or user clears the draft text and image; a change of to_rid alone keeps
     * them. For example, after (floor 3, uid 42), a call with (3, 42, ...) keeps the typed text
     * while (0, 0, ...) clears it. Floor 0 picks the post-comment label, and any other floor picks
     * the replying-to label with reply_name. The method then focuses the input, forces the
     * keyboard, and re-syncs the send colour and image strip, which also shows a cleared image.
     */
    public void setReplyTarget(int rid_floor, int to_uid, String reply_name, int to_rid) {
        if (this.ridFloor != rid_floor || this.toUid != to_uid) {
            this.contentInput.setText("");
            this.imagePath = null;
        }
        if (rid_floor == 0) {
            this.replyToText.setText("\u8bc4\u8bba\u7ed9 \u5e16\u5b50");
        } else {
            this.replyToText.setText("\u6b63\u5728\u56de\u590d "+ reply_name);
        }
        this.toUid = to_uid;
        this.replyToName = reply_name;
        this.toRid = to_rid;
        this.ridFloor = rid_floor;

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
     * Reuses an existing dialog and only shows it when it is not visible, so the upload and post
     * steps share one dialog. Exceptions from show are swallowed so the send continues.
     */
    public void showProgress() {
        String hint = "\u53d1\u5e03\u4e2d";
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
     * Called by the host after a pick: stores the path, loads a Glide preview from a file URI, and
     * switches to the attached layout.
     */
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
        Glide.with(context).load(UriUtils.fileToUri(context, imagePath)).into(imageView);
        updateImageState();
    }

    /**
     * On IOException the original file is kept. ForumImageUploadTokenCallback receives this popup,
     * and ForumImageUploadTask later reads imagePath from it, so the path must still be set when
     * the upload starts.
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
        new ApiClient(context).qiniuUploadToken(paramsMap, new ForumImageUploadTokenCallback(this));
    }

    /**
     * A null path resets the preview and hides the picture strip; a set path shows it and gives
     * the pick icon its disabled drawable.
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
     * Only recolours; onClick repeats the empty check. Whitespace counts as content.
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
     * replyToText is only written by setReplyTarget. Send starts in the disabled colour to match
     * the empty input.
     */
    private void bindViews(View rootView) {
        sendButton = (TextView) rootView.findViewById(R.id.btn_reply);
        replyIcon = (ImageView) rootView.findViewById(R.id.iv_reply);
        imageView = (ImageView) rootView.findViewById(R.id.iv_image);
        pictureLayout = (RelativeLayout) rootView.findViewById(R.id.rl_picture);
        replyToText = (TextView) rootView.findViewById(R.id.tv_reply_to);
        imageDeleteView = (ImageView) rootView.findViewById(R.id.iv_image_delete);
        replyIcon.setOnClickListener(this);
        imageDeleteView.setOnClickListener(this);
        imageView.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        sendButton.setTextColor(context.getResources().getColor(R.color.main_disable));
        contentInput = (EditText) rootView.findViewById(R.id.et_reply);
        contentInput.addTextChangedListener(new ForumTextWatcher(this));
    }

    /**
     * Each target field goes as a decimal string, for example toRid 15 becomes "15"; with no
     * target set, all three are "0". image_name is added only for a non-empty name.
     */
    private void postReply(String replyImage) {
        showProgress();
        String content = contentInput.getText().toString();
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        ApiService serviceProvider = new ApiClient(context);
        paramsMap.put("pid", pid + "");
        paramsMap.put("content", content);
        paramsMap.put("to_rid", this.toRid + "");
        paramsMap.put("to_uid", this.toUid + "");
        paramsMap.put("rid_floor", this.ridFloor + "");
        if (replyImage != null && !replyImage.equals("")) {
            paramsMap.put("image_name", replyImage);
        }
        serviceProvider.postUrl(paramsMap, "http://www.service.example/API/index.php?r=forumReply/create", new ForumReplyCallback(this));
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
                // With an image the reply waits for compression, token and upload; otherwise only
                // the text is posted.
                if (imagePath != null) {
                    compressAndSubmit();
                } else {
                    postReply(null);
                }
                break;
            case R.id.iv_image_delete:
                // Only forgets the path, leaving the file on disk; the pick icon works again
                // afterwards.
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
     * Nulls the field in finally, so a failed dismiss still lets the next showProgress build a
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
