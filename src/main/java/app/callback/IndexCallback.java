package app.callback;

/**
 * Callbacks from the rows of ReplyListAdapter
 * <p>
 * Taps on a reply row's more and comment icons and a finished like or unlike, by row position
 */
public interface IndexCallback {

	/**
	 * The more icon of the reply row at position was tapped.
	 * @param position the reply row's position
	 */
	void onMoreClick(int position);

	/**
	 * A like or unlike of the reply row at position succeeded.
	 * @param position the reply row's position
	 * @param isLike   the new like flag, 1 after a like and 0 after an unlike
	 * @param likeNum  the new like count
	 */
	void onLikeChanged(int position, int isLike, int likeNum);

	/**
	 * The comment icon of the reply row at position was tapped.
	 * @param position the reply row's position
	 */
	void onCommentClick(int position);

}
