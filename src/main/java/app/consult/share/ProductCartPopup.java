/*
 * A popup where the buyer picks quantity, option (spec), colour and, for type 2 products, a
 * delivery interval before confirming. The constructor stores its arguments and inflates the
 * layout. bindViews then shows each section according to the product type and the list sizes, and
 * sizes each grid by its longest name. The selection state is kept in public fields, and this
 * popup is handed to ProductSpecClickListener, ProductColorClickListener and
 * PeriodDialogClickListener. onClick reads that state when confirm is pressed, validates it and
 * passes the result to OnConfirmListener.
 */
package app.consult.share;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.ProductColor;
import com.dravodor.mobile.bean.ProductInfo;
import com.dravodor.mobile.bean.ProductOption;
import com.dravodor.mobile.bean.ProductParam;
import com.dravodor.mobile.view.ExpandGridView;
import com.dravodor.mobile.view.price.MemberPricePopupView;

import app.adapter.ProductColorAdapter;
import app.adapter.ProductCartOptionAdapter;
import app.ui.dialog.OptionDialog;
import app.util.ImageUrls;
import app.util.StringUtil;
import app.util.UiUtil;

import java.util.List;

/**
 * 商品购物车
 */
public class ProductCartPopup extends PopupWindow implements View.OnClickListener {

	public RelativeLayout optionsLayout, periodLayout, colorsLayout;
	public View optionsView, periodView, colorsView;
	public ExpandGridView optionsGrid, colorsGrid;
	public TextView optionsText, chooseText, confirmText, countText, periodDayText, bargainLimitText;
	/**
	 * Refilled with 11 labels each time the interval text is tapped, so its size must match that
	 * loop's count.
	 */
	public String[] periodDayArray = new String[11];
	public ImageView coverImage, closeButton, periodComma;
	public String coverImageUrl;
	public Button reduceButton, addButton;
	public ProductCartOptionAdapter optionAdapter;
	public ProductColorAdapter colorAdapter;
	public Context context;
	public ProductInfo info;
	public List<ProductOption> options;
	public List<ProductColor> colors;
	public String selectedOption;
	public String selectedColorStr;
	/**
	 * Index into options that confirm passes on; it is read only when options is non-empty and an
	 * option name has been selected.
	 */
	public int position;
	public OnConfirmListener listener;
	public MemberPricePopupView priceView;
	public ProductParam product;
	/**
	 * Starts at the product's period day for type 2 and stays 0 otherwise; it is passed on confirm
	 * for every type.
	 */
	public int period_day;
	/**
	 * Index into colors used on confirm; -1 means none chosen. Confirm calls colors.get only after
	 * selectedColorStr is found non-empty.
	 */
	public int subscript_color = -1;

