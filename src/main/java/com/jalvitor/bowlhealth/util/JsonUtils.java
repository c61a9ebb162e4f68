/*
 * Turns server responses into Java objects in two steps: getDecryptJson pulls the "result" string
 * out of an outer JSON object and passes it to AESUtils.decrypt, and every other static method
 * hands a JSON string to Gson and binds it to one fixed response bean class. The class has no
 * fields, so calls share no state and need no order, except that encrypted text has to go through
 * getDecryptJson before a binder can read it. Each binder builds a fresh Gson, returns null for
 * null or empty input, and lets Gson's unchecked JsonSyntaxException reach the caller on malformed
 * JSON.
 */
package com.jalvitor.bowlhealth.util;

import android.text.TextUtils;
import android.util.Log;

import com.jalvitor.bowlhealth.bean.AfterSaleDetailResponsBean;
import com.jalvitor.bowlhealth.bean.AllNutrientListResponseBean;
import com.jalvitor.bowlhealth.bean.AuthorAlbumListResponseBean;
import com.jalvitor.bowlhealth.bean.AuthorInfoResponseBean;
import com.jalvitor.bowlhealth.bean.AutoSearchResponseBean;
import com.jalvitor.bowlhealth.bean.BackMoneyListResponseBean;
import com.jalvitor.bowlhealth.bean.BaseResponseBean;
import com.jalvitor.bowlhealth.bean.BurnFatDetailDataResponseBean;
import com.jalvitor.bowlhealth.bean.CarlenBefooreResponseBean;
import com.jalvitor.bowlhealth.bean.CheckUpdateResponseBean;
import com.jalvitor.bowlhealth.bean.ConfimOrderResponsBean;
import com.jalvitor.bowlhealth.bean.CreateOrderResponseBean;
import com.jalvitor.bowlhealth.bean.CreatePlanResponseBean;
import com.jalvitor.bowlhealth.bean.DiaAnalyDetailDataResponseBean;
import com.jalvitor.bowlhealth.bean.DialyAnalysisResponsBean;
import com.jalvitor.bowlhealth.bean.DiscoveryTypeListResponseBean;
import com.jalvitor.bowlhealth.bean.EveryFoodDetailResponseBean;
import com.jalvitor.bowlhealth.bean.EveryTodayFoodAnaResponseBean;
import com.jalvitor.bowlhealth.bean.ExchangeListResponseBean;
import com.jalvitor.bowlhealth.bean.FoodClassfyResponseBean;
import com.jalvitor.bowlhealth.bean.FoodDataResponsBean;
import com.jalvitor.bowlhealth.bean.FoodDetailResponsBean;
import com.jalvitor.bowlhealth.bean.FoucsStaticsResponsBean;
import com.jalvitor.bowlhealth.bean.GetLoginVerCodeResonseBean;
import com.jalvitor.bowlhealth.bean.HealthAssessmentResponsBean;
import com.jalvitor.bowlhealth.bean.HealthAssessmentTestPagerResponsBean;
import com.jalvitor.bowlhealth.bean.HealthIndexResponsBean;
import com.jalvitor.bowlhealth.bean.HealthTestPagerHistoryDetailResponsBean;
import com.jalvitor.bowlhealth.bean.HealthTestPagerHistoryListResponsBean;
import com.jalvitor.bowlhealth.bean.HealthTestPagerScoreResponsBean;
import com.jalvitor.bowlhealth.bean.HistoryBurnFatResponseBean;
import com.jalvitor.bowlhealth.bean.HistoryCarlenBefooreResponseBean;
import com.jalvitor.bowlhealth.bean.HistoryFoodSportResponseBean;
import com.jalvitor.bowlhealth.bean.HomeFoodResponseBean;
import com.jalvitor.bowlhealth.bean.HomeHealthDataResponseBean;
import com.jalvitor.bowlhealth.bean.HomeHealthResponsBean;
import com.jalvitor.bowlhealth.bean.HotDiscoveryDetilResponseBean;
import com.jalvitor.bowlhealth.bean.HotDiscoveryTypeResponseBean;
import com.jalvitor.bowlhealth.bean.HotSearchListResponseBean;
import com.jalvitor.bowlhealth.bean.LogisticsCompanyResponseBean;
import com.jalvitor.bowlhealth.bean.LogosticesInfoBean;
import com.jalvitor.bowlhealth.bean.MallIndexResponseBean;
import com.jalvitor.bowlhealth.bean.MallProductListResponseBean;
import com.jalvitor.bowlhealth.bean.MineApplyInfoResponseBean;
import com.jalvitor.bowlhealth.bean.MoreAlbumListResponseBean;
import com.jalvitor.bowlhealth.bean.MorePreShopResponseBean;
import com.jalvitor.bowlhealth.bean.MoreSpecialListResopnseBean;
import com.jalvitor.bowlhealth.bean.MyAddressListResponseBean;
import com.jalvitor.bowlhealth.bean.MyAttentionListResponseBean;
import com.jalvitor.bowlhealth.bean.MyCollectVideoResponsBean;
import com.jalvitor.bowlhealth.bean.MyOrderResponseBean;
import com.jalvitor.bowlhealth.bean.MyOrderStatueCountResponseBean;
import com.jalvitor.bowlhealth.bean.OpenCityListResponseBean;
import com.jalvitor.bowlhealth.bean.OrderDetailResponseBean;
import com.jalvitor.bowlhealth.bean.PayOrderReslultResponseBean;
import com.jalvitor.bowlhealth.bean.PayOrderResponseBean;
import com.jalvitor.bowlhealth.bean.PlanDetailResponseBean;
import com.jalvitor.bowlhealth.bean.PlanHistoryResponseBean;
import com.jalvitor.bowlhealth.bean.PlanListResponseBean;
import com.jalvitor.bowlhealth.bean.ProductDetailBean;
import com.jalvitor.bowlhealth.bean.ReaturedListResponseBean;
import com.jalvitor.bowlhealth.bean.RecntBurnFatResponseBean;
import com.jalvitor.bowlhealth.bean.RecommandAuthorListResponseBean;
import com.jalvitor.bowlhealth.bean.ReturnListResponseBean;
import com.jalvitor.bowlhealth.bean.SaveAddressResponsBean;
import com.jalvitor.bowlhealth.bean.ScientificMealResponsBean;
import com.jalvitor.bowlhealth.bean.ScientificNurseryDetailResponseBean;
import com.jalvitor.bowlhealth.bean.ScientificNurseryListResponseBean;
import com.jalvitor.bowlhealth.bean.SearchShopResultResponseBean;
import com.jalvitor.bowlhealth.bean.SecondClassfyShopBean;
import com.jalvitor.bowlhealth.bean.ShopAddressListResponseBean;
import com.jalvitor.bowlhealth.bean.ShopCarCountResponsBean;
import com.jalvitor.bowlhealth.bean.ShopCarListResopnseBean;
import com.jalvitor.bowlhealth.bean.ShortVideoCommentListResponseBean;
import com.jalvitor.bowlhealth.bean.ShortVideoListResponseBean;
import com.jalvitor.bowlhealth.bean.SleepStaticsResponsBean;
import com.jalvitor.bowlhealth.bean.SportClassfyResponseBean;
import com.jalvitor.bowlhealth.bean.SportCoutomCountResponseBean;
import com.jalvitor.bowlhealth.bean.SportDetailResponseBean;
import com.jalvitor.bowlhealth.bean.SportFoodResponseBean;
import com.jalvitor.bowlhealth.bean.SportHistoryListResponseBean;
import com.jalvitor.bowlhealth.bean.SpostListResponsBean;
import com.jalvitor.bowlhealth.bean.SpostTodayDataResponsBean;
import com.jalvitor.bowlhealth.bean.StepCountResponseBean;
import com.jalvitor.bowlhealth.bean.StressRelieverListResponsBean;
import com.jalvitor.bowlhealth.bean.StressReliverResponsBean;
import com.jalvitor.bowlhealth.bean.StressReliverResultResponsBean;
import com.jalvitor.bowlhealth.bean.StressResultResponsBean;
import com.jalvitor.bowlhealth.bean.TodayFoodDataResponsBean;
import com.jalvitor.bowlhealth.bean.TodayFoucsStaticsResponsBean;
import com.jalvitor.bowlhealth.bean.TodaySportDataResponseBean;
import com.jalvitor.bowlhealth.bean.TodaySportDetailDataResponseBean;
import com.jalvitor.bowlhealth.bean.TodaySportDetailResponseBean;
import com.jalvitor.bowlhealth.bean.UserInfoResponsBean;
import com.jalvitor.bowlhealth.bean.UserInfoResponseBean;
import com.jalvitor.bowlhealth.bean.WeightRecordResponsBean;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 解析不同实体类的json
 */
