/*
 * Shows an array of option labels as selectable buttons and tracks which labels are chosen, either
 * one at a time or several. A click on a row goes through RecipeChooseListener to selectItem,
 * which toggles the label in the selected list and refreshes the list. getView then redraws each
 * row with the selected or unselected background and text colour. The selection is stored as label
 * strings, not positions, and can be read or restored as one comma-joined string.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;

import java.util.ArrayList;
import java.util.List;

public class RecipeChooseAdapter extends BaseAdapter {

    public String[] items = null;
    public Context context;
    /**
     * When false, choosing a new label replaces the previous one; when true, chosen labels
     * accumulate.
     */
    public boolean multiSelect;
    /**
     * Holds labels in the order they were chosen, and getSelectionString joins them in that order.
     */
    public List<String> selected = new ArrayList<>();

    public RecipeChooseAdapter(Context context, String[] items, boolean multiSelect) {
        this.context = context;
        this.items = items;
        this.multiSelect = multiSelect;
    }

    private class RecipeChooseHolder {
        public TextView labelView;
        public RelativeLayout backgroundView;
    }

    public static String[] getItems(RecipeChooseAdapter adapter) {
        return adapter.items;
    }

    /**
     * Static entry point that RecipeChooseListener uses to reach the private toggle.
     */
    public static void selectItem(RecipeChooseAdapter adapter, String item) {
        adapter.toggleSelection(item);
    }

    /**
     * Example in single-select mode with ["rice"] chosen: choosing "fish" clears the list and adds
     * "fish", giving ["fish"]; choosing "fish" again removes it, giving []. In multi-select mode
     * the first step gives ["rice","fish"].
     */
    private void toggleSelection(String item) {
        boolean hasItem = false;
        for (int i = 0; i < selected.size(); ++i) {
            if (selected.get(i).equals(item)) {
                selected.remove(i);
                hasItem = true;
            }
        }
        if (!hasItem) {
            if (!multiSelect) {
                selected.clear();
            }
            selected.add(item);
        }
        // Redraws all rows so their backgrounds and colours match the new selection.
        notifyDataSetChanged();
    }

    private boolean isSelected(String item) {
        boolean hasItem = false;
        for (int i = 0; i < selected.size(); ++i) {
            if (selected.get(i).equals(item)) {
                hasItem = true;
            }
        }
        return hasItem;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecipeChooseHolder holder;
        if (convertView == null) {
            holder = new RecipeChooseHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pet_recipe_choose, null);
            holder.labelView = convertView.findViewById(R.id.tv_name);
            holder.backgroundView = convertView.findViewById(R.id.rl_name);
            convertView.setTag(holder);
        } else {
            holder = (RecipeChooseHolder) convertView.getTag();
        }

        holder.labelView.setText(items[position]);
        // 检查是否选中
        if (isSelected(items[position])) {
            holder.backgroundView.setBackgroundResource(R.drawable.btn_recipe_choose_selected);
            holder.labelView.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.backgroundView.setBackgroundResource(R.drawable.btn_recipe_choose_unselected);
            holder.labelView.setTextColor(context.getResources().getColor(R.color.font));
        }

        // A new listener is set on every bind because a recycled row may now show a different
        // position.
        holder.backgroundView.setOnClickListener(new RecipeChooseListener(RecipeChooseAdapter.this, position));
        return convertView;
    }

    /**
     * Example: ["rice","fish"] becomes "rice,fish", and an empty selection gives "".
     */
    public String getSelectionString() {
        String str = "";
        for (int i = 0; i < selected.size(); ++i) {
            if (i > 0) {
                str = str + ",";
            }
            str = str + selected.get(i);
        }
        return str;
    }

    /**
     * Example: "rice,fish" gives ["rice","fish"]. An empty string would split into one empty
     * label, so the method returns early with nothing selected. The adapter is not notified here,
     * so rows show the restored selection only on their next bind.
     */
    public void setSelectionString(String str) {
        String[] array = str.split(",");
        selected.clear();
        if (str.isEmpty()) {
            return;
        }
        for (int i = 0; i < array.length; ++i) {
            selected.add(array[i]);
        }
    }
}
