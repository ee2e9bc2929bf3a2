/*
 * Dialog that lists categories from AppCatalogs by name in a plain ListView and reports the tapped
 * one. The constructor loads the list and builds the adapter, and onCreate sets the list as
 * content. onItemClick closes the dialog before calling the listener.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dravodor.mobile.bean.MallCategory;

import app.util.AppCatalogs;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog listing the spending categories (the mall categories the account book uses); a tap
 * closes it and reports the category id and name.
 */
public class CategoryDialog extends Dialog implements AdapterView.OnItemClickListener {

    public Context context;
    public CategorySelectListener listener;
    /**
     * Kept so a tapped position maps back to its category. Names are added in the same order, so
     * position 2 is categories.get(2).
     */
    public List<MallCategory> categories;
    public ListView listView;

    public CategoryDialog(Context context, CategorySelectListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        // Names are copied from this list once, so the labels shown are fixed at construction.
        categories = AppCatalogs.getMallCategories();
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < categories.size(); i++) {
            names.add(categories.get(i).getName());
        }
        // Built in the constructor rather than in onCreate, so the view and its adapter exist
        // before the dialog is shown.
        listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(listView);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dismissed first so the dialog closes even without a listener; with a null listener a tap
        // only closes it.
        dismiss();
        if (listener != null) {
            listener.onSelected(categories.get(position).getCid(), categories.get(position).getName());
        }
    }

    /**
     * Receives the id and name of the chosen category.
     */
    public interface CategorySelectListener {
        void onSelected(int cateId, String cateName);
    }
}
