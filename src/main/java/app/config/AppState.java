/*
 * Static fields are the hand-off point between screens: one screen assigns a record or raises a
 * flag, and a later screen reads it. Nothing here synchronises access, clears a value or saves it.
 * Every field lives only as long as the process and keeps its last value until code overwrites it.
 * All fields start at the language defaults (null, 0, false), except cartProducts.
 */
package app.config;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;
import com.dravodor.mobile.bean.AccountBook;
import com.dravodor.mobile.bean.CouponInfo;
import com.dravodor.mobile.bean.FosterApply;
import com.dravodor.mobile.bean.FosterInfo;
import com.dravodor.mobile.bean.NoteDetail;
import com.dravodor.mobile.bean.Order;
import com.dravodor.mobile.bean.OrderExpress;
import com.dravodor.mobile.bean.PetbuyNote;
import com.dravodor.mobile.bean.ProductAttachment;
import com.dravodor.mobile.bean.ProductInfo;
import com.dravodor.mobile.bean.RecipeOrder;
import com.dravodor.mobile.bean.RecipeOrderDetail;
import com.dravodor.mobile.bean.ShopInfo;
import com.dravodor.mobile.bean.UserAddress;
import com.dravodor.mobile.bean.UserPet;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * State shared between screens while the app runs: the records a screen hands to the next one
 * (address, order, pet, foster apply ...), the "changed, reload" flags a list checks in onResume,
 * the screen size, and the switches the backend's config turns on or off.
 */
public class AppState {

    public static Context appContext;
    public static boolean isForeground;
    public static boolean thirdPartyLoggedIn;
    /**
     * Coordinates are held as strings, so any numeric use must parse them; both are null until a
     * location is stored.
     */
    public static String longitude;
    public static String latitude;
    public static String nickname;
    public static int avatarId;

    // screen
    public static int screenWidth;
    public static int screenHeight;
    public static int displayWidth;
    public static int displayHeight;
    public static int payFlowCode;

    // switches set from the backend's config
    public static int appMode;
    /**
     * These switches are ints, not booleans, and each starts at 0 until the config assigns it.
     */
    public static int mallDisabled;
    public static int featuresHidden;
    public static int userPagesDisabled;
    public static int giftHidden;
    public static int topTwoHidden;
    public static int circleTabRenamed;

    // records handed from one screen to the next
    public static FosterApply fosterApply;
    /**
     * A record stays referenced after the receiving screen reads it, until another screen
     * overwrites it.
     */
    public static FosterInfo fosterInfo;
    public static PoiItem poiItem;
    public static Tip tip;
    public static UserAddress userAddress;
    public static String thirdPartyIconUrl;
    public static String thirdPartyGender;
    public static RecipeOrder recipeOrder;
    public static RecipeOrderDetail recipeOrderDetail;
    public static Order order;
    public static OrderExpress orderExpress;
    public static UserPet userPet;
    public static ProductInfo productInfo;
    public static ProductAttachment productAttachment;
    /**
     * The only field created up front, so callers can add to it without a null check; the one list
     * is shared by every screen.
     */
    public static List<ProductInfo> cartProducts = new ArrayList<>();
    /**
     * Unlike cartProducts, this list is null until a screen assigns it.
     */
    public static List<CouponInfo> couponList;
    public static NoteDetail noteDetail;
    public static ShopInfo shopInfo;
    public static AccountBook accountBook;
    public static PetbuyNote petbuyNote;
    public static List<LocalDate> selectedDates;
    public static int publishedPetId;

    // "changed, reload" flags
    public static boolean needRefresh;
    public static boolean needRefreshNotes;
    public static boolean needConfigRefresh;
    public static boolean cartPaySuccess;
    public static boolean orderDeleted;
    public static boolean paySuccess;
    public static boolean checkoutDone;
    public static boolean operationDone;
    /**
     * DetailUpdateResponseRunnable sets this to true for any reply it can parse; nothing in this
     * class resets it.
     */
    public static boolean detailLoaded;
    public static boolean detailChanged;
    public static boolean batchNeedsRefresh;
    public static boolean consultChanged;
    public static boolean noteListChanged;
    public static boolean petListChanged;
    public static boolean petMainChanged;
    public static boolean petParentNeedReload;
    public static boolean petbuyNeedReload;
    public static boolean scheduleListChanged;
    public static boolean richtextUpdated;
}
