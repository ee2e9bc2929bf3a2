/*
 * Parses the product-detail response on the UI thread into ProductDetailActivity. The product, its
 * parameters and its share data replace the activity's fields. Specs, options, detail nodes and
 * colors are copied into the activity's existing lists. callBindProductViews then draws the page
 * from that state, and the pull-to-refresh ends after every outcome.
 */
package app.mall.callback;

import com.dravodor.mobile.activity.mall.ProductDetailActivity;
import com.dravodor.mobile.bean.NodeDetail;
import com.dravodor.mobile.bean.ProductColor;
import com.dravodor.mobile.bean.ProductInfo;
import com.dravodor.mobile.bean.ProductOption;
import com.dravodor.mobile.bean.ProductParam;
import com.dravodor.mobile.bean.ProductSpec;
import com.dravodor.mobile.bean.ShareBean;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class ProductDetailLoadTask implements Runnable {

    public final ProductDetailCallback callback;
    public final String json;

    public ProductDetailLoadTask(ProductDetailCallback cb, String j) {
        callback = cb;
        json = j;
    }

    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.getInt("return_code") == 1000) {
                obj = new JSONObject(obj.getString("data"));
                // These three fields are assigned before the lists are read. An exception further
                // down leaves these new objects next to the old list contents and skips view
                // binding.
                callback.activity.productInfo = JsonUtil.parseObject(obj.getString("product"), new ProductInfo());
                callback.activity.productParam = JsonUtil.parseObject(obj.getString("product_param"), new ProductParam());
                callback.activity.shareBean = JsonUtil.parseObject(obj.getString("share"), new ShareBean());
                // Every list key is read before any activity list changes, so an exception from
                // these reads leaves all four lists as they were.
                List<ProductSpec> specs = JsonUtil.parseList(obj.getString("product_spec"), new ProductSpec());
                List<NodeDetail> details = JsonUtil.parseList(obj.getString("detail_list"), new NodeDetail());
                List<ProductOption> options = JsonUtil.parseList(obj.getString("product_option"), new ProductOption());
                List<ProductColor> colors = JsonUtil.parseList(obj.getString("product_color"), new ProductColor());

                // is_collect 0 means not collected; any other number counts as collected.
                if (obj.getInt("is_collect") == 0) {
                    callback.activity.isCollected = false;
                } else {
                    callback.activity.isCollected = true;
                }
                // For specs, options and details, a null result keeps the previous contents, while
                // an empty list clears them.
                if (specs != null) {
                    callback.activity.specs.clear();
                    callback.activity.specs.addAll(specs);
                }
                if (options != null) {
                    callback.activity.options.clear();
                    callback.activity.options.addAll(options);
                }
                if (details != null) {
                    callback.activity.nodes.clear();
                    callback.activity.nodes.addAll(details);
                }
                // Colors are handled differently: an empty list also keeps the previous colors
                // instead of clearing them.
                if (colors != null && colors.size() > 0) {
                    callback.activity.colors.clear();
                    callback.activity.colors.addAll(colors);
                }

                // Binding runs only for a 1000 response that parsed without an exception. The
                // lists were filled in place, so the activity keeps the same list objects.
                ProductDetailActivity.callBindProductViews(callback.activity);
            } else {
                UiUtil.showToast(callback.activity.context, obj.getString("return_info"));
            }
        } catch (Exception ex) {
        }

        // Ends the refresh after success, an error code or a swallowed exception alike.
        callback.activity.scrollView.onRefreshComplete();
    }
}
