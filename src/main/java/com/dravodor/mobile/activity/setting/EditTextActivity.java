/*
 * Single-input screen that hands its text back to the activity that started it. The send button's
 * EditTextClickListener calls submitContent. For empty input it shows a toast and stays open.
 * Otherwise it sets RESULT_OK with the text under the "content" extra and finishes.
 */
package com.dravodor.mobile.activity.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.dravodor.mobile.R;

import app.base.BaseActivity;
import app.setting.callback.EditTextClickListener;
import app.util.UiUtil;

public class EditTextActivity extends BaseActivity {
    public Context context;
    public TextView sendButton;
    public EditText inputView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edittext);
        initViews();
    }

    private void initViews() {
        context = this;
        sendButton = (TextView) findViewById(R.id.btn_send);
        sendButton.setOnTouchListener(UiUtil.touchListener);
        sendButton.setOnClickListener(new EditTextClickListener(this));
        inputView = (EditText) findViewById(R.id.et_feedback);
    }

    public void submitContent() {
        // Only an exactly empty string is refused. Whitespace-only input passes and is returned as
        // typed.
        if (inputView.getText().toString().equals("")) {
            UiUtil.showToast(context, "内容不能为空");
        } else {
            Intent intent = new Intent();
            intent.putExtra("content", inputView.getText().toString());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
}
