/*
 * Shows each RecipeAddition as a row with its name and text, and reuses recycled rows through a
 * ViewHolder kept in the view tag. The list is held by reference and read by position on every
 * bind.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.RecipeAddition;

import java.util.List;

public class RecipeSupplyAdapter extends BaseAdapter {

    public Context context;
    public List<RecipeAddition> additions;

    public RecipeSupplyAdapter(Context context, List<RecipeAddition> additions) {
        this.context = context;
        this.additions = additions;
    }

    @Override
    public int getCount() {
        return additions.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View view, final ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_recipe_supply, null);
            holder.name = (TextView) view.findViewById(R.id.tv_name);
            holder.recipeText = (TextView) view.findViewById(R.id.tv_peifang);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Both text fields are set on every bind, so a recycled row never keeps the text of its
        // earlier position.
        holder.name.setText(additions.get(position).getName());
        holder.recipeText.setText(additions.get(position).getText());

        return view;
    }

    private class ViewHolder {
        private TextView name, recipeText;
    }
}
