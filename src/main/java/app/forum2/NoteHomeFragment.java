/*
 * Shows the note home screen: a pet card, shortcuts into note categories and related activities,
 * and a paged list of notes from the server. loadNotes posts the lastDate cursor through ApiClient
 * with NotesCallback, and other classes in the package feed pet state in through updatePetView and
 * refreshNoPet, which set the card and panel visibility. Most shortcuts first check hasNoPet,
 * offering to add a pet, and then need pet to be non-null before opening anything. The first load
 * starts from onCreateView once the views exist, and later loads come from NoteRefreshListener or
 * refreshIfLoaded.
 */
package app.forum2;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.knowledge.KnowledgeIndexActivity;
import com.dravodor.mobile.activity.mall.recipe.PetRecipeMakeActivity;
import com.dravodor.mobile.activity.my.UserPetEditActivity;
import com.dravodor.mobile.activity.my.UserPetListActivity;
import com.dravodor.mobile.activity.note.NoteCreateChooseActivity;
import com.dravodor.mobile.activity.note.NoteSortListActivity;
import com.dravodor.mobile.activity.note.UserPetFamilyActivity;
import com.dravodor.mobile.bean.NoteDetail;
import com.dravodor.mobile.bean.UserPet;
import com.dravodor.mobile.view.CircleImageView;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.adapter.NoteDetailAdapter;
import app.api.ApiClient;
import app.ui.dialog.ConfirmDialog;
import app.util.ImageUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 笔记首页
 */
public class NoteHomeFragment extends Fragment implements View.OnClickListener {
    public Context context;
    public PullToRefreshScrollView refreshLayout;
    public ExpandableHeightListView noteListView;
    public NoteDetailAdapter noteAdapter;
    /**
     * Backing list of noteAdapter; it is cleared, appended to and pruned in place, so the adapter
     * always sees the same instance.
     */
    public List<NoteDetail> notes = new ArrayList<NoteDetail>();
    /**
     * Paging cursor sent as last_date; 0 asks for the first page.
     */
    public int lastDate = 0;
    public LinearLayout noCatLayout;
    public TextView addPetText, catAgeText, catNameText, familyNumText;
    public CircleImageView avatarView;
    public RelativeLayout myPetLayout, createLayout, petInfoLayout, emptyLayout;
    /**
     * Null until pet data is supplied; pet-dependent shortcuts do nothing while it is null and
     * hasNoPet is false.
     */
    public UserPet pet;
    /**
     * loaded is set by loadFirstPage; hasNoPet is only ever set to true in this class, by
     * showNoPetView.
     */
    public boolean loaded = false, hasNoPet = false;


    /**
     * Reloads the first page only once a first load has happened, so it cannot send the initial
     * request early.
     */
    public void refreshIfLoaded() {
        if(loaded) {
            loadNotes(true);
        }
    }
    /**
     * Called from onCreateView; because loaded stays true, a recreated view reuses the notes
     * already in the list instead of requesting them again.
     */
    public void loadFirstPage() {
        if(!loaded) {
            loadNotes(true);
            loaded = true;
        }
    }


