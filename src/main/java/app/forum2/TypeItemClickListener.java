package app.forum2;

import android.view.View;
import android.widget.AdapterView;

public class TypeItemClickListener implements AdapterView.OnItemClickListener {
    public final ForumIndexFragment fragment;

    public TypeItemClickListener(ForumIndexFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.cateAdapter.setSelected(position);
        if(this.fragment.cates.get(position).getType() == 2) {
            fragment.cateAdapter.setUnreadVisible(false);
        }
        fragment.cateAdapter.notifyDataSetChanged();
        ForumIndexFragment.showCategoryFor(this.fragment, position);
    }
}
