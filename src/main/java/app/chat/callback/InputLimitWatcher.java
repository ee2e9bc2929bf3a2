/*
 * Caps the live room input at 100 characters. beforeTextChanged records the text in lastText. When
 * afterTextChanged then finds it longer than 100, it toasts a warning and deletes text ending at
 * the current selection.
 */
package app.chat.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.dravodor.mobile.activity.message.LiveRoomActivity;

import app.util.UiUtil;

public class InputLimitWatcher implements TextWatcher {
  public final LiveRoomActivity activity;
  public int selectionEnd;
  public int selectionStart;
  public CharSequence lastText;

  public InputLimitWatcher(LiveRoomActivity activity) {
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable s) {
    this.selectionStart = this.activity.contentInput.getSelectionStart();
    this.selectionEnd = this.activity.contentInput.getSelectionEnd();
    if (this.lastText.length() > 100) {
      UiUtil.showToast(this.activity.context, "已经超过最大输入限制");
      // With no selection this removes the one character before the cursor; typing a 101st
      // character at the end gives selectionStart 101, so delete(100, 101) removes it and leaves
      // 100.
      s.delete(this.selectionStart - 1, this.selectionEnd);
      int tempSelection = this.selectionStart;
      this.activity.contentInput.setText(s);
      this.activity.contentInput.setSelection(tempSelection);
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    this.lastText = s;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }
}
