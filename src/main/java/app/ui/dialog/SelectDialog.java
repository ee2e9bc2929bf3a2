/*
 * Shows a grid of mall categories in a custom-styled dialog. The constructor inflates the layout,
 * loads the categories from AppCatalogs into a MallCategorySelectAdapter, and hands this dialog to
 * ItemPickListener for grid taps and to CloseListener for the close icon. onCreate then installs
 * that same view.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.adapter.MallCategorySelectAdapter;
import app.util.AppCatalogs;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.MallCategory;
import com.dravodor.mobile.view.ExpandGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类选择对话框
 */
public class SelectDialog extends Dialog {
    public Context context;
    public CategorySelectListener listener;
    public ExpandGridView categoryGrid;
    public View contentView;
    /**
     * The empty initial list is overwritten in initViews by the list from
     * AppCatalogs.getMallCategories during construction.
     */
    public List<MallCategory> categories = new ArrayList<>();
    public MallCategorySelectAdapter adapter;

    /**
     * 构造方法
     */
    public SelectDialog(Context context, CategorySelectListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.listener = listener;
        contentView = LayoutInflater.from(context).inflate(
                R.layout.dialog_ab_type, null);
        initViews();
    }

    private void initViews() {
        categoryGrid = (ExpandGridView) contentView
                .findViewById(R.id.cate_gridview);

        // Loaded before the adapter is built, because the adapter receives this list at
        // construction.
        categories = AppCatalogs.getMallCategories();
        adapter = new MallCategorySelectAdapter(context, categories);

        contentView.findViewById(R.id.iv_close).setOnClickListener(
                new CloseListener(this));

        categoryGrid.setAdapter(adapter);
        categoryGrid.setOnItemClickListener(new ItemPickListener(this));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    /**
     * 回调结果
     */
    public interface CategorySelectListener {
        void onSelected(int typeCode, String name);
    }
}
