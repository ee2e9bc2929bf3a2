/*
 * Shows a grid of mall filter categories and reports the chosen one through
 * MallCategoryDialogListener. The constructor inflates the layout and binds the grid.
 * CategorySelectClick dismisses the dialog and forwards the tapped item's cid and name, while
 * CloseDialogClick only dismisses it. The layout is attached in onCreate rather than in the
 * constructor.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.MallCategory;
import com.dravodor.mobile.view.ExpandGridView;

import app.adapter.MallCategoryAdapter;
import app.util.AppCatalogs;

import java.util.ArrayList;
import java.util.List;

public class MallCategoryDialog extends Dialog {

    public View contentView;
    public Context context;
    public MallCategoryDialogListener listener;
    public MallCategoryAdapter adapter;
    public ExpandGridView gridView;
    public List<MallCategory> categories = new ArrayList<MallCategory>();

    public MallCategoryDialog(Context context, MallCategoryDialogListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.listener = listener;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_mall_category, null);
        bindViews();
    }

    private void bindViews() {
        gridView = (ExpandGridView) contentView.findViewById(R.id.cate_gridview);
        // The field is replaced by the list from AppCatalogs, and that same instance goes to the
        // adapter, so grid positions match the indexes CategorySelectClick reads.
        categories = AppCatalogs.getMallFilterCategories();
        adapter = new MallCategoryAdapter(context, categories);
        contentView.findViewById(R.id.iv_close).setOnClickListener(new CloseDialogClick(this));
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new CategorySelectClick(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(contentView);
    }

    public interface MallCategoryDialogListener {
        /**
         * cateId carries the value of MallCategory.getCid for the tapped cell.
         */
        void onCategorySelected(int cateId, String cateName);
    }
}
