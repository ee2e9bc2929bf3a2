/*
 * Applies a notes answer on the UI thread. A return_code of 1000 stores the pet, appends the page
 * of notes, then refreshes the list and the pet view. A code of 1010 switches the fragment to its
 * no-pet state, and any other code toasts return_info. Parse errors are swallowed.
 */
package app.forum2;

import com.dravodor.mobile.bean.NoteDetail;
import com.dravodor.mobile.bean.UserPet;

import java.util.List;

import org.json.JSONObject;

import app.config.AppState;
import app.util.JsonUtil;
import app.util.UiUtil;

public class NotesParser implements Runnable {
    public final NotesCallback callback;
    public final String response;

    public NotesParser(NotesCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject resObj = new JSONObject(response);
            if (resObj.getInt("return_code") == 1000) {
                callback.fragment.hasNoPet = false;
                JSONObject data = new JSONObject(resObj.getString("data"));
                List<NoteDetail> noteList = JsonUtil.parseList(
                        data.getString("note_list"),
                        new NoteDetail()
                );
                callback.fragment.pet = JsonUtil.parseObject(
                        data.getString("user_pet"),
                        new UserPet()
                );
                AppState.userPet = callback.fragment.pet;
                // notes of another pet are dropped before appending
                if (callback.fragment.notes.size() > 0) {
                    if (callback.fragment.pet.getPid() !=
                            callback.fragment.notes.get(0).getPid()) {
                        callback.fragment.notes.clear();
                    }
                }

                // An empty page leaves notes and lastDate unchanged. Otherwise lastDate takes the
                // stamp of the page's last note.
                if (noteList.size() > 0) {
                    callback.fragment.notes.addAll(noteList);
                    callback.fragment.lastDate = noteList.get(noteList.size() - 1)
                            .getNote_date_stamp();
                }

                callback.fragment.noteAdapter.notifyDataSetChanged();
                NoteHomeFragment.updatePetView(callback.fragment);
            } else if (resObj.getInt("return_code") == 1010) {
                NoteHomeFragment.refreshNoPet(callback.fragment);
            } else {
                UiUtil.showToast(callback.fragment.context, resObj.getString("return_info"));
            }
        } catch (Exception ignored) {
        }
        // Runs on every path, including after an exception.
        callback.fragment.refreshLayout.onRefreshComplete();
    }
}