public class JsonUtils {

    /**
     * 解密服务端返回的加密数据
     *
     * @param jsonData 服务端返回的原始json数据
     * @return 返回解密后的json串
     */
    public static String getDecryptJson(String jsonData) {

        // Starts as "" so that a JSONException below makes the method return "" rather than null;
        // passing that "" on to any binder here yields null, not a bean.
        String decryptJson = "";
        try {
            // Throws JSONException when jsonData is not a JSON object, for example plain text or a
            // top-level array, and the catch then leaves the result as "".
            JSONObject response = new JSONObject(jsonData);
            // A response without a "result" key also throws here, so input such as {"code":0}
            // returns "" and decrypt is never reached.
            String resultInfo = response.getString("result");
            // Only JSONException is caught, so anything unchecked that AESUtils.decrypt throws
            // goes straight to the caller; if decrypt returns null, TextUtils.isEmpty skips the
            // log and null is returned.
            decryptJson = AESUtils.decrypt(resultInfo);
            // only the length is logged, the decrypted payload may hold user data and tokens
            if (!TextUtils.isEmpty(decryptJson))
                Log.e("解析服务端返回的数据", "length=" + decryptJson.length());
        } catch (JSONException e1) {
            // The error is only printed, so a caller cannot tell an unparsable response from a
            // decrypt that produced an empty string: both come back as "".
            e1.printStackTrace();
        }
        // Holds either the decrypted text or the starting "", because the single assignment in the
        // try either completes or is skipped by the exception.
        return decryptJson;
    }

