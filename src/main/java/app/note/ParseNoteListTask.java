/*
 * Turns a note-list response into rows for the sorted note list. On return_code 1000 the parsed
 * note_list is appended. If the page is empty and no notes are loaded yet, the empty view replaces
 * the list instead. Other codes toast return_info. The refresh state ends after the try block,
 * even on a parse error.
 */
package app.note;

import android.view.View;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.NoteDetail;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class ParseNoteListTask implements Runnable {

    public final NoteSortListCallback owner;
    public final String response;

    public ParseNoteListTask(NoteSortListCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(json.getString("data"));
                List<NoteDetail> list = JsonUtil.parseList(data.getString("note_list"), new NoteDetail());
                if (list.size() > 0) {
                    owner.activity.notes.addAll(list);
                    // lastDate is taken from this page's last note, and an empty page leaves it
                    // unchanged.
                    owner.activity.lastDate = list.get(list.size() - 1).getNote_date_stamp();
                    owner.activity.noteAdapter.notifyDataSetChanged();
                } else if (owner.activity.notes.size() == 0) {
                    owner.activity.emptyView.setVisibility(View.VISIBLE);
                    owner.activity.listView.setVisibility(View.GONE);
                    owner.activity.emptyView.setEmptyIconAndText(R.drawable.icon_empty_list, "您还没有添加相关记录");
                }
            } else {
                UiUtil.showToast(owner.activity.context, json.getString("return_info"));
            }
        } catch (Exception ignored) {}
        owner.activity.listView.onRefreshComplete();
    }
}
