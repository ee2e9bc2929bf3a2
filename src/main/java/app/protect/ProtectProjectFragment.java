/*
 * Shows a screen of twelve tappable project tiles and, on a tap, pops up a dialog with that
 * project's fixed title and description text. onCreateView inflates the layout and hands the root
 * to initViews. initViews looks up each tile, stores it in a field, captures the host context and
 * registers the fragment itself as the single click listener for all of them. onClick then checks
 * the current user's volunteer flag from the application singleton before it picks a dialog by
 * view id. The fields are filled only by initViews, so clicks depend on onCreateView having run
 * first.
 */
package app.protect;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;

import app.ui.dialog.OptionDialog;
import app.util.UiUtil;

/**
 * Acting as its own OnClickListener lets one onClick handle every tile through a switch on the
 * view id, instead of a separate listener object per tile.
 */
public class ProtectProjectFragment extends Fragment implements View.OnClickListener{

    /**
     * Context captured from getActivity() in initViews and reused by onClick for the toast and for
     * every dialog; it stays null until the view has been created.
     */
    public Context activity;
    /**
     * One field per tile, each assigned in initViews from the view with the matching rl_ id; this
     * class does not read these fields again once the listeners are set.
     */
    public LinearLayout sendLayout;
    public LinearLayout localLayout;
    public LinearLayout blacklistLayout;
    public LinearLayout mapLayout;
    public LinearLayout tnrLayout;
    public LinearLayout fosterLayout;
    public LinearLayout sosLayout;
    public LinearLayout hospitalLayout;
    public LinearLayout developLayout;
    public LinearLayout groupLayout;
    public LinearLayout doctorLayout;
    public LinearLayout natureLayout;
    
    
    /**
     * Must be given the freshly inflated root, because the lookups search only that tree. A tile
     * id missing from fragment_protect_project yields null, and the matching setOnClickListener
     * call below then throws; a view of another type fails the LinearLayout cast instead.
     */
    private void initViews( View root ){
        // getActivity() returns the host here because onCreateView, the only caller, runs while
        // the fragment is attached.
        activity = getActivity();
        sendLayout = (LinearLayout) root.findViewById(R.id.rl_send);
        localLayout = (LinearLayout) root.findViewById(R.id.rl_local);
        blacklistLayout = (LinearLayout) root.findViewById(R.id.rl_blacklist);
        mapLayout = (LinearLayout) root.findViewById(R.id.rl_map);
        tnrLayout = (LinearLayout) root.findViewById(R.id.rl_tnr);
        fosterLayout = (LinearLayout) root.findViewById(R.id.rl_foster);
        sosLayout = (LinearLayout) root.findViewById(R.id.rl_sos);
        hospitalLayout = (LinearLayout) root.findViewById(R.id.rl_hospital);
        developLayout = (LinearLayout) root.findViewById(R.id.rl_develop);
        groupLayout = (LinearLayout) root.findViewById(R.id.rl_group);
        doctorLayout = (LinearLayout) root.findViewById(R.id.rl_doctor);
        natureLayout = (LinearLayout) root.findViewById(R.id.rl_nature);
        
        // Registration has to follow the lookups above. Every tile shares this fragment as its
        // listener, so onClick tells the tiles apart only by getId().
        sendLayout.setOnClickListener(this);
        localLayout.setOnClickListener(this);
        blacklistLayout.setOnClickListener(this);
        mapLayout.setOnClickListener(this);
        tnrLayout.setOnClickListener(this);
        fosterLayout.setOnClickListener(this);
        sosLayout.setOnClickListener(this);
        hospitalLayout.setOnClickListener(this);
        developLayout.setOnClickListener(this);
        groupLayout.setOnClickListener(this);
        doctorLayout.setOnClickListener(this);
        natureLayout.setOnClickListener(this);

    }