    /**
     * Gson skips keys the target class has no field for, so a response meant for one of the larger
     * beans below still binds here, keeping only the keys BaseResponseBean declares.
     */
    public static BaseResponseBean getSuccessJsonBean(String json) {
        // Unlike the one-line binders, the Gson and the result sit in locals, but the behaviour is
        // the same: null for null or empty input, JsonSyntaxException for malformed text.
        Gson gson = new Gson();
        BaseResponseBean baseResponseBean = gson.fromJson(json,
                BaseResponseBean.class);
        return baseResponseBean;
    }

    /**
     * No validation runs after binding, so a response missing expected keys still yields a
     * GetLoginVerCodeResonseBean whose fields keep their construction defaults.
     */
    public static GetLoginVerCodeResonseBean getLoginVerCode(String json) {

        return new Gson().fromJson(json, GetLoginVerCodeResonseBean.class);
    }

    /**
     * UserInfoResponseBean is a different class from UserInfoResponsBean used by
     * getUserInfoResponsBean; calling the wrong method binds the JSON to the other field layout.
     */
    public static UserInfoResponseBean getPhoneNumLogin(String json) {
        return new Gson().fromJson(json, UserInfoResponseBean.class);
    }

    /**
     * The parameter is spelled josn here and in the next two methods; it is used exactly as json
     * is elsewhere.
     */
    public static ShortVideoListResponseBean getShortVideoList(String josn) {
        return new Gson().fromJson(josn, ShortVideoListResponseBean.class);
    }
    /**
     * A new Gson is built on every call, so nothing is cached between comment-list parses or
     * shared with other binders.
     */
    public static ShortVideoCommentListResponseBean getShortVideoCommentList(String josn) {
        return new Gson().fromJson(josn, ShortVideoCommentListResponseBean.class);
    }
    /**
     * A JSON literal null, like empty input, comes back as null, so callers must check before
     * reading fields of the MallIndexResponseBean.
     */
    public static MallIndexResponseBean getMallIndexResponse(String josn) {
        return new Gson().fromJson(josn, MallIndexResponseBean.class);
    }

    /**
     * ShopAddressListResponseBean is separate from MyAddressListResponseBean bound by
     * getMyAddressListResponseBean; each method binds only to its own class.
     */
    public static ShopAddressListResponseBean getShopAddressListResponse(String json) {
        return new Gson().fromJson(json, ShopAddressListResponseBean.class);
    }

    /**
     * The type Gson fills is set by the class literal passed to fromJson, so changing the return
     * type alone would not change what is parsed.
     */
    public static SecondClassfyShopBean getSecondClassfyShopBean(String json) {
        return new Gson().fromJson(json, SecondClassfyShopBean.class);
    }

    /**
     * ProductDetailBean lacks the Response suffix of most targets here, but it is bound in the
     * same way.
     */
    public static ProductDetailBean getProductDetailBean(String json) {

        return new Gson().fromJson(json, ProductDetailBean.class);
    }

    /**
     * Gson reflects on ShopCarListResopnseBean under this spelling, so renaming that class means
     * updating this literal as well.
     */
    public static ShopCarListResopnseBean getShopCarListResopnseBean(String json) {

        return new Gson().fromJson(json, ShopCarListResopnseBean.class);
    }

    /**
     * Malformed text throws JsonSyntaxException, which is unchecked and not caught here, so it
     * propagates to whoever asked for the special list.
     */
    public static MoreSpecialListResopnseBean getMoreSpecialListResopnseBean(String json) {

        return new Gson().fromJson(json, MoreSpecialListResopnseBean.class);
    }

