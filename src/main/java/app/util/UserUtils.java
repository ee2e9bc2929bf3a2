package app.util;

import com.dravodor.mobile.YMApplication;

/**
 * 用户信息工具类 - 提供用户相关的静态方法
 */
public class UserUtils {

    /**
     * 判断当前登录用户是否为指定用户
     *
     * @param uid 要检查的用户 ID
     *
     * @return true 如果 uid 与当前登录用户 ID 相同
     *         false 如果 uid 与当前用户 ID 不同
     */
    public static boolean isCurrentUser(int uid) {
        // Compares against the logged-in user's uid; assumes getUserInfo() returns non-null,
        // otherwise this throws.
        return uid == YMApplication.getInstance().getUserInfo().getUid();
    }
}
