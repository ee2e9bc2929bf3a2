/*
 * Builds image URLs on one static host from either a numeric uid or a stored picture key. Avatar
 * paths are bucketed by integer division of the uid, and picture keys take a fixed suffix after
 * "!". Only the signed-in user's own avatar gets a ver query, read from the shared
 * AppConfig.avatarVersion.
 */
package app.util;

import app.config.AppConfig;
import com.dravodor.mobile.YMApplication;

public  class ImageUrls {

    public static String avatarUrlForUid(int uid){
        // getUserInfo is read only after isLoggedIn returns true, so a signed-out state never
        // touches the user object.
        if(YMApplication.getInstance().isLoggedIn() && uid == YMApplication.getInstance().getUserInfo().getUid()){
           return avatarUrlWithVersion(uid);
        }
        // Integer division buckets the path: uid 1234567 gives 1234567/100000 = 12 and
        // 1234567/1000 = 1234, so ".../avatar/12/1234/avatar_1234567.png!thumb".
        return "http://static.appsite.example/avatar/"+ uid/100000 +"/"+ uid/1000 +"/avatar_"+ uid +".png!thumb";
    }

    public static String avatarUrlWithVersion(int uid){
        // Zero means unset; the first call stores the current time in seconds, and later calls
        // reuse it until something else changes AppConfig.avatarVersion.
        if(AppConfig.avatarVersion == 0){
            AppConfig.avatarVersion = (int)(System.currentTimeMillis() / 1000);
        }
        return "http://static.appsite.example/avatar/"+ uid/100000 +"/"+ uid/1000 +"/avatar_"+ uid +".png!thumb?ver="+ AppConfig.avatarVersion;
    }

    public static String avatarUrlOriginal(int uid){
        return "http://static.appsite.example/avatar/"+ uid/100000 +"/"+ uid/1000 +"/avatar_"+ uid +".png";
    }

    /**
     * Returns the same string as plainImageUrl; thumbImageUrl and thumbUrl likewise build
     * identical URLs.
     */
    public static String rawImageUrl(String picKey) {
        return "http://static.appsite.example/" + picKey;
    }

    public static String nodeDetailUrl(String picKey) {
        return "http://static.appsite.example/" + picKey + "!nodeDetail";
    }
    public static String normalImageUrl(String picKey) {
        return "http://static.appsite.example/" + picKey + "!normal";
    }

    public static String originImageUrl(String picKey) {
        return "http://static.appsite.example/" + picKey + "!origin";
    }

    public static String iconImageUrl(String picKey) {
        return "http://static.appsite.example/" + picKey + "!icon";
    }

    public static String thumbImageUrl(String picKey) {
        return "http://static.appsite.example/" + picKey + "!thumb";
    }

    public static String plainImageUrl(String picKey) {
        return "http://static.appsite.example/" + picKey;
    }

    public static String thumbUrl(String picKey) {
        return "http://static.appsite.example/" + picKey + "!thumb";
    }

    public static String url4v3(String picKey) {
        return "http://static.appsite.example/" + picKey + "!4v3";
    }
    public static String url5v3(String picKey) {
        return "http://static.appsite.example/" + picKey + "!5v3";
    }

}