    /**
     * Keys in the response that SearchShopResultResponseBean does not declare are dropped silently
     * rather than reported.
     */
    public static SearchShopResultResponseBean getSearchShopResultResponseBean(String json) {

        return new Gson().fromJson(json, SearchShopResultResponseBean.class);
    }

    /**
     * LogosticesInfoBean is bound independently of getLogisticsCompany, which targets
     * LogisticsCompanyResponseBean; the two results are unrelated objects.
     */
    public static LogosticesInfoBean getLogosticesInfoBean(String json) {

        return new Gson().fromJson(json, LogosticesInfoBean.class);
    }

    /**
     * Gson accepts a quoted number such as "12" for a numeric field of ConfimOrderResponsBean, but
     * a non-numeric string there throws JsonSyntaxException.
     */
    public static ConfimOrderResponsBean getConfimOrderResponsBean(String json) {

        return new Gson().fromJson(json, ConfimOrderResponsBean.class);
    }

    /**
     * Nothing links this to getPay or getPayResult; each step's response is parsed on its own from
     * the string the caller passes.
     */
    public static CreateOrderResponseBean getCreateOrder(String json) {

        return new Gson().fromJson(json, CreateOrderResponseBean.class);
    }

    /**
     * PayOrderResponseBean is distinct from PayOrderReslultResponseBean, which getPayResult
     * returns for a different response.
     */
    public static PayOrderResponseBean getPay(String json) {

        return new Gson().fromJson(json, PayOrderResponseBean.class);
    }

    /**
     * The target class is spelled PayOrderReslultResponseBean; the method name does not follow
     * that spelling.
     */
    public static PayOrderReslultResponseBean getPayResult(String json) {

        return new Gson().fromJson(json, PayOrderReslultResponseBean.class);
    }

    /**
     * Empty input returns null instead of an empty MorePreShopResponseBean, so an absent body
     * cannot be told from a JSON null.
     */
    public static MorePreShopResponseBean getMorePreShop(String json) {

        return new Gson().fromJson(json, MorePreShopResponseBean.class);
    }

    /**
     * MyOrderResponseBean is separate from MyOrderStatueCountResponseBean, bound further down by
     * getMyOrderStatueCountResponseBean.
     */
    public static MyOrderResponseBean getMyOrder(String json) {

        return new Gson().fromJson(json, MyOrderResponseBean.class);
    }

    /**
     * A bean is returned even when the JSON holds none of the order detail keys; absent fields
     * keep their defaults.
     */
    public static OrderDetailResponseBean getOrderDetail(String json) {

        return new Gson().fromJson(json, OrderDetailResponseBean.class);
    }

    /**
     * Each call parses the full string again; no list of companies is kept in this class.
     */
    public static LogisticsCompanyResponseBean getLogisticsCompany(String json) {

        return new Gson().fromJson(json, LogisticsCompanyResponseBean.class);
    }

    /**
     * The method is named geFreatured but returns ReaturedListResponseBean; callers reach it only
     * under this exact name.
     */
    public static ReaturedListResponseBean geFreatured(String json) {

        return new Gson().fromJson(json, ReaturedListResponseBean.class);
    }

    /**
     * This, getExchangeListResponseBean and getBackMoneyListResponseBean differ only in the class
     * literal, so a list shape change needs a bean change, not a change here.
     */
    public static ReturnListResponseBean getReturnListResponseBean(String json) {

        return new Gson().fromJson(json, ReturnListResponseBean.class);
    }

    /**
     * Unknown keys in an exchange list response are dropped rather than failing the parse.
     */
    public static ExchangeListResponseBean getExchangeListResponseBean(String json) {

        return new Gson().fromJson(json, ExchangeListResponseBean.class);
    }

    /**
     * Malformed text throws JsonSyntaxException unchecked, as in every binder here.
     */
    public static BackMoneyListResponseBean getBackMoneyListResponseBean(String json) {

        return new Gson().fromJson(json, BackMoneyListResponseBean.class);
    }

    /**
     * Binds to AfterSaleDetailResponsBean, spelled Respons, which is not the ResponseBean form
     * used by the list binders above.
     */
    public static AfterSaleDetailResponsBean getAfterSaleDetailResponsBean(String json) {

        return new Gson().fromJson(json, AfterSaleDetailResponsBean.class);
    }

    /**
     * Null or empty input returns null, so a cart count read from the result needs a null check
     * first.
     */
    public static ShopCarCountResponsBean getShopCarCountResponsBean(String json) {

        return new Gson().fromJson(json, ShopCarCountResponsBean.class);
    }

    /**
     * Only parses; it does not check whether the save succeeded, which is left to the caller
     * reading the bean.
     */
    public static SaveAddressResponsBean getSaveAddressResponsBean(String json) {

        return new Gson().fromJson(json, SaveAddressResponsBean.class);
    }


