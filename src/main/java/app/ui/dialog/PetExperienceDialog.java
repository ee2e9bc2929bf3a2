/*
 * The whole UI is built in the constructor. The levels come from AppCatalogs.getCatOwnerLevels, a
 * KeyValueAdapter shows them in a plain ListView, and an anonymous item listener maps the tapped
 * row back into that same list. Nothing is reloaded later, so the rows shown are those read at
 * construction.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.KeyValue;

import java.util.List;

import app.adapter.KeyValueAdapter;
import app.util.AppCatalogs;

/**
 * 养猫经验选择：lists the cat-keeping levels (name and description); picking one passes its name to
 * the callback and closes the dialog.
 */
public class PetExperienceDialog extends Dialog {

    public Context context;
    public ExperienceCallback callback;
    public ListView listView;
    public List<KeyValue> levels;

    public PetExperienceDialog(Context context, ExperienceCallback callback) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.callback = callback;
        levels = AppCatalogs.getCatOwnerLevels();
        listView = new ListView(context);
        listView.setAdapter(new KeyValueAdapter(context, levels));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (PetExperienceDialog.this.callback != null) {
                    // position indexes levels, the same list the adapter was given, so rows and
                    // entries line up. The key is what gets reported, and with a null callback a
                    // tap only closes the dialog.
                    PetExperienceDialog.this.callback.onExperienceSelected(levels.get(position).getKey());
                }
            }
        });
        setContentView(listView);
    }

    /**
     * Gets the chosen level's name.
     */
    public interface ExperienceCallback {
        void onExperienceSelected(String experience);
    }
}
