package app.util;

import com.dravodor.mobile.YMApplication;

/**
 * 会员身份工具类
 * <p>
 * 集中管理会员相关的判断逻辑
 *
 * @see com.dravodor.mobile.bean.UserInfo#getCustomer_role_type() 获取用户角色类型
 */
public class MemberUtils {

    /*
     * 判断当前用户是否为会员
     * <p>
     * 判断条件：getCustomer_role_type() == 1
     *
     * @return 如果用户是会员返回true, 否则返回false
     */
    public static boolean isMemberRole(){
        // Role type 1 is the only value treated as member; the same check is repeated inline in
        // CartUtils.calculateMemberTotal.
        return YMApplication.getInstance().getUserInfo().getCustomer_role_type() == 1;
    }


}
