/*
 * Feedback screen. FeedbackClickListener on the send button calls submitFeedback, which refuses
 * empty text with a toast. Otherwise it posts the text as fb_content, and FeedbackCallback handles
 * the reply.
 */
package com.dravodor.mobile.activity.setting;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.dravodor.mobile.R;

import app.base.BaseActivity;
import app.setting.callback.FeedbackCallback;
import app.setting.callback.FeedbackClickListener;
import app.api.ApiClient;
import app.util.UiUtil;

import java.util.HashMap;

public class FeedbackActivity extends BaseActivity {
    public EditText feedbackInput;
    public TextView sendButton;
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initViews();
    }

    private void initViews() {
        context = this;
        sendButton = (TextView) findViewById(R.id.btn_send);
        sendButton.setOnTouchListener(UiUtil.touchListener);
        sendButton.setOnClickListener(new FeedbackClickListener(this));
        feedbackInput = (EditText) findViewById(R.id.et_feedback);
    }

    /*
    *发送反馈信息到服务器
    * */
    public void submitFeedback() {
        String feedbackContent = feedbackInput.getText().toString();
        // Only an exactly empty string is refused. Whitespace-only text is sent, and the field is
        // not cleared here after sending.
        if (feedbackContent.equals("")) {
            UiUtil.showToastResource(context, R.string.feedback_not_empty);
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("fb_content", feedbackContent);
            ApiClient apiClient = new ApiClient(this);
            String url = "http://www.appserver.example/API/index.php?r=setting/feedback";
            // Uses postForReturn, where the other screens use postUrl. FeedbackCallback receives
            // the result and is given this activity.
            apiClient.postForReturn(params, url, new FeedbackCallback(this));
        }
    }

}
