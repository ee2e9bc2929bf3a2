// Stand-in for the Umeng social SDK's SHARE_MEDIA (the share/sign-in platforms; the platforms are
// not available here).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only three of the SDK's many platforms.
     */
    WEIXIN, WEIXIN_CIRCLE, QQ
}
