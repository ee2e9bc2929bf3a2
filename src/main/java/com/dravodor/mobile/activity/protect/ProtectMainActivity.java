/*
 * Hub of the protection features, where each row's behaviour depends on isVolunteer, read once in
 * initViews from the application's user info. When the value is 0, every feature row opens an
 * OptionDialog describing that project, and the intro block with its join button is shown. For any
 * other value, rows open the matching feature screen, while the blacklist and team rows show an
 * in-development toast. The join button starts ProtectApplyActivity with no type extra, so that
 * screen falls back to type 1.
 */
package com.dravodor.mobile.activity.protect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;

import app.base.BaseActivity;
import app.ui.dialog.OptionDialog;
import app.util.UiUtil;

public class ProtectMainActivity extends BaseActivity implements View.OnClickListener {
	public Context context;

	/**
	 * The value is read only in initViews, which runs from onCreate; onResume does not refresh it.
	 * A change to the user's volunteer status after this screen opens shows only once the activity
	 * is recreated.
	 */
	public int isVolunteer;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_protect_main);
		initViews();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void initViews() {
		context = this;

		isVolunteer = YMApplication.getInstance().getUserInfo().getIs_volunteer();

		findViewById(R.id.rl_guide).setOnClickListener(this);
		findViewById(R.id.rl_wechat).setOnClickListener(this);
		findViewById(R.id.rl_product).setOnClickListener(this);
		findViewById(R.id.rl_product).setOnClickListener(this);
		findViewById(R.id.rl_hospital).setOnClickListener(this);
		findViewById(R.id.rl_team).setOnClickListener(this);
		findViewById(R.id.rl_fund).setOnClickListener(this);
		findViewById(R.id.rl_foster).setOnClickListener(this);
		findViewById(R.id.rl_blacklist).setOnClickListener(this);

		// Non-volunteers see the intro block with the join button
		if (isVolunteer == 0) {
			findViewById(R.id.rl_intro).setVisibility(View.VISIBLE);
			findViewById(R.id.btn_join).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		// btn_join gets this listener only when isVolunteer is 0, so only non-volunteers reach
		// this case.
		case R.id.btn_join:
			startActivity(new Intent(context, ProtectApplyActivity.class));
			break;
		case R.id.rl_blacklist:
			if (isVolunteer == 0) {
				OptionDialog
						.protectProjectDialog(context, "领养人黑名单",
								"这在里大家可以提交之前遇到的领养失信人，共同建立失信人数据库，让虐猫贩卖者从此无法再成功领养")
						.show();
			} else {
				UiUtil.showToast(context, "正在加紧研发中心...");
			}
			break;
		case R.id.rl_foster:
			if (isVolunteer == 0) {
				OptionDialog
						.protectProjectDialog(context, "中途家庭计划",
								"暂时照顾救助人救助但无法安置的流浪猫，直至被领养或者重返救助人安置处，让更多流浪猫可以被领养")
						.show();
			} else {
				// Volunteers go straight to the foster application screen, whose dialog asks for a
				// short self-introduction with contact details.
				startActivity(new Intent(context, ProtectFosterActivity.class));
			}
			break;
		case R.id.rl_fund:
			if (isVolunteer == 0) {
				OptionDialog
						.protectProjectDialog(context, "流浪基金申请",
								"对于长期救助人，官方提供了小额资金支持，包括绝育补贴、救助粮捐助、医疗补贴等")
						.show();
			} else {
				startActivity(new Intent(context, ProtectFundActivity.class));
			}
			break;
		case R.id.rl_guide:
			if (isVolunteer == 0) {
				OptionDialog
						.protectProjectDialog(context, "流浪关爱救助指南",
								"在这里我们将提供一套完整的流浪猫关爱方案，包括投喂、送养、救助、TNR等，让大家知道如何帮助流浪动物")
						.show();
			} else {
				startActivity(new Intent(context, ProtectGuideActivity.class));
			}
			break;
		case R.id.rl_hospital:
			if (isVolunteer == 0) {
				OptionDialog
						.protectProjectDialog(context, "合作折扣医院",
								"官方会与靠谱医院谈合作，在绝育、体检、治疗等方面获得折扣，降低流浪猫救助过程中的医疗支出")
						.show();
			} else {
				startActivity(new Intent(context, ProtectHospitalActivity.class));
			}
			break;
		case R.id.rl_product:
			if (isVolunteer == 0) {
				OptionDialog
						.protectProjectDialog(context, "平价流浪物资",
								"在这里提供流浪猫救助相关的平价物资，包括救助粮、医疗物品、辅助设备等，降低大家的支出")
						.show();
			} else {
				startActivity(new Intent(context, ProtectMallActivity.class));
			}
			break;
		case R.id.rl_team:
			if (isVolunteer == 0) {
				OptionDialog
						.protectProjectDialog(context, "反虐待法律援助",
								"通过合作律师，为受到虐待猫咪的送养人提供法律援助，对虐猫人提起公诉，可能最后在法律上没有结果，但是一定不能让虐猫者好过")
						.show();
			} else {
				// The team row has no volunteer screen; like the blacklist row, it shows only the
				// in-development toast.
				UiUtil.showToast(context, "正在加紧研发中心...");
			}
			break;
		case R.id.rl_wechat:
			if (isVolunteer == 0) {
				OptionDialog
						.protectProjectDialog(context, "官方微信交流群",
								"每个加入者都可以进官方流浪关爱微信群，和其他关爱流浪猫人一起交流")
						.show();
			} else {
				// Volunteers open the group screen directly; non-volunteers see only the project
				// description dialog.
				startActivity(new Intent(context, ProtectWeixinActivity.class));
			}
			break;
		default:
			break;
		}
	}
}
