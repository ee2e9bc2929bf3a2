/*
 * Helpers for a donation cart kept as a plain List of DonateProduct. The add, toggle and remove
 * methods change the list passed in and return that same list for chaining, so any adapter that
 * shows it must be refreshed by the caller. The total sums only the selected entries, and the
 * converter copies product data into new ProductSimple objects.
 */
package app.util;

import com.dravodor.mobile.bean.DonateProduct;
import com.dravodor.mobile.bean.ProductInfo;
import com.dravodor.mobile.bean.ProductSimple;

import java.util.ArrayList;
import java.util.List;

/**
 * Title: DonateCartUtils <br />
 * Description: 募捐购物车辅助类 <br />
 */
public class DonateCartUtils {

    /**
     * 添加到购物车（已存在相同商品时不添加）
     */
    public static List<DonateProduct> addProductIfAbsent(List<DonateProduct> cart, DonateProduct product) {
        // Duplicates are detected by pid alone, so a product with the same pid but other fields
        // changed is not added and does not replace the existing entry.
        boolean isContain = false;
        for (int i = 0; i < cart.size(); i++) {
            if (cart.get(i).getPid() == product.getPid()) {
                isContain = true;
            }
        }
        if (!isContain) {
            cart.add(product);
        }
        return cart;
    }

    /**
     * 切换选中状态
     */
    public static List<DonateProduct> toggleCartSelect(List<DonateProduct> cart, int position) {
        // The position must be a valid index, or get throws IndexOutOfBoundsException.
        cart.get(position).setCart_select(!cart.get(position).isCart_select());
        return cart;
    }

    /**
     * 购物车选中金额
     */
    public static double calculateSelectedTotal(List<DonateProduct> cart) {
        double total = 0;
        for (int i = 0; i < cart.size(); i++) {
            if (cart.get(i).isCart_select()) {
                // Each selected entry adds its price once; count is not read, so two selected
                // items priced 10.0 and 5.5 give 15.5.
                total += cart.get(i).getPrice();
            }
        }
        return total;
    }

    /**
     * 移除购物车某个商品
     */
    public static List<DonateProduct> removeProductAt(List<DonateProduct> cart, int position) {
        // Removing shifts later entries down by one, so any positions the caller has stored beyond
        // this index become stale.
        cart.remove(position);
        return cart;
    }

    /**
     * 转换商品集合
     */
    public static List<ProductSimple> toProductSimples(List<ProductInfo> productInfos) {
        List<ProductSimple> simples = new ArrayList<>();
        for (int i = 0; i < productInfos.size(); i++) {
            // Only pid, name, count and price are copied; other ProductInfo fields are dropped.
            ProductSimple product = new ProductSimple();
            product.setPid(productInfos.get(i).getPid());
            product.setName(productInfos.get(i).getName());
            product.setCount(productInfos.get(i).getCount());
            product.setPrice(productInfos.get(i).getPrice());
            simples.add(product);
        }
        return simples;
    }
}
