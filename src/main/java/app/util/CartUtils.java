package app.util;

import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.ProductInfo;
import com.dravodor.mobile.bean.ProductSimple;
import com.dravodor.mobile.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车功能工具类
 * <p>
 * 核心功能：
 * 1. 计算购物车选中商品总价
 * 2. 区分普通价格和会员价格
 * 3. 管理购物车商品数量
 *
 * @see ProductInfo 商品信息
 */
public class CartUtils {
	/**
	 * 将商品添加至购物车
	 * @param cartList 购物车列表
	 * @param productInfo 商品信息
	 * @param num 添加数量
	 * @return 更新后的购物车列表
	 */
	public static List<ProductInfo> addToCart(List<ProductInfo> cartList, ProductInfo productInfo, int num){
		boolean isExisted = false;

		// An item matches only when pid, selected option and attach id are all equal;
		// getOptionSelect() must be non-null for items already in the cart.
		for (int i = 0; i < cartList.size(); i++) {
			if (cartList.get(i).getPid() == productInfo.getPid()) {
				if (cartList.get(i).getOptionSelect().equals(productInfo.getOptionSelect())) {
					if (cartList.get(i).getAttach_id() == productInfo.getAttach_id()) {
						// The loop does not stop at the first match, so every duplicate entry is
						// incremented by num.
						cartList.get(i).setCount(cartList.get(i).getCount()+num);
						isExisted = true;
					}
				}
			}
		}

		// 如果不存在则添加至购物车列表中
		if (!isExisted) {
			// The passed object itself is stored and its count is overwritten, so later changes to
			// it affect the cart.
			productInfo.setCount(num);
			cartList.add(productInfo);
		}

		return cartList;
	}

	/**
	 * 从购物车删除商品
	 *
	 * @param cartList 购物车列表
	 * @param position 要删除的商品索引
	 * @return 移除指定商品后购物车列表
	 */

	public static List<ProductInfo> removeFromCart(List<ProductInfo> cartList, int position){
		// 从购物车删除商品
		cartList.remove(position);

		// The list is changed in place; the return value is the same instance.
		return cartList;
	}




	/**
	 * 减少购物车内商品数量（减1）
	 *
	 * @param cartList 购物车列表
	 * @param position 要减的商品索引
	 * @return 更新后购物车列表
	 */
	public static List<ProductInfo> decrementCount(List<ProductInfo> cartList, int position){
		// No lower bound, so the count can reach zero or go negative.
		cartList.get(position).setCount(cartList.get(position).getCount()-1);

		return cartList;
	}

	/**
	 * 切换购物车内商品选中状态
	 * @param cartList 购物车列表
	 * @param position 需要切换选中状态的商品索引
	 * @return 更新后的购物车列表
	 */
	public static List<ProductInfo> toggleSelected(List<ProductInfo> cartList, int position){
		cartList.get(position).setCart_select(!cartList.get(position).isCart_select());

		return cartList;
	}

	/**
	 * 将简易商品列表转换为购物车商品列表
	 *
	 * @param shopCartList 简易商品列表
	 * @return 转换后的购物车商品列表
	 */
	public static List<ProductInfo> toCartItems(List<ProductSimple> shopCartList){
		// 定义商品列表
		List<ProductInfo> cartList = new ArrayList<>();


		for (int i = 0; i < shopCartList.size(); i++) {
			// Only pid, name, count and price are copied; member price, option, attach id and
			// selection keep their defaults.
			ProductInfo productInfo = new ProductInfo();

			productInfo.setPid(shopCartList.get(i).getPid());
			productInfo.setName(shopCartList.get(i).getName());
			productInfo.setCount(shopCartList.get(i).getCount());
			productInfo.setPrice(shopCartList.get(i).getPrice());

			cartList.add(productInfo);
		}
		return cartList;
	}