    /**
     * MyCollectVideoResponsBean is bound with a new Gson each time, like every other method here.
     */
    public static MyCollectVideoResponsBean getMyCollectVideoResponsBean(String json) {

        return new Gson().fromJson(json, MyCollectVideoResponsBean.class);
    }

    /**
     * The class is spelled SpostListResponsBean, matching the literal Gson uses.
     */
    public static SpostListResponsBean getSpostListResponsBean(String json) {

        return new Gson().fromJson(json, SpostListResponsBean.class);
    }

    /**
     * The method name says Sport but the target is SpostTodayDataResponsBean;
     * TodaySportDataResponseBean is a separate class bound by getTodaySportDataResponseBean.
     */
    public static SpostTodayDataResponsBean getSportDataResponsBean(String json) {

        return new Gson().fromJson(json, SpostTodayDataResponsBean.class);
    }

    /**
     * FoodDataResponsBean differs from TodayFoodDataResponsBean bound just below; each keeps its
     * own field layout.
     */
    public static FoodDataResponsBean getFoodDataResponsBean(String json) {

        return new Gson().fromJson(json, FoodDataResponsBean.class);
    }

    /**
     * A JSON null literal returns null here just as empty input does.
     */
    public static TodayFoodDataResponsBean getTodayFoodDataResponsBean(String json) {

        return new Gson().fromJson(json, TodayFoodDataResponsBean.class);
    }

    /**
     * StressRelieverListResponsBean and StressReliverResponsBean below are spelled differently and
     * are different classes.
     */
    public static StressRelieverListResponsBean getStressRelieverListResponsBean(String json) {

        return new Gson().fromJson(json, StressRelieverListResponsBean.class);
    }

    /**
     * Counterpart of getPhoneNumLogin, but it targets UserInfoResponsBean rather than
     * UserInfoResponseBean.
     */
    public static UserInfoResponsBean getUserInfoResponsBean(String json) {

        return new Gson().fromJson(json, UserInfoResponsBean.class);
    }

    /**
     * HomeHealthResponsBean is separate from HomeHealthDataResponseBean bound by
     * getHomeHealthDataResponseBean.
     */
    public static HomeHealthResponsBean getHomeHealthResponsBean(String json) {

        return new Gson().fromJson(json, HomeHealthResponsBean.class);
    }

    /**
     * Binds to StressReliverResponsBean; the next two methods bind to the result beans with their
     * own layouts.
     */
    public static StressReliverResponsBean getStressReliverResponsBean(String json) {

        return new Gson().fromJson(json, StressReliverResponsBean.class);
    }

    /**
     * Extra keys in the response are dropped; missing ones leave defaults in
     * StressReliverResultResponsBean.
     */
    public static StressReliverResultResponsBean getStressReliverResultResponsBean(String json) {

        return new Gson().fromJson(json, StressReliverResultResponsBean.class);
    }

    /**
     * StressResultResponsBean differs from StressReliverResultResponsBean above despite the
     * similar names.
     */
    public static StressResultResponsBean getStressResultResponsBean(String json) {

        return new Gson().fromJson(json, StressResultResponsBean.class);
    }

    /**
     * DialyAnalysisResponsBean is distinct from DiaAnalyDetailDataResponseBean bound by
     * getDiaAnalyDetailDataResponseBean.
     */
    public static DialyAnalysisResponsBean getDialyAnalysisResponsBean(String json) {

        return new Gson().fromJson(json, DialyAnalysisResponsBean.class);
    }

    /**
     * Malformed sleep statistics raise JsonSyntaxException unchecked, not a null result.
     */
    public static SleepStaticsResponsBean getSleepStaticsResponsBean(String json) {

        return new Gson().fromJson(json, SleepStaticsResponsBean.class);
    }

    /**
     * FoucsStaticsResponsBean and TodayFoucsStaticsResponsBean below are separate targets.
     */
    public static FoucsStaticsResponsBean getFoucsStaticsResponsBean(String json) {

        return new Gson().fromJson(json, FoucsStaticsResponsBean.class);
    }

    /**
     * Each call reparses from scratch; today's statistics are not cached here.
     */
    public static TodayFoucsStaticsResponsBean getTodayFoucsStaticsResponsBean(String json) {

        return new Gson().fromJson(json, TodayFoucsStaticsResponsBean.class);
    }

    /**
     * FoodDetailResponsBean differs from EveryFoodDetailResponseBean bound by
     * getEveryFoodDetailResponseBean.
     */
    public static FoodDetailResponsBean getFoodDetailResponsBean(String json) {

        return new Gson().fromJson(json, FoodDetailResponsBean.class);
    }

