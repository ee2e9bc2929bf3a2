/*
 * Applies a breeder profile response on the UI thread. When return_code is 1000 it stores
 * breederInfo and replaces detailConfigs. It then walks five sections in a fixed order: parents,
 * sale listings, batches, schedules and feedback. Each section reads its count, shows or hides its
 * layout, retitles it and replaces its list and adapter contents, and showProfile runs last. Any
 * other code toasts return_info. Every step sits in one try block, so a failure stops all later
 * sections, while onRefreshComplete still runs at the end.
 */
package app.fensavel.callback;

import android.view.View;

import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.fensavel.FensavelProfileActivity;
import com.dravodor.mobile.bean.BreederDetailConfig;
import com.dravodor.mobile.bean.BreederInfo;
import com.dravodor.mobile.bean.PetBatch;
import com.dravodor.mobile.bean.PetParent;
import com.dravodor.mobile.bean.PetSchedule;
import com.dravodor.mobile.bean.PetbuyInfo;
import com.dravodor.mobile.bean.PetbuyNote;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class ProfileSuccessTask implements Runnable {

    public final ProfileResponseCallback owner;
    public final String response;


    public ProfileSuccessTask(ProfileResponseCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject resp = new JSONObject(response);
            int returnCode = resp.getInt("return_code");
            if (returnCode == 1000) {
                JSONObject data = new JSONObject(resp.getString("data"));
                // breederInfo is replaced first, so the copy and detail click listeners see the
                // new breeder even if a later section fails.
                owner.activity.breederInfo = JsonUtil.parseObject(data.getString("breeder_info"), new BreederInfo());
                // parseList runs before clear, so a parse failure here leaves the old configs in
                // place.
                List<BreederDetailConfig> detailConfigs = JsonUtil.parseList(data.getString("detail_config_list"), new BreederDetailConfig());
                owner.activity.detailConfigs.clear();
                owner.activity.detailConfigs.addAll(detailConfigs);
                // getInt throws if the count is missing, and the catch below then skips every
                // later section and showProfile.
                int parentCount = data.getInt("parent_count");
                // With a count of zero the section is hidden and its old list is cleared, so a
                // profile whose parents drop to 0 no longer shows the previous parents.
                if (parentCount > 0) {
                    // The section is made visible and retitled before its list is parsed. A
                    // failing parent_list therefore leaves the section shown with the new title
                    // over the previous rows.
                    owner.activity.findViewById(R.id.ll_parent).setVisibility(View.VISIBLE);
                    // The title shows parent_count as sent, not the parsed list size; for example,
                    // 3 gives 猫舍种猫（3只）.
                    owner.activity.parentTitle.setText("猫舍种猫（" + parentCount + "只）");
                    List<PetParent> parents = JsonUtil.parseList(data.getString("parent_list"), new PetParent());
                    owner.activity.parents.clear();
                    owner.activity.parents.addAll(parents);
                    owner.activity.parentAdapter.notifyDataSetChanged();
                } else {
                    owner.activity.findViewById(R.id.ll_parent).setVisibility(View.GONE);
                    owner.activity.parents.clear();
                    owner.activity.parentAdapter.notifyDataSetChanged();
                }
                // Sale listings follow the same rule: the section is shown and filled only when
                // the count is positive, and hidden and cleared otherwise.
                int petbuyCount = data.getInt("petbuy_count");
                if (petbuyCount > 0) {
                    owner.activity.findViewById(R.id.ll_petbuy).setVisibility(View.VISIBLE);
                    // Title example: petbuy_count 2 gives 在售中猫咪（2只）.
                    owner.activity.petbuyTitle.setText("在售中猫咪（" + petbuyCount + "只）");
                    List<PetbuyInfo> petbuys = JsonUtil.parseList(data.getString("petbuy_list"), new PetbuyInfo());
                    owner.activity.petbuys.clear();
                    owner.activity.petbuys.addAll(petbuys);
                    owner.activity.petbuyAdapter.notifyDataSetChanged();
                } else {
                    owner.activity.findViewById(R.id.ll_petbuy).setVisibility(View.GONE);
                    owner.activity.petbuys.clear();
                    owner.activity.petbuyAdapter.notifyDataSetChanged();
                }
                // Batches follow the same show-and-fill or hide-and-clear rule with their count in
                // litters. For example, 4 gives 预售猫咪（4窝）, and activity.batches is the list
                // ProfileBatchClickListener indexes.
                int batchCount = data.getInt("batch_count");
                if (batchCount > 0) {
                    owner.activity.findViewById(R.id.ll_batch).setVisibility(View.VISIBLE);
                    owner.activity.batchTitle.setText("预售猫咪（" + batchCount + "窝）");
                    List<PetBatch> batches = JsonUtil.parseList(data.getString("batch_list"), new PetBatch());
                    owner.activity.batches.clear();
                    owner.activity.batches.addAll(batches);
                    owner.activity.batchAdapter.notifyDataSetChanged();
                } else {
                    owner.activity.findViewById(R.id.ll_batch).setVisibility(View.GONE);
                    owner.activity.batches.clear();
                    owner.activity.batchAdapter.notifyDataSetChanged();
                }
                // A missing schedule_count throws here and skips the schedule and feedback
                // sections and showProfile. The sections before it keep what they just set.
                int scheduleCount = data.getInt("schedule_count");
                if (scheduleCount > 0) {
                    owner.activity.findViewById(R.id.ll_schedule).setVisibility(View.VISIBLE);
                    owner.activity.scheduleTitle.setText("近期繁育计划（" + scheduleCount + "个）");
                    List<PetSchedule> schedules = JsonUtil.parseList(data.getString("schedule_list"), new PetSchedule());
                    owner.activity.schedules.clear();
                    owner.activity.schedules.addAll(schedules);
                    owner.activity.scheduleAdapter.notifyDataSetChanged();
                } else {
                    owner.activity.findViewById(R.id.ll_schedule).setVisibility(View.GONE);
                    owner.activity.schedules.clear();
                    owner.activity.scheduleAdapter.notifyDataSetChanged();
                }
                // Feedback fills activity.notes from the feedback_list key and follows the same
                // rule as the other sections.
                int feedbackCount = data.getInt("feedback_count");
                if (feedbackCount > 0) {
                    owner.activity.findViewById(R.id.ll_feedback).setVisibility(View.VISIBLE);
                    owner.activity.feedbackTitle.setText("家长反馈（" + feedbackCount + "次）");
                    List<PetbuyNote> notes = JsonUtil.parseList(data.getString("feedback_list"), new PetbuyNote());
                    owner.activity.notes.clear();
                    owner.activity.notes.addAll(notes);
                    owner.activity.feedbackAdapter.notifyDataSetChanged();
                } else {
                    owner.activity.findViewById(R.id.ll_feedback).setVisibility(View.GONE);
                    owner.activity.notes.clear();
                    owner.activity.feedbackAdapter.notifyDataSetChanged();
                }
                // Reached only when all five counts and lists parse, so the profile is redrawn
                // only after every section is updated.
                FensavelProfileActivity.showProfile(owner.activity);
            } else {
                // A non-success code leaves every field and list untouched.
                UiUtil.showToast(owner.activity.context, resp.getString("return_info"));
            }
        } catch (Exception e) {
            // NOP
        }
        // Runs after success, a server error or any caught Exception, so the refresh indicator is
        // released on each of those paths.
        owner.activity.refreshScroll.onRefreshComplete();
    }

}
