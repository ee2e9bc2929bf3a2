/*
 * Provides a reusable one-field edit screen that is set up entirely by intent extras: page title,
 * hint, initial text, endpoint URL and the two parameter names to post. On submit, the edited text
 * is posted under the column key together with the numeric id under the item key. The response is
 * handled by a callback class that is given this activity, and the submit listener reaches the
 * private submit method through callSubmitContent.
 */
package com.dravodor.mobile.activity.common;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import app.base.BaseActivity;
import app.activity.callback.CmEditTextCallback;
import app.activity.callback.CmEditTextSubmitListener;
import app.api.ApiClient;
import app.util.UiUtil;

import com.dravodor.mobile.R;

import java.util.HashMap;

public class CmEditTextActivity extends BaseActivity {

    public Context context;
    public TextView sendButton;
    public EditText contentEdit;
    public TextView titleText;
    public String itemKey;
    public String columnKey;
    public String requestUrl;
    public String defaultValue;
    public String hintText;
    /**
     * Read from "idvalue" with 0 when absent, and sent as its decimal string, so 42 is posted as
     * "42".
     */
    public int itemId;

    // Entry point for the submit listener
    public static void callSubmitContent(CmEditTextActivity activity) {
        activity.submitContent();
    }

    private void submitContent() {
        HashMap<String, String> params = new HashMap<>();
        // If both key extras name the same parameter, the text put next overwrites the id, because
        // a HashMap keeps only one value per key.
        params.put(itemKey, itemId + "");
        params.put(columnKey, contentEdit.getText().toString());
        ApiClient apiClient = new ApiClient(this);
        // The URL comes from the caller's "url" extra, so the same screen can post to any
        // endpoint.
        apiClient.postUrl(params, requestUrl, new CmEditTextCallback(this));
    }

    private void initViews() {
        context = this;
        itemKey = getIntent().getStringExtra("iname");
        columnKey = getIntent().getStringExtra("cname");
        requestUrl = getIntent().getStringExtra("url");
        hintText = getIntent().getStringExtra("hint");
        defaultValue = getIntent().getStringExtra("dcvalue");
        itemId = getIntent().getIntExtra("idvalue", 0);
        titleText = (TextView) findViewById(R.id.tv_page_title);
        titleText.setText(getIntent().getStringExtra("ptitle"));
        contentEdit = (EditText) findViewById(R.id.et_content);
        // The hint set next only appears when the default value is empty or absent, since an
        // EditText shows its hint only while it has no text.
        contentEdit.setText(defaultValue);
        contentEdit.setHint(hintText);
        sendButton = (TextView) findViewById(R.id.btn_send);
        sendButton.setOnTouchListener(UiUtil.touchListener);
        sendButton.setOnClickListener(new CmEditTextSubmitListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_edittext);
        initViews();
    }
}