    /**
     * Keys that ScientificMealResponsBean lacks are skipped without error.
     */
    public static ScientificMealResponsBean getScientificMealResponsBean(String json) {

        return new Gson().fromJson(json, ScientificMealResponsBean.class);
    }

    /**
     * A non-numeric string in a numeric field of WeightRecordResponsBean throws
     * JsonSyntaxException.
     */
    public static WeightRecordResponsBean getWeightRecordResponsBean(String json) {

        return new Gson().fromJson(json, WeightRecordResponsBean.class);
    }

    /**
     * The five health binders from here to getHealthIndexResponsBean share no state; each parses
     * only its own string.
     */
    public static HealthAssessmentResponsBean getHealthAssessmentResponsBean(String json) {

        return new Gson().fromJson(json, HealthAssessmentResponsBean.class);
    }
    /**
     * Binds to HealthAssessmentTestPagerResponsBean with the same null and exception behaviour as
     * the rest.
     */
    public static HealthAssessmentTestPagerResponsBean getHealthAssessmentTestPagerResponsBean(String json) {

        return new Gson().fromJson(json, HealthAssessmentTestPagerResponsBean.class);
    }
    /**
     * Binds the score response to its own class; nothing here links it to the paper bound above.
     */
    public static HealthTestPagerScoreResponsBean getHealthTestPagerScoreResponsBean(String json) {

        return new Gson().fromJson(json, HealthTestPagerScoreResponsBean.class);
    }

    /**
     * Empty input returns null, not an empty history list.
     */
    public static HealthTestPagerHistoryListResponsBean getHealthTestPagerHistoryListResponsBean(String json) {

        return new Gson().fromJson(json, HealthTestPagerHistoryListResponsBean.class);
    }
    /**
     * Detail and list history use separate classes, so each needs its own response string.
     */
    public static HealthTestPagerHistoryDetailResponsBean getHealthTestPagerHistoryDetailResponsBean(String json) {

        return new Gson().fromJson(json, HealthTestPagerHistoryDetailResponsBean.class);
    }
    /**
     * HealthIndexResponsBean is bound like the others, with no check of the values it receives.
     */
    public static HealthIndexResponsBean getHealthIndexResponsBean(String json) {

        return new Gson().fromJson(json, HealthIndexResponsBean.class);
    }

    /**
     * A quoted numeric step count is accepted for an integer field by Gson's default number
     * handling.
     */
    public static StepCountResponseBean getStepCountResponseBean(String json) {

        return new Gson().fromJson(json, StepCountResponseBean.class);
    }

    /**
     * Unknown keys in the nutrient list are ignored rather than rejected.
     */
    public static AllNutrientListResponseBean getAllNutrientListResponseBean(String json) {

        return new Gson().fromJson(json, AllNutrientListResponseBean.class);
    }

    /**
     * Malformed history text throws JsonSyntaxException unchecked.
     */
    public static SportHistoryListResponseBean getSportHistoryListResponseBean(String json) {

        return new Gson().fromJson(json, SportHistoryListResponseBean.class);
    }

    /**
     * A JSON null body returns null, so the caller must check before reading
     * MineApplyInfoResponseBean.
     */
    public static MineApplyInfoResponseBean getMineApplyInfoResponseBean(String json) {

        return new Gson().fromJson(json, MineApplyInfoResponseBean.class);
    }

    /**
     * List and detail use separate classes; the next method binds the detail.
     */
    public static ScientificNurseryListResponseBean getScientificNurseryListResponseBean(String json) {

        return new Gson().fromJson(json, ScientificNurseryListResponseBean.class);
    }
    /**
     * Binds to ScientificNurseryDetailResponseBean on a new Gson instance.
     */
    public static ScientificNurseryDetailResponseBean getScientificNurseryDetailResponseBean(String json) {

        return new Gson().fromJson(json, ScientificNurseryDetailResponseBean.class);
    }
    /**
     * Each keystroke's response, if parsed here, builds a new Gson; no instance is reused.
     */
    public static AutoSearchResponseBean getAutoSearchResponseBean(String json) {

        return new Gson().fromJson(json, AutoSearchResponseBean.class);
    }
    /**
     * Only parses; comparing the result with the installed version is left to the caller.
     */
    public static CheckUpdateResponseBean getCheckUpdateResponseBean(String json) {

        return new Gson().fromJson(json, CheckUpdateResponseBean.class);
    }

    /**
     * SportClassfyResponseBean is separate from FoodClassfyResponseBean bound by
     * getFoodClassfyResponseBean.
     */
    public static SportClassfyResponseBean getSportClassfyResponseBean(String json) {

        return new Gson().fromJson(json, SportClassfyResponseBean.class);
    }
    /**
     * Missing keys leave HomeFoodResponseBean fields at their construction defaults.
     */
    public static HomeFoodResponseBean getHomeFoodResponseBean(String json) {

        return new Gson().fromJson(json, HomeFoodResponseBean.class);
    }