    /**
     * Only defers to the base class; all view setup happens earlier, in onCreateView.
     */
    @Override
    public void onActivityCreated( Bundle savedInstanceState ){
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Reads the volunteer flag on every tap, so a change to the stored user info takes effect on
     * the next click without rebuilding the view. A flag of exactly 1 shows a toast and returns
     * before the switch, so for that account no tile opens a dialog. Any other value, such as 0,
     * falls through to the dialog for the tapped tile.
     */
    @Override
    public void onClick( View v ){
    	//该账户类型为志愿者
    	if(YMApplication.getInstance().getUserInfo().getIs_volunteer() == 1){
		  // The toast text is a fixed escaped literal, and the return below stops the switch from
		  // running for this tap.
		  UiUtil.showToast(activity, "\u52aa\u529b\u5f00\u53d1\u4e2d\uff0c\u5373\u5c06\u5f00\u653e");
		  return;
    	}
        // Each of the twelve ids registered in initViews has its own case. Every case passes the
        // captured context, a short title literal and a longer description literal to
        // OptionDialog.protectProjectDialog, then shows the returned dialog at once.
        switch(v.getId()){
            case R.id.rl_send:
                OptionDialog.protectProjectDialog(activity,
                        "\u6d41\u6d6a\u9001\u517b\u8ba1\u5212",
                        "\u76ee\u6807\u662f\u4e3a\u6d41\u6d6a\u52a8\u7269\u627e\u9886\u517b\uff0c\u63d0\u5347\u6d41\u6d6a\u52a8\u7269\u7684\u6574\u4f53\u9886\u517b\u7387\uff0c\u5b98\u65b9\u63d0\u4f9b\u5168\u5957\u7684\u6551\u52a9\u9001\u517b\u6d41\u7a0b\u57f9\u8bad\u6307\u5357\u3001\u76f8\u5173\u5e73\u4ef7\u7269\u8d44\u548c\u5b98\u65b9\u884c\u52a8\u5c0f\u961f\uff0c\u7ecf\u9a8c\u4e30\u5bcc\u7684\u5fd7\u613f\u8005\u53ef\u4ee5\u81ea\u5efa\u5c0f\u961f\uff0c\u548c\u9644\u8fd1\u7684\u4eba\u4e00\u8d77\u6551\u52a9\u9001\u517b\u5c0f\u6d41\u6d6a").show();
                // Without this break, one tap would fall into the next case and open a second
                // dialog on top of the first.
                break;
            case R.id.rl_local:
                OptionDialog.protectProjectDialog(activity,
                        "\u793e\u533a\u6d41\u6d6a\u5b88\u62a4\u8ba1\u5212",
                        "\u76ee\u6807\u662f\u63d0\u5347\u672c\u793e\u533a/\u5b66\u6821\u7684\u6d41\u6d6a\u52a8\u7269\u751f\u5b58\u8d28\u91cf\uff0c\u5b98\u65b9\u4f1a\u63d0\u4f9b\u6295\u5582\u53ca\u7ba1\u7406\u57f9\u8bad\u6307\u5357\u3001\u76f8\u5173\u5e73\u4ef7\u7269\u8d44\u4ee5\u53ca\u54a8\u8be2\u534f\u52a9\uff1b\u5982\u679c\u4f60\u613f\u610f\uff0c\u53ef\u4ee5\u521b\u5efa\u6216\u52a0\u5165\u76f8\u5173\u5c0f\u961f\uff0c\u548c\u540c\u6821\u540c\u793e\u533a\u7684\u5fd7\u613f\u8005\u4e00\u8d77\u5b88\u62a4\u4f60\u4eec\u7684\u5c0f\u6d41\u6d6a").show();
                break;
            case R.id.rl_blacklist:
            	OptionDialog.protectProjectDialog(activity,
                            "\u5931\u4fe1\u4eba\u6570\u636e\u5e93\u8ba1\u5212",
                            "\u76ee\u6807\u662f\u6210\u4e3a\u6700\u5927\u7684\u9886\u517b\u5931\u4fe1\u4eba\u6570\u636e\u5e93\uff0c\u6570\u636e\u4ece\u5404\u4e2a\u5408\u4f5c\u9886\u517b\u7ec4\u7ec7/\u57fa\u5730/\u4e2a\u4eba\u5904\u6536\u96c6\uff0c\u5e76\u5c06\u4ee5\u63a5\u53e3\u7684\u65b9\u5f0f\u5bf9\u76f8\u5173\u7ec4\u7ec7\u5f00\u653e\uff0c\u8ba9\u8650\u5f85/\u5931\u4fe1/\u8d29\u5356\u8005\u6c38\u8fdc\u65e0\u6cd5\u9886\u517b").show();
                break;
            case R.id.rl_map:
            	 OptionDialog.protectProjectDialog(activity,
                         "\u6d41\u6d6a\u6570\u636e\u5e93\u8ba1\u5212",
                         "\u76ee\u6807\u662f\u6536\u96c6\u57ce\u5e02\u6d41\u6d6a\u52a8\u7269\u4fe1\u606f\uff0c\u5229\u7528\u661f\u5ba0\u5408\u4f5c\u7814\u53d1\u7684\u5ba0\u7269\u9f3b\u7eb9\u548c\u9762\u90e8\u8bc6\u522b\u6280\u672f\uff0c\u5fd7\u613f\u8005\u53ef\u7528\u624b\u673a\u5bf9\u6d41\u6d6a\u52a8\u7269\u505a\u552f\u4e00\u751f\u7269\u6807\u8bb0\uff0c\u5e76\u8bb0\u5f55\u6bcf\u53ea\u6d41\u6d6a\u52a8\u7269\u7684\u7edd\u80b2\u3001\u75ab\u82d7\u3001\u5065\u5eb7\u7b49\u60c5\u51b5\uff0c\u4e3a\u57ce\u5e02\u6d41\u6d6a\u52a8\u7269\u7684\u6570\u5b57\u7ba1\u7406\u505a\u6570\u636e\u652f\u6491").show();
                break;
            case R.id.rl_tnr:
                // Same call shape as the other cases; only the two literals change, and the title
                // here mixes plain ASCII letters with escaped characters.
                OptionDialog.protectProjectDialog(activity,
                        "TNR\u7edd\u80b2\u8ba1\u5212",
                        "\u76ee\u6807\u662f\u901a\u8fc7\u6293\u6355-\u7edd\u80b2-\u653e\u5f52\u7684\u65b9\u5f0f\uff0c\u63a7\u5236\u57ce\u5e02\u6d41\u6d6a\u52a8\u7269\u7684\u79cd\u7fa4\u6570\u91cf\uff0c\u907f\u514d\u8fc7\u6e21\u7e41\u6b96\u5e26\u6765\u7684\u5404\u79cd\u95ee\u9898\uff1b\u5b98\u65b9\u4f1a\u63d0\u4f9b\u57f9\u8bad\u6307\u5357\u3001\u5e73\u4ef7/\u514d\u8d39\u7edd\u80b2\u5238\u548c\u5b98\u65b9\u884c\u52a8\u5c0f\u961f\uff0c\u7ecf\u9a8c\u4e30\u5bcc\u7684\u5fd7\u613f\u8005\u53ef\u4ee5\u81ea\u5efa\u5c0f\u961f\uff0c\u548c\u9644\u8fd1\u7684\u4eba\u4e00\u8d77\u505a\u6d41\u6d6aTNR").show();
                break;
            case R.id.rl_foster:
                OptionDialog.protectProjectDialog(activity,
                        "\u4e2d\u8f6c\u5bb6\u5ead\u8ba1\u5212",
                        "\u76ee\u6807\u662f\u4e3a\u6551\u52a9\u4eba\u548c\u6551\u52a9\u57fa\u5730\u5206\u6d41\uff0c\u5c06\u88ab\u6551\u52a9\u7684\u6d41\u6d6a\u52a8\u7269\u7167\u987e\u5230\u53ef\u4ee5\u9886\u517b\u7684\u72b6\u6001\uff0c\u5e76\u8fdb\u884c\u9001\u517b\uff1b\u5b98\u65b9\u63d0\u4f9b\u57f9\u8bad\u6307\u5357\u3001\u5e73\u4ef7/\u514d\u8d39\u7269\u8d44\u3001\u4e2d\u8f6c\u4fe1\u606f\u5bf9\u63a5\u5e73\u53f0\u4ee5\u53ca\u9886\u517b\u5bf9\u63a5\u5e73\u53f0").show();
                break;
            case R.id.rl_sos:
                OptionDialog.protectProjectDialog(activity,
                        "\u6551\u63f4\u884c\u52a8\u8ba1\u5212",
                        "\u76ee\u6807\u662f\u6551\u52a9\u53d7\u4f24\u6216\u8005\u53d7\u56f0\u7684\u6d41\u6d6a\u52a8\u7269\uff0c\u5b98\u65b9\u63d0\u4f9b\u76f8\u5173\u57f9\u8bad\u6307\u5357\u3001\u5e73\u4ef7/\u514d\u8d39\u7269\u8d44\u3001\u5b98\u65b9\u884c\u52a8\u5c0f\u961f\uff0c\u7ecf\u9a8c\u4e30\u5bcc\u7684\u5fd7\u613f\u8005\u53ef\u81ea\u5efa\u5c0f\u961f\uff1b\u6551\u63f4\u4fe1\u606f\u4e5f\u9700\u53d1\u5e03\u5230\u6b64\u677f\u5757\uff0c\u53d1\u5e03\u540e\u6d88\u606f\u4f1a\u63a8\u9001\u5230\u9644\u8fd1\u76f8\u5173\u5c0f\u961f\u961f\u5458").show();
                break;
            case R.id.rl_hospital:
                // Here the description literal is closed on its own line before show(), as in the
                // develop, group, doctor and nature cases; the layout differs but the call is
                // identical.
                OptionDialog.protectProjectDialog(activity,
                        "\u6298\u6263\u533b\u9662\u8ba1\u5212",
                		"\u76ee\u6807\u662f\u964d\u4f4e\u6d41\u6d6a\u52a8\u7269\u6551\u52a9\u8fc7\u7a0b\u4e2d\u7684\u533b\u7597\u652f\u51fa\uff0c\u5b98\u65b9\u4f1a\u4e0e\u9760\u8c31\u533b\u9662\u8c08\u5408\u4f5c\uff0c\u5728\u6cbb\u7597\u65b9\u6848\u548c\u6cbb\u7597\u8d39\u7528\u4e24\u4e2a\u65b9\u6cd5\u964d\u4f4e\u6d41\u6d6a\u52a8\u7269\u7684\u533b\u7597\u652f\u51fa"
                		).show();
                break;
            case R.id.rl_develop:
            	 OptionDialog.protectProjectDialog(activity,
                         "\u52a8\u4fdd\u4ea7\u54c1\u7814\u53d1\u8ba1\u5212",
                         "\u76ee\u6807\u662f\u8054\u5408\u76f8\u5173\u4f01\u4e1a\u5171\u540c\u7814\u53d1\u5e73\u4ef7\u6d41\u6d6a\u6551\u52a9\u76f8\u5173\u7684\u4ea7\u54c1\uff0c\u6bd4\u5982\u6551\u52a9\u7cae\u3001\u6551\u52a9\u7a9d\u3001\u6551\u52a9\u533b\u7597\u7528\u54c1\u7b49\uff0c\u964d\u4f4e\u6551\u52a9\u6210\u672c\uff1b\u6bcf\u4e2a\u4ea7\u54c1\u5747\u8bbe\u6709\u76f8\u5173\u5c0f\u961f\uff0c\u5e76\u901a\u8fc7\u5c0f\u961f\u5e16\u5b50\u7684\u5f62\u5f0f\u62ab\u9732\u6574\u4e2a\u7814\u53d1\u5236\u9020\u6d41\u7a0b"
                         ).show();
                break;
            case R.id.rl_group:
                OptionDialog.protectProjectDialog(activity,
                        "\u6551\u52a9\u4eba\u5e2e\u6276\u8ba1\u5212",
                        "\u76ee\u6807\u662f\u5e2e\u52a9\u4e0a\u5e74\u7eaa\u7684\u6551\u52a9\u4eba\uff0c\u4ed6\u4eec\u5e76\u4e0d\u592a\u4f1a\u7528\u4e92\u8054\u7f51\u548c\u624b\u673a\uff0c\u6551\u52a9\u7684\u6d41\u6d6a\u52a8\u7269\u4e00\u822c\u81ea\u5df1\u517b\u7740\u5f88\u96be\u9001\u517b\uff1b\u5b98\u65b9\u4f1a\u63d0\u4f9b\u89c4\u8303\u6d41\u7a0b\u548c\u5b98\u65b9\u884c\u52a8\u5c0f\u961f\uff0c\u7ecf\u9a8c\u4e30\u5bcc\u7684\u5fd7\u613f\u8005\u53ef\u4ee5\u81ea\u5efa\u5c0f\u961f\uff0c\u5e2e\u6276\u9644\u8fd1\u7684\u6551\u52a9\u4eba"
                        ).show();
                break;
            case R.id.rl_doctor:
                OptionDialog.protectProjectDialog(activity,
                        "\u5fd7\u613f\u517d\u533b\u8ba1\u5212",
                        "\u76ee\u6807\u662f\u7ec4\u5efa\u6709\u533b\u7597\u80fd\u529b\u7684\u5fd7\u613f\u56e2\u961f\uff0c\u4e3a\u6551\u52a9\u4eba/\u6551\u52a9\u57fa\u5730/\u4e2d\u8f6c\u5bb6\u5ead\u63d0\u4f9b\u4e0a\u95e8\u65e0\u507f/\u5e73\u4ef7\u533b\u7597\u652f\u6301\uff0c\u6b22\u8fce\u6709\u533b\u7597\u80fd\u529b\u7684\u5fd7\u613f\u8005\u52a0\u5165\uff1b\u5b98\u65b9\u63d0\u4f9b\u884c\u52a8\u6307\u5357\u57f9\u8bad\u3001\u65e0\u507f/\u5e73\u4ef7\u533b\u7597\u7269\u8d44\u3001\u5b98\u65b9\u884c\u52a8\u5c0f\u961f\uff0c\u6709\u517d\u533b\u8d44\u683c\u8bc1\u7684\u5fd7\u613f\u8005\u53ef\u81ea\u5efa\u56e2\u961f\uff0c\u5e2e\u52a9\u9644\u8fd1\u7684\u6d41\u6d6a\u52a8\u7269"
                        ).show();
                break;
            case R.id.rl_nature:
                OptionDialog.protectProjectDialog(activity,
                        "\u6d41\u6d6a\u6027\u683c\u6821\u6b63\u8ba1\u5212",
                        "\u76ee\u6807\u662f\u7ec4\u5efa\u6709\u6d41\u6d6a\u52a8\u7269\u6027\u683c\u6821\u6b63\u80fd\u529b\u7684\u5fd7\u613f\u56e2\u961f\uff0c\u4e3a\u6551\u52a9\u4eba/\u6551\u52a9\u57fa\u5730/\u4e2d\u8f6c\u5bb6\u5ead\u7684\u6d41\u6d6a\u52a8\u7269\u63d0\u4f9b\u6027\u683c\u8f83\u6b63\u670d\u52a1\uff0c\u63d0\u5347\u5b83\u4eec\u88ab\u9886\u517b\u7684\u6982\u7387\uff1b\u5b98\u65b9\u63d0\u4f9b\u77e5\u8bc6\u57f9\u8bad\u3001\u76f8\u5173\u65e0\u507f/\u5e73\u4ef7\u7269\u8d44\u3001\u5b98\u65b9\u884c\u52a8\u5c0f\u961f\uff0c\u7ecf\u9a8c\u4e30\u5bcc\u7684\u5fd7\u613f\u8005\u53ef\u4ee5\u81ea\u5efa\u5c0f\u961f\uff0c\u5e2e\u52a9\u9644\u8fd1\u7684\u6d41\u6d6a\u52a8\u7269"
                        ).show();
                break;
            // Reached only for ids other than the twelve tile ids, which requires some other view
            // to be given this fragment as its listener; such a click does nothing.
            default:
        }
    }

    /**
     * Inflating with attachToRoot set to false uses container only for layout parameters and
     * leaves attaching the returned view to the fragment manager; passing true would add the view
     * twice.
     */
    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState ){
        View root = inflater.inflate(R.layout.fragment_protect_project, container, false);
        // initViews runs before the root is returned, so the tiles are wired and the activity
        // field is set by the time the user can tap anything.
        initViews(root);
        return root;
    }

    /**
     * Adds nothing beyond the base class. Nothing is refreshed on resume, so the volunteer check
     * stays current only because onClick reads the flag on each tap.
     */
    @Override
    public void onResume(){
        super.onResume();
    }
}