	/**
	 * All arguments are stored before bindViews, because bindViews reads info, product, options
	 * and colors.
	 */
	public ProductCartPopup(Context context, ProductInfo info,
			List<ProductOption> options, List<ProductColor> colors,
			ProductParam product,
			OnConfirmListener listener) {
		super(context);
		this.context = context;
		this.info = info;
		this.listener = listener;
		this.product = product;
		this.options = options;
		this.colors = colors;

		LayoutInflater inflater =  LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.popup_product_cart, null);
		this.setContentView(view);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		bindViews(view);
	}

	private void bindViews(View view) {
		coverImage = (ImageView)view.findViewById(R.id.iv_cover);
		closeButton = (ImageView)view.findViewById(R.id.iv_close);
		periodComma = (ImageView) view.findViewById(R.id.iv_period_comma);
		priceView = (MemberPricePopupView) view.findViewById(R.id.mp_price);
		// Starts by showing the product-level price and member price.
		priceView.setPrice(info.getPrice(), info.getPrice_member());
		optionsLayout = (RelativeLayout) view.findViewById(R.id.rl_options);
		periodLayout = (RelativeLayout) view.findViewById(R.id.rl_period);
		colorsLayout = (RelativeLayout) view.findViewById(R.id.rl_colors);
		optionsText = (TextView) view.findViewById(R.id.txt_options);
		chooseText = (TextView) view.findViewById(R.id.txt_choose);
		periodDayText = (TextView) view.findViewById(R.id.tv_period_day);
		confirmText = (TextView)view.findViewById(R.id.btn_sure);
		countText = (TextView)view.findViewById(R.id.tv_count);
		reduceButton = (Button) view.findViewById(R.id.btn_reduce);
		addButton = (Button) view.findViewById(R.id.btn_add);
		optionsView = view.findViewById(R.id.view_options);
		periodView = view.findViewById(R.id.view_period);
		colorsView = view.findViewById(R.id.view_colors);
		optionsGrid = (ExpandGridView)view.findViewById(R.id.gv_options);
		colorsGrid = (ExpandGridView)view.findViewById(R.id.gv_colors);
		bargainLimitText = (TextView) view.findViewById(R.id.tv_bargain_limit);
		// Type 2 shows the delivery interval row seeded from the product. Tapping the day text
		// opens the interval picker, and the comma icon opens an explanation.
		if(info.getType() == 2){
			period_day = product.getPeriod_day();
			periodLayout.setVisibility(View.VISIBLE);
			periodView.setVisibility(View.VISIBLE);
			periodDayText.setText(product.getPeriod_day()+"天");
			periodDayText.setOnClickListener(this);
			periodComma.setOnClickListener(this);
		}
		// Type 3 shows the per-person purchase limit; the same limit later caps the add button.
		if(info.getType() == 3){
			bargainLimitText.setText("【每人限购"+product.getSale_limit()+"件】");
			bargainLimitText.setVisibility(View.VISIBLE);
		}
		if (info!=null&&colors.size()>0) {
			colorsGrid.setVisibility(View.VISIBLE);
			colorsView.setVisibility(View.VISIBLE);
			colorsLayout.setVisibility(View.VISIBLE);
			colorAdapter = new ProductColorAdapter(context, colors);
			// Type 2 always gets 2 columns. Otherwise a longest name over 10 characters gives 1
			// column and 6 to 10 gives 2. Names of 5 or fewer keep the layout's own column count;
			// for example, a longest name of 8 gives 2.
			final int length = maxColorNameLength();
			if(info.getType() == 2){
				colorsGrid.setNumColumns(2);
			}else if(length > 10){
				colorsGrid.setNumColumns(1);
			}else if(length >5){
				colorsGrid.setNumColumns(2);
			}
			colorsGrid.setAdapter(colorAdapter);
			colorsGrid.setOnItemClickListener(new ProductColorClickListener(this));
		}
		if

		(info!=null&&options.size()>0) {
			optionsLayout.setVisibility(View.VISIBLE);
			optionsView.setVisibility(View.VISIBLE);
			chooseText.setVisibility(View.VISIBLE);
			// With no colours the option row reads "请选择"; otherwise it reads "规格".
			if(colors.size()==0) {
				optionsText.setText("请选择");
			} else {
				optionsText.setText("规格");
			}
			optionAdapter = new ProductCartOptionAdapter(context,options);
			optionsGrid.setAdapter(optionAdapter);
			optionsGrid.setOnItemClickListener(new ProductSpecClickListener(this));
			final int length = maxOptionNameLength();
			if(info.getType() == 2){
				optionsGrid.setNumColumns(2);
			}else if(length > 10){
				optionsGrid.setNumColumns(1);
			}else if(length >5){
				optionsGrid.setNumColumns(2);
			}
		}

		closeButton.setOnClickListener(this);
		confirmText.setOnClickListener(this);
		reduceButton.setOnClickListener(this);
		addButton.setOnClickListener(this);
		// The grid shows a thumbnail, while coverImageUrl keeps the full cover URL for the
		// enlarged image dialog.
		com.bumptech.glide.Glide.with(context).load(ImageUrls.thumbUrl(info.getCover_image())).into(coverImage);
		coverImageUrl = info.getCover_image();
		coverImage.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_cover:
				OptionDialog.imageDialog(context, coverImageUrl).show();
				break;
			case R.id.iv_close:
				dismiss();
				break;
			case R.id.btn_sure: {
			// When options exist, confirm is refused until an option name is selected, and then
			// until a colour is chosen if colours exist.
			if (options.size() > 0 ) {
					if (selectedOption == null||selectedOption.equals("")) {
						UiUtil.showToast(context, "请选择规格");
						return;
				}
			}
				// The count text is the only store of the quantity, so it is parsed back here.
				int isSure = Integer.valueOf(countText.getText().toString())
						.intValue();
				if (options.size() > 0) {
					if (colors.size() > 0) {
						if (StringUtil.isEmpty(selectedColorStr)) {
							UiUtil.showToast(context, "请选择颜色");
							return;
						}
					}
					if(colors.size() > 0){
						listener.onConfirm(isSure, options.get(position),period_day,colors.get(subscript_color));
					}else{
						listener.onConfirm(isSure, options.get(position),period_day,null);
					}
				} else  {
					// With no options, option and colour are both passed as null and no colour
					// check runs, even if colours exist.
					listener.onConfirm(isSure, null,period_day,null);
				}
				this.dismiss();
				break;
			}
			case R.id.btn_reduce: {
				int number = Integer.valueOf(countText.getText().toString())
						.intValue();
				// Quantity never drops below 1: 3 becomes 2, and 1 stays 1.
				if (Integer.valueOf(countText.getText().toString()).intValue() > 1) {
					number = number - 1;
				}
				countText.setText(number + "");
				break;
			}
			case R.id.btn_add: {
				int number = Integer.valueOf(countText.getText().toString())
						.intValue();
				// For type 3 the new count is checked against the sale limit. With limit 2 and
				// count 2, 3 exceeds it, so a toast shows and the count stays 2.
				number = number + 1;
				if(info.getType() == 3 ){
					if(number > product.getSale_limit()){
						UiUtil.showToast(context, "购买数量不得超过限购数量");
						return;
					}
				}
				countText.setText(number + "");
				break;
			}
			case R.id.tv_period_day:
				// 11 choices from period_day - 10 to period_day + 10, step 2
				for(int i=0;i<11;i++){
					// Labels come from the product's original period day, not the currently chosen
					// period_day. For example, 30 gives "20天", "22天" … "40天".
					periodDayArray[i] = product.getPeriod_day()-10+i*2+"天";
				}
				new AlertDialog.Builder(context,AlertDialog.THEME_HOLO_LIGHT).setItems(periodDayArray, new PeriodDialogClickListener(this))
						.setNegativeButton(context.getResources().getString(R.string.cancel), new DialogNoOpClickListener(this)).create().show();
				break;
			case R.id.iv_period_comma:
				OptionDialog.descriptionDialog(context,"发货间隔说明",context.getResources().getString(R.string.product_period_day_des)).show();
				break;
		}
	}

	/**
	 * Longest option name length, starting from the first name and raising the value whenever the
	 * next name is longer. The list must be non-empty; for example, "A", "Large", "XL" gives 5.
	 */
	private int maxOptionNameLength() {
		int length = options.get(0).getName().length();
		for (int i = 0; i < options.size(); i++) {
			if ((i + 1) < options.size() && length < options.get(i + 1).getName().length()) {
				length = options.get(i + 1).getName().length();
			}
		}
		return length;
	}

	/**
	 * Same scan over colour names; it is called only when colors is non-empty.
	 */
	private int maxColorNameLength() {
		int length = colors.get(0).getName().length();
		for (int i = 0; i < colors.size(); i++) {
			if ((i + 1) < colors.size() && length < colors.get(i + 1).getName().length()) {
				length = colors.get(i + 1).getName().length();
			}
		}
		return length;
	}

	/**
	 * Receives quantity, chosen option or null, interval days and chosen colour or null.
	 */
	public static interface OnConfirmListener {
		public void onConfirm(int number, ProductOption option,int period_day,ProductColor color);
	}

}