    /**
     * SportFoodResponseBean is bound in full; nothing is filtered here.
     */
    public static SportFoodResponseBean getSportFoodResponseBean(String json) {

        return new Gson().fromJson(json, SportFoodResponseBean.class);
    }

    /**
     * CarlenBefooreResponseBean and HistoryCarlenBefooreResponseBean below are distinct targets.
     */
    public static CarlenBefooreResponseBean getCarlenBefooreResponseBean(String json) {

        return new Gson().fromJson(json, CarlenBefooreResponseBean.class);
    }

    /**
     * Empty input returns null rather than an empty history.
     */
    public static HistoryCarlenBefooreResponseBean getHistoryCarlenBefooreResponseBean(String json) {

        return new Gson().fromJson(json, HistoryCarlenBefooreResponseBean.class);
    }
    /**
     * Extra keys are dropped silently by Gson.
     */
    public static FoodClassfyResponseBean getFoodClassfyResponseBean(String json) {

        return new Gson().fromJson(json, FoodClassfyResponseBean.class);
    }

    /**
     * EveryFoodDetailResponseBean is bound separately from FoodDetailResponsBean above.
     */
    public static EveryFoodDetailResponseBean getEveryFoodDetailResponseBean(String json) {

        return new Gson().fromJson(json, EveryFoodDetailResponseBean.class);
    }
    /**
     * Named with the ge prefix, like geFreatured; callers use it under this name.
     */
    public static SportDetailResponseBean geSportDetailResponseBean(String json) {

        return new Gson().fromJson(json, SportDetailResponseBean.class);
    }

    /**
     * Malformed text throws JsonSyntaxException unchecked.
     */
    public static SportCoutomCountResponseBean getSportCoutomCountResponseBean(String json) {

        return new Gson().fromJson(json, SportCoutomCountResponseBean.class);
    }

    /**
     * Binds to EveryTodayFoodAnaResponseBean with no check of the values.
     */
    public static EveryTodayFoodAnaResponseBean getEveryTodayFoodAnaResponseBean(String json) {

        return new Gson().fromJson(json, EveryTodayFoodAnaResponseBean.class);
    }

    /**
     * RecntBurnFatResponseBean differs from HistoryBurnFatResponseBean and
     * BurnFatDetailDataResponseBean bound further down.
     */
    public static RecntBurnFatResponseBean getRecntBurnFatResponseBean(String json) {

        return new Gson().fromJson(json, RecntBurnFatResponseBean.class);
    }

    /**
     * Null or empty input returns null.
     */
    public static HistoryBurnFatResponseBean getHistoryBurnFatResponseBean(String json) {

        return new Gson().fromJson(json, HistoryBurnFatResponseBean.class);
    }

    /**
     * Food and sport history arrive together in one HistoryFoodSportResponseBean.
     */
    public static HistoryFoodSportResponseBean getHistoryFoodSportResponseBean(String json) {

        return new Gson().fromJson(json, HistoryFoodSportResponseBean.class);
    }

    /**
     * Separate from HomeHealthResponsBean returned by getHomeHealthResponsBean.
     */
    public static HomeHealthDataResponseBean getHomeHealthDataResponseBean(String json) {

        return new Gson().fromJson(json, HomeHealthDataResponseBean.class);
    }

    /**
     * TodaySportDataResponseBean, not SpostTodayDataResponsBean, is the target here.
     */
    public static TodaySportDataResponseBean getTodaySportDataResponseBean(String json) {

        return new Gson().fromJson(json, TodaySportDataResponseBean.class);
    }

    /**
     * TodaySportDetailDataResponseBean is distinct from TodaySportDetailResponseBean bound by
     * getTodaySportDetailResponseBean.
     */
    public static TodaySportDetailDataResponseBean getTodaySportDetailDataResponseBean(String json) {

        return new Gson().fromJson(json, TodaySportDetailDataResponseBean.class);
    }
    /**
     * Unknown keys in the burn fat detail are ignored.
     */
    public static BurnFatDetailDataResponseBean getBurnFatDetailDataResponseBean(String json) {

        return new Gson().fromJson(json, BurnFatDetailDataResponseBean.class);
    }

    /**
     * Separate from DialyAnalysisResponsBean bound by getDialyAnalysisResponsBean.
     */
    public static DiaAnalyDetailDataResponseBean getDiaAnalyDetailDataResponseBean(String json) {

        return new Gson().fromJson(json, DiaAnalyDetailDataResponseBean.class);
    }

