/*
 * Watches the chat input box so it holds at most 100 characters and switches between the image
 * button and the send button. The framework calls beforeTextChanged first, which sets lastText;
 * afterTextChanged then reads it, so lastText is non-null there.
 */
package app.chat.callback;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.util.UiUtil;

import com.dravodor.mobile.activity.message.ChatActivity;

public class ChatInputWatcher implements TextWatcher {
	public final ChatActivity activity;
	/**
	 * Cursor range read at the start of afterTextChanged.
	 */
	public int selectionStart;
	public int selectionEnd;
	public CharSequence lastText;

	public ChatInputWatcher(ChatActivity act) {
		activity = act;
	}

	@Override
	public void afterTextChanged(Editable s) {
		selectionStart = activity.contentInput.getSelectionStart();
		selectionEnd = activity.contentInput.getSelectionEnd();
		// Drop the character just typed once the input exceeds 100 characters
		if (lastText.length() > 100) {
			UiUtil.showToast(activity.context, "已经超过最大输入限制");
			// Removes the character before the cursor plus any selection, then writes the text
			// back. setText moves the cursor, so the saved start is restored afterwards.
			s.delete(selectionStart - 1, selectionEnd);
			int tempSelection = selectionStart;
			activity.contentInput.setText(s);
			activity.contentInput.setSelection(tempSelection);
		}
		// Show the image button for empty input, the send button otherwise
		if (lastText.length() == 0 && activity.imageButton.getVisibility() == View.GONE) {
			activity.imageButton.setVisibility(View.VISIBLE);
			activity.sendButton.setVisibility(View.GONE);
		}
		if (lastText.length() > 0 && activity.imageButton.getVisibility() == View.VISIBLE) {
			activity.imageButton.setVisibility(View.GONE);
			activity.sendButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		lastText = s;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
