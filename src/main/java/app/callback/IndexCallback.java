package app.callback;

/**
 * 索引操作回调接口
 * <p>
 * 按位置通知列表数据的变化
 */
public interface IndexCallback {

	/**
	 * The more icon of the reply row at position was tapped.
	 * @param position the reply row's position
	 */
	void onMoreClick(int position);

	/**
	 * 位置范围数据变化回调
	 * @param positionStart 起始位置
	 * @param itemCount    变化的条目数量
	 * @param step         步进
	 */
	void onRangeChanged(int positionStart, int itemCount, int step);

	/**
	 * The comment icon of the reply row at position was tapped.
	 * @param position the reply row's position
	 */
	void onCommentClick(int position);

}