    /**
     * Empty input returns null, not an empty attention list.
     */
    public static MyAttentionListResponseBean getMyAttentionListResponseBean(String json) {

        return new Gson().fromJson(json, MyAttentionListResponseBean.class);
    }

    /**
     * Album list and author info use separate beans, each parsed from its own response.
     */
    public static AuthorAlbumListResponseBean getAuthorAlbumListResponseBean(String json) {

        return new Gson().fromJson(json, AuthorAlbumListResponseBean.class);
    }

    /**
     * Missing keys leave AuthorInfoResponseBean fields at their defaults.
     */
    public static AuthorInfoResponseBean getAuthorInfoResponseBean(String json) {

        return new Gson().fromJson(json, AuthorInfoResponseBean.class);
    }

    /**
     * Malformed text throws JsonSyntaxException unchecked.
     */
    public static MoreAlbumListResponseBean getMoreAlbumListResponseBean(String json) {

        return new Gson().fromJson(json, MoreAlbumListResponseBean.class);
    }

    /**
     * Only parses the create response; the plan detail comes through getPlanDetailResponseBean.
     */
    public static CreatePlanResponseBean getCreatePlanResponseBean(String json) {

        return new Gson().fromJson(json, CreatePlanResponseBean.class);
    }


    /**
     * A new Gson is built per call, as everywhere in this class.
     */
    public static PlanDetailResponseBean getPlanDetailResponseBean(String json) {

        return new Gson().fromJson(json, PlanDetailResponseBean.class);
    }

    /**
     * Differs from TodaySportDetailDataResponseBean above despite the similar names.
     */
    public static TodaySportDetailResponseBean getTodaySportDetailResponseBean(String json) {

        return new Gson().fromJson(json, TodaySportDetailResponseBean.class);
    }

    /**
     * Null or empty input returns null.
     */
    public static PlanListResponseBean getPlanListResponseBean(String json) {

        return new Gson().fromJson(json, PlanListResponseBean.class);
    }

    /**
     * Extra keys in the plan history are ignored by Gson.
     */
    public static PlanHistoryResponseBean getPlanHistoryResponseBean(String json) {

        return new Gson().fromJson(json, PlanHistoryResponseBean.class);
    }

    /**
     * MallProductListResponseBean is separate from MallIndexResponseBean bound by
     * getMallIndexResponse.
     */
    public static MallProductListResponseBean getMallProductListResponseBean(String json) {

        return new Gson().fromJson(json, MallProductListResponseBean.class);
    }

    /**
     * Missing keys leave OpenCityListResponseBean fields at their defaults.
     */
    public static OpenCityListResponseBean getOpenCityListResponseBean(String json) {

        return new Gson().fromJson(json, OpenCityListResponseBean.class);
    }

    /**
     * Separate from ShopAddressListResponseBean bound by getShopAddressListResponseBean.
     */
    public static MyAddressListResponseBean getMyAddressListResponseBean(String json) {

        return new Gson().fromJson(json, MyAddressListResponseBean.class);
    }
    /**
     * A quoted number is accepted for an integer count field, a non-numeric string throws.
     */
    public static MyOrderStatueCountResponseBean getMyOrderStatueCountResponseBean(String json) {

        return new Gson().fromJson(json, MyOrderStatueCountResponseBean.class);
    }
    /**
     * DiscoveryTypeListResponseBean and HotDiscoveryTypeResponseBean below are distinct classes.
     */
    public static DiscoveryTypeListResponseBean getDiscoveryTypeListResponseBean(String json) {

        return new Gson().fromJson(json, DiscoveryTypeListResponseBean.class);
    }
    /**
     * Null or empty input returns null.
     */
    public static HotDiscoveryTypeResponseBean getHotDiscoveryTypeResponseBean(String json) {

        return new Gson().fromJson(json, HotDiscoveryTypeResponseBean.class);
    }
    /**
     * Binds to HotDiscoveryDetilResponseBean under that spelling.
     */
    public static HotDiscoveryDetilResponseBean getHotDiscoveryDetilResponseBean(String json) {

        return new Gson().fromJson(json, HotDiscoveryDetilResponseBean.class);
    }

    /**
     * Unknown keys in the recommended author list are dropped.
     */
    public static RecommandAuthorListResponseBean getRecommandAuthorListResponseBean(String json) {

        return new Gson().fromJson(json, RecommandAuthorListResponseBean.class);
    }

    /**
     * Malformed text throws JsonSyntaxException unchecked, as in every binder here.
     */
    public static HotSearchListResponseBean getHotSearchListResponseBean(String json) {

        return new Gson().fromJson(json, HotSearchListResponseBean.class);
    }


}
