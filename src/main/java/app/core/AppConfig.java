/*
 * Holds the app's shared state as static fields: server paths and query, ad switches and unit ids,
 * feature flags, home-row lists, lists handed from screen to screen, and display and screen
 * settings. Every field is static and, apart from unlockedItems, non-final, so any class can
 * overwrite what another set. The raw ArrayList fields carry no element type; readers cast
 * elements themselves, as CategoryAdapter does to ItemData.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import app.model.ItemRecord;

/**
 * Shared settings and lists. InfoLoadTask fills them from the server's config at start-up; the
 * screens hand lists to each other through them. baseUrl comes from the string resource
 * server_url (MyApplication).
 */
@SuppressWarnings("rawtypes")
public final class AppConfig {
    /**
     * The private constructor keeps the class from being instantiated; everything is reached
     * statically.
     */
    private AppConfig() {
    }

    // Server
    public static String baseUrl = "http://127.0.0.1:8080";
    public static String languageCode = "en";
    public static int versionCode = 1;
    public static String apiPath = "/atv5.php";
    /**
     * Static initializers run once, in order, so this captures versionCode as 1 at class load;
     * assigning versionCode later leaves apiQuery unchanged.
     */
    public static String apiQuery = "?pk=com.example.wishes&vc=" + versionCode + "&sto=GG";
    public static String imagePath = "/images/thumb/";
    public static String autoImagePath = "/images/auto/";
    public static String autoImageSubPath = "/thumb/";
    public static String fitImagePath = "/images/full/";
    public static String cropImagePath = "/images/auto/";
    public static String autoPath = "/images/full/";
    public static String manualPath = "/images/auto/";
    public static String imagesPath = "/images/full/";
    public static String categoryUrl;

    // Server settings (HDwallact) that no screen reads
    public static String T, t0, u0, v0, w0, x0, S, altStoreFlag, altStoreLink, Y;
    public static int Z, t, w, x;
    public static String interstitialAdUnitId, googleNativeAdUnitId, appOpenAdUnitId, rewardedAdUnitId;
    public static String maxBannerAdUnitId = "MAX_BANNER_AD_UNIT_ID";
    public static String maxInterstitialAdUnitId = "MAX_INTERSTITIAL_AD_UNIT_ID";
    public static String maxRewardedAdUnitId = "MAX_REWARDED_AD_UNIT_ID";
    public static ArrayList houseAds;

    // Links
    public static String shareLink = "https://play.google.com/store/apps/details?id=com.example.wishes";
    public static String marketUrl = "market://details?id=com.example.wishes";

    // Ads
    public static boolean adsEnabled = true;
    /**
     * When true, AdHelper.loadSizedBanner hides its container and loads no banner, whatever
     * adsEnabled says.
     */
    public static boolean adsRemoved;
    public static boolean testMode;
    public static boolean showAds = true;
    public static boolean skipAds;
    /**
     * When true, CategoryAdapter ad rows load MAX native ads instead of the shared Google banner.
     */
    public static boolean useMaxAds;
    public static boolean destroyAdsOnRecycle;
    public static boolean nativeAdsEnabled;
    /**
     * With native ads on, CategoryAdapter puts an ad row after every 4 items, at positions 4, 9,
     * 14 and so on; the value must stay above zero.
     */
    public static int photoAdInterval = 4;
    public static int messageAdInterval = 4;
    public static int adInitMode;
    public static String bannerAdUnitId = "BANNER_AD_UNIT_ID";
    public static String nativeAdUnitId = "MAX_NATIVE_AD_UNIT_ID";
    public static boolean showAdOnBack;
    public static boolean backAdPlacement;
    public static boolean categoryState;
    public static boolean showCategoryAd;
    public static boolean itemAdOption;

    // Feature flags (SplashHandler.initSdks)
    public static String configFlags = "0000000000";
    public static boolean flag0, flag1, flag2, flag3, flag4, flag6, flag7, flag8;
    public static int flagLevel;
    public static boolean flagLevelSet, levelAllowed;

    // Today banner
    public static int currentHour;
    public static int todayGreetingMode;
    public static boolean showToday;

    // Home rows
    public static ArrayList todayList, todayExtraList;
    public static ArrayList galleryList;
    public static ArrayList holidayList, holidayExtraList;
    public static ArrayList lifestyleList, lifestyleExtraList;
    public static ArrayList hrecGalleryList, hrecGalleryExtraList;
    public static ArrayList morningList, morningExtraList;
    public static ArrayList afternoonList, afternoonExtraList;
    public static ArrayList eveningList, eveningExtraList;
    public static ArrayList nightList, nightExtraList;
    public static ArrayList messageList, hrecMessageList, festMessageList;
    public static ArrayList wallList, liveList;
    public static List imageListA, imageListB;
    public static ArrayList cachedMessageList, cachedWallList, messageSource, wallSource;
    public static int progress;

    // Hand-over between screens
    public static String itemType = "P";
    /**
     * showAutoText reads items from this list by position, so it must be set to the list that
     * position belongs to before each call.
     */
    public static ArrayList currentList;
    public static ArrayList secondaryList;
    public static String categoryTitle;
    public static ArrayList categoryList;
    public static ArrayList categoryItems;
    /**
     * These three lists start empty; the other list fields without an initializer stay null until
     * assigned.
     */
    public static ArrayList photoCategories = new ArrayList();
    public static ArrayList messageCategories = new ArrayList();
    public static String selectedCategoryId;
    public static ArrayList latestItems;
    public static ArrayList latestBase = new ArrayList();
    public static ArrayList latestExtra = new ArrayList();
    public static String latestType;
    public static boolean saveUnlocked = true;
    /**
     * The reference is final but the contents change; isUnlocked searches it linearly.
     */
    public static final List<ItemRecord> unlockedItems = new ArrayList<>();

    // Display settings
    public static String imageSize = "Normal";
    public static String messageSize = "Normal";
    /**
     * CategoryAdapter uses the larger image layout only when this is exactly 2; any other value
     * picks the small one.
     */
    public static int photoColumns = 2;
    public static int messageColumns = 1;
    public static boolean gridChanged, columnsChanged;
    public static boolean refreshImageRows, refreshMessageRows;
    public static boolean suggestEnabled = true;

    // Screen state
    public static boolean homeActive, mainScreenOpened, isCategoryScreen, multiWindowMode;
    public static int screenMode, launchCount;

    // About page
    public static String versionName = "1.0";
    public static String versionSuffix = "";
    public static String connLabel1 = "", connLabel2 = "";
    public static double connValue1, connValue2;
}