	/**
	 * 计算选中商品总价，会员且商品有会员价时用会员价
	 *
	 * @param cartList 购物车列表
	 * @return 选中商品总价
	 */
	public static double calculateMemberTotal(List<ProductInfo> cartList){
		UserInfo userInfo = YMApplication.getInstance().getUserInfo();

		double total = 0.00;

		for (int i = 0; i < cartList.size(); i++) {

			if (cartList.get(i).isCart_select()) {
				// Member price applies only to role type 1 with a positive member price; otherwise
				// the normal price is used.
				if (userInfo.getCustomer_role_type() == 1 && cartList.get(i)
				                                                     .getPrice_member() > 0
				    ) {
					// 会员且有会员价，用会员价
					total += cartList.get(i).getCount() * cartList.get(i).getPrice_member();
				} else {
					// 否则用普通价格
					total += cartList.get(i).getCount() * cartList.get(i).getPrice();
				}
			}
		}

		return total;
	}
	/**
	 * 计算选中商品总价，有会员价时用会员价
	 * @param cartList 购物车列表
	 * @return 选中商品总价
	 */
	public static double calculateTotal(List<ProductInfo> cartList){
		double total = 0.00;

		for (int i = 0; i < cartList.size(); i++) {
			if (cartList.get(i).isCart_select()) {
				// Unlike calculateMemberTotal, this uses the member price whenever it is positive,
				// whatever the user's role.
				if (cartList.get(i).getPrice_member() > 0) {
					// 有会员价，用会员价
					total += cartList.get(i).getCount() * cartList.get(i).getPrice_member();
				} else {
					// 没有会员价，用普通价格
					total += cartList.get(i).getCount() * cartList.get(i).getPrice();
				}
			}
		}

		// 返回结果
		return total;
	}

	/**
	 * 将商品信息列表转换为商品简要列表
	 *
	 * @param shopCartList 商品信息列表
	 * @return 返回转换后的商品简要列表
	 */
	public static List<ProductSimple> toProductSimples(List<ProductInfo> shopCartList){
		// 转换结果列表
		List<ProductSimple> orderList = new ArrayList<>();

		for (int i = 0; i < shopCartList.size(); i++) {
			ProductSimple simple = new ProductSimple();

			simple.setPid(shopCartList.get(i).getPid());
			simple.setName(shopCartList.get(i).getName());
			simple.setCount(shopCartList.get(i).getCount());
			simple.setPrice(shopCartList.get(i).getPrice());

			orderList.add(simple);
		}

		return orderList;
	}

	/**
	 * 增加购物车内商品数量（加1）
	 *
	 * @param cartList 购物车内商品列表
	 * @param position 需要增加的商品索引
	 * @return 更新后购物车内商品列表
	 */
	public static List<ProductInfo> incrementCount(List<ProductInfo> cartList, int position){
		cartList.get(position).setCount(cartList.get(position).getCount()+1);

		return cartList;
	}

	/**
	 * 统计当前购物车中商品总数
	 * @param cartList 购物车列表
	 * @return 购物车中商品总数
	 */
	public static int totalCount(List<ProductInfo> cartList){
		// Counts every item, whether selected or not.
		int total = 0;

		for (int i = 0; i < cartList.size(); i++) {
			total += cartList.get(i).getCount();
		}

		return total;
	}

	/**
	 * 更新购物车内同一商品的普通价格、会员价格和所选规格
	 *
	 * @param cartList 需要更新价格的商品列表
	 * @param product_selected 选中的商品
	 */
	public static void updatePrices(List<ProductInfo> cartList, ProductInfo product_selected){

		for (int i = 0; i < cartList.size(); i++) {
			// Matches on pid and attach id only, so the option is overwritten on every entry
			// sharing those values.
			if (cartList.get(i).getPid() == product_selected.getPid()) {
				if (cartList.get(i).getAttach_id() == product_selected.getAttach_id()) {
					cartList.get(i).setPrice_member(product_selected.getPrice_member());
					cartList.get(i).setPrice(product_selected.getPrice());
					cartList.get(i).setOptionSelect(product_selected.getOptionSelect());
				}
			}
		}
	}
}
