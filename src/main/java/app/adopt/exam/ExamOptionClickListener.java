/*
 * Toggles the tapped exam option and redraws the list. Other options keep their state, so several
 * can be selected at once.
 */
package app.adopt.exam;

import com.dravodor.mobile.activity.adopt.exam.AdoptExamInfoActivity;

import app.adapter.OptionAdapter;

public class ExamOptionClickListener implements OptionAdapter.OptionSelectListener {
    public final AdoptExamInfoActivity activity;

    public ExamOptionClickListener(AdoptExamInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(int position) {
        // Only 1 counts as selected: 1 becomes 0, and 0 or any other value becomes 1.
        if (activity.options.get(position).getIs_select() == 1) {
            activity.options.get(position).setIs_select(0);
        }
        else {
            activity.options.get(position).setIs_select(1);
        }

        activity.adapter.notifyDataSetChanged();
    }
}