    /**
     * Fills the pet card only when pet is set, but always shows the create button and hides the
     * no-pet panel. The choice between the empty layout and the list depends on the note count at
     * the moment of the call.
     */
    private void bindPetInfo() {
        if(null != this.pet) {
            this.catNameText.setText(this.pet.getPet_name());
            this.catAgeText.setText(this.pet.getPet_age());
            this.familyNumText.setText(this.pet.getFamily_num() + "");
            // The avatar is loaded as a thumbnail URL built by ImageUrls.thumbImageUrl.
            Glide.with(this.context).load(ImageUrls.thumbImageUrl(this.pet.getPet_avatar())).into(this.avatarView);
        }
        this.createLayout.setVisibility(View.VISIBLE);
        this.noCatLayout.setVisibility(View.GONE);
        if(this.notes.size() == 0) {
            this.emptyLayout.setVisibility(View.VISIBLE);
            this.noteListView.setVisibility(View.GONE);
        } else {
            this.emptyLayout.setVisibility(View.GONE);
            this.noteListView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Switches to the no-pet state: it raises hasNoPet, fills the card with fixed placeholder text
     * and a bundled avatar, and hides the list, the empty layout and the create button.
     */
    private void showNoPetView() {
        this.hasNoPet = true;
        this.noCatLayout.setVisibility(View.VISIBLE);
        this.emptyLayout.setVisibility(View.GONE);
        this.noteListView.setVisibility(View.GONE);
        this.catNameText.setText("猫咪名称");
        this.catAgeText.setText("1岁零3天");
        this.familyNumText.setText("2");
        Glide.with(this.context).load(Integer.valueOf(R.drawable.image_cat_avatar)).into(this.avatarView);
        this.createLayout.setVisibility(View.GONE);
    }


    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Removes the first note whose nid matches; the break stops the loop right after the removal.
     * The adapter is notified even when no note matched.
     */
    public void removeNote(int noteId) {
        //listview中删除指定id note
        for (int i = 0; i < this.notes.size(); i++) {
            if(noteId == this.notes.get(i).getNid()) {
                this.notes.remove(i);
                break;
            }
        }
        this.noteAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Cases that show the add-pet dialog return early, skipping the break; the rest fall
        // through to break.
        switch (v.getId()) {
            case R.id.rl_my_pet://切换爱宠
                startActivity(new Intent(this.context, UserPetListActivity.class).putExtra("is_from_note", true));
                break;
            case R.id.rl_create://创建笔记
                startActivity(new Intent(this.context, NoteCreateChooseActivity.class));
                break;
            case R.id.rl_pet_info:
                // hasNoPet is checked before pet, so a user without a pet gets the dialog rather
                // than a silent no-op.
                if(this.hasNoPet) {
                    showAddPetDialog();
                    return;
                }
                if(null != this.pet) {
                    startActivity(new Intent(this.context, UserPetEditActivity.class).putExtra("pid", this.pet.getPid()));
                }
                break;
            // Each category shortcut passes the note_type code listed in openNoteSort.
            case R.id.ll_type_event:
                openNoteSort(3);
                break;
            case R.id.ll_type_money:
                openNoteSort(4);
                break;
            case R.id.ll_type_health:
                openNoteSort(2);
                break;
            case R.id.ll_type_weight:
                openNoteSort(1);
                break;
            case R.id.ll_type_knowledge:
                startActivity(new Intent(this.context, KnowledgeIndexActivity.class));
                break;
            case R.id.ll_type_recipe:
                if(hasNoPet) {
                    showAddPetDialog();
                    return;
                } else if(null != this.pet) {
                    startActivity(new Intent(this.context, PetRecipeMakeActivity.class).putExtra("pid", this.pet.getPid()));
                }
                break;
            case R.id.tv_pet_add:
                // Opened without a pid, unlike the pet card click, which passes the current pet's
                // pid.
                startActivity(new Intent(this.context, UserPetEditActivity.class));
                break;
            case R.id.rl_family:
                if(hasNoPet) {
                    showAddPetDialog();
                    return;
                }
                if(null != this.pet) {
                    // The family screen gets both the pet id and the uid of the pet's owner.
                    startActivity(new Intent(this.context, UserPetFamilyActivity.class)
                            .putExtra("pid", this.pet.getPid()).putExtra("creator_uid", this.pet.getUid()));
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_note, container, false);
        initViews(view);
        // The first request starts only after initViews, so the reply always finds the adapter and
        // views in place.
        loadFirstPage();
        return view;
    }

    public void onResume() {
        super.onResume();
    }

    /**
     * Binds the views, attaches this fragment as click listener for the card, shortcuts and
     * buttons, and builds the note adapter over notes with NoteSelectListener. NoteRefreshListener
     * handles both pull directions.
     */
    private void initViews(View view) {
        this.context = getActivity();
        this.avatarView = (CircleImageView)view.findViewById(R.id.iv_cat_avatar);
        this.catNameText = (TextView)view.findViewById(R.id.tv_cat_name);
        this.addPetText = (TextView)view.findViewById(R.id.tv_pet_add);
        this.catAgeText = (TextView)view.findViewById(R.id.tv_cat_age);
        this.familyNumText = (TextView)view.findViewById(R.id.tv_family_num);
        this.petInfoLayout = (RelativeLayout)view.findViewById(R.id.rl_pet_info);
        this.emptyLayout = (RelativeLayout)view.findViewById(R.id.rl_empty);
        this.petInfoLayout.setOnClickListener(this);
        this.myPetLayout = (RelativeLayout)view.findViewById(R.id.rl_my_pet);
        this.myPetLayout.setOnClickListener(this);
        this.createLayout = (RelativeLayout)view.findViewById(R.id.rl_create);
        this.createLayout.setOnClickListener(this);
        this.noCatLayout = (LinearLayout) view.findViewById(R.id.ll_no_cat);

        this.noteListView = (ExpandableHeightListView) view.findViewById(R.id.lv_note);
        this.noteListView.setExpanded(true);
        this.noteAdapter = new NoteDetailAdapter(this.context, this.notes, new NoteSelectListener(this));
        this.noteListView.setAdapter(this.noteAdapter);
        this.refreshLayout = (PullToRefreshScrollView)view.findViewById(R.id.scroll_wrap);
        this.refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
        this.refreshLayout.setOnRefreshListener(new NoteRefreshListener(this));
        view.findViewById(R.id.ll_type_event).setOnClickListener(this);
        view.findViewById(R.id.ll_type_money).setOnClickListener(this);
        view.findViewById(R.id.ll_type_health).setOnClickListener(this);
        view.findViewById(R.id.ll_type_weight).setOnClickListener(this);
        view.findViewById(R.id.ll_type_knowledge).setOnClickListener(this);
        view.findViewById(R.id.ll_type_recipe).setOnClickListener(this);
        (view.findViewById(R.id.rl_family)).setOnClickListener(this);
        this.addPetText.setOnClickListener(this);

    }

    /**
     * PetEditListener handles the confirm button; the title is hidden so that only the content
     * text is shown.
     */
    private void showAddPetDialog() {
        ConfirmDialog dialog = new ConfirmDialog(getActivity(), new PetEditListener(this));
        dialog.setConfirmButton("添加猫咪", View.VISIBLE);
        dialog.setTitleText("", View.GONE);
        dialog.setContentText("您还没有添加过猫咪，不能查看此内容哦~", View.VISIBLE);
        dialog.show();
    }

    /**
     * Same guard as the other shortcuts: the dialog if there is no pet, and nothing at all while
     * pet is still null.
     */
    private void openNoteSort(int noteType) {
        if(this.hasNoPet) {
            showAddPetDialog();
            return;
        }
        if(null == this.pet) {
            return;
        }
        Intent intent = new Intent(this.context, NoteSortListActivity.class);
        intent.putExtra("note_type", noteType);//note_type 1=体重，2=健康，3=记事，4=花销
        startActivity(intent);
    }


    /**
     * With isRefresh true the list empties at once and the cursor resets to 0; otherwise the
     * current lastDate is sent to fetch the next page. NotesCallback handles the reply.
     */
    private void loadNotes(boolean isRefresh) {
        String url = "http://www.petapp.example/API/index.php?r=note/index";
        if(isRefresh) {
            this.notes.clear();
            this.noteAdapter.notifyDataSetChanged();
            this.lastDate = 0;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("last_date", this.lastDate + "");
        new ApiClient(this.context).postUrl(params, url, new NotesCallback(this));
    }

    /**
     * Static entry points let callback and listener classes in this package reach the private
     * methods.
     */
    public static void updatePetView(NoteHomeFragment fragment) {
        fragment.bindPetInfo();
    }

    public static void reloadNotes(NoteHomeFragment fragment, boolean isRefresh) {
        fragment.loadNotes(isRefresh);
    }

    public static void refreshNoPet(NoteHomeFragment fragment) {
        fragment.showNoPetView();
    }
}
