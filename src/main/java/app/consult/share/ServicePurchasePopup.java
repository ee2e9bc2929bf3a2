/*
 * Shows a full-width purchase popup for one service: the constructor inflates the layout, and
 * bindViews fills the cover, price text and option grid and wires the buttons to onClick. The
 * quantity lives only as the text of the count view, which each click reads and rewrites. Buying
 * needs selectedOption to be non-empty; selectedIndex then picks the entry from options that, with
 * the count, goes to the BuyListener before the popup closes.
 */
package app.consult.share;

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
import com.dravodor.mobile.bean.ServiceInfo;
import com.dravodor.mobile.bean.ServiceOption;
import com.dravodor.mobile.view.ExpandGridView;
import com.dravodor.mobile.view.price.MemberPricePopupView;

import app.adapter.ServicePurchaseOptionAdapter;
import app.util.ImageUrls;
import app.util.UiUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class ServicePurchasePopup extends PopupWindow implements View.OnClickListener {
  public Context context;

  //UI部分
  public ImageView coverImage;
  public ImageView closeButton;
  public MemberPricePopupView priceView;

  public RelativeLayout optionsLayout;

  public TextView sureButton;
  public TextView priceText;
  public TextView countText;
  public Button reduceButton;
  public Button addButton;
  public TextView optionsText;
  public ExpandGridView optionsGrid;

  public View optionsView;

  public ServiceInfo serviceInfo;
  /**
   * Name of the chosen option; while it is null or empty, the sure button shows a toast instead of
   * buying.
   */
  public String selectedOption;
  public ServicePurchaseOptionAdapter adapter;

  /**
   * Index into options for the chosen entry; it must be in range once selectedOption is set, or
   * options.get throws.
   */
  public int selectedIndex;
  public List<ServiceOption> options;

  //回调方法
  public BuyListener listener;

  public ServicePurchasePopup(Context context, ServiceInfo serviceInfo,
      List<ServiceOption> options, BuyListener listener) {
    super(context);
    this.context = context;
    this.serviceInfo = serviceInfo;
    this.listener = listener;
    this.options = options;
    View view = LayoutInflater.from(this.context).inflate(R.layout.popup_service_buy, null);
    this.setContentView(view);

    //设置弹窗属性
    this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    //填充数据
    bindViews(view);
  }

  private void bindViews(View view) {
    coverImage = (ImageView) view.findViewById(R.id.iv_cover);
    closeButton = (ImageView) view.findViewById(R.id.iv_close);
    priceView = (MemberPricePopupView) view.findViewById(R.id.mp_price);
    optionsLayout = (RelativeLayout) view.findViewById(R.id.rl_options);
    optionsText = (TextView) view.findViewById(R.id.txt_options);
    sureButton = (TextView) view.findViewById(R.id.btn_sure);
    priceText = (TextView) view.findViewById(R.id.tv_price);
    countText = (TextView) view.findViewById(R.id.tv_count);
    reduceButton = (Button) view.findViewById(R.id.btn_reduce);
    addButton = (Button) view.findViewById(R.id.btn_add);

    optionsView = view.findViewById(R.id.view_options);
    optionsGrid = (ExpandGridView) view.findViewById(R.id.gv_options);

    //填充其他信息
    optionsLayout.setVisibility(View.VISIBLE);
    optionsView.setVisibility(View.VISIBLE);
    priceText.setText(serviceInfo.getPrice_des());
    optionsText.setText("请选择");
    adapter = new ServicePurchaseOptionAdapter(context, options);
    optionsGrid.setAdapter(adapter);
    optionsGrid.setOnItemClickListener(new OptionSelectListener(this));
    // Names longer than ten characters switch the grid to one column; for example, names of 4 and
    // 12 characters give a maximum of 12, so the grid uses one column.
    if (getMaxOptionNameLength() > 10) {
      optionsGrid.setNumColumns(1);
    }
    //注册事件
    closeButton.setOnClickListener(this);
    sureButton.setOnClickListener(this);
    reduceButton.setOnClickListener(this);
    addButton.setOnClickListener(this);
    //填充图片
    Glide.with(context).load(ImageUrls.thumbUrl(serviceInfo.getCover_image())).into(coverImage);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_close:
        this.dismiss();
        break;
      case R.id.btn_sure:
        //是否已选择规格
        if (selectedOption == null || selectedOption.equals("")) {
          UiUtil.showToast(context, "请选择套餐");
          return;
        }
        // The count view must hold a decimal integer, otherwise Integer.valueOf throws
        // NumberFormatException.
        int count = Integer.valueOf(countText.getText().toString());
        listener.onBuy(count, options.get(selectedIndex));
        this.dismiss();
        break;
      case R.id.btn_reduce:
        int currentCount = Integer.valueOf(countText.getText().toString());
        // The quantity never drops below 1: a count of 2 becomes 1, while 1 stays 1 and is written
        // back unchanged.
        if (currentCount >= 2) {
          currentCount -= 1;
        }
        countText.setText("" + currentCount);
        break;
      case R.id.btn_add:
        currentCount = Integer.valueOf(countText.getText().toString());
        // There is no upper bound on the quantity here.
        currentCount += 1;
        countText.setText("" + currentCount);
        break;
    }
  }

  /**
   * Returns the length of the longest option name; options must hold at least one entry, since
   * index 0 is read first. Each pass compares the next name, so the final pass changes nothing.
   */
  private int getMaxOptionNameLength() {
    int max = options.get(0).getName().length();
    for (int i = 0; i < options.size(); i++) {
      if (i + 1 < options.size() && max < options.get(i + 1).getName().length()) {
        max = options.get(i + 1).getName().length();
      }
    }
    return max;
  }

  public interface BuyListener {
    void onBuy(int count, ServiceOption option);
  }
}
