/*
 * Builds the request bodies the app sends to its server. Each static method turns its arguments
 * into one JSON text, passes that text to AESUtils.encrypt, and returns a new JSON object whose
 * only key, "params", holds the returned string. The inner JSON is built in one of three ways: a
 * HashMap copied into an org.json JSONObject, a request bean serialized with Gson, or a JSON
 * string the caller already built, which is passed through unchanged. The class has no fields, so
 * calls share no state and can come in any order. Most methods log the inner JSON at error level
 * before handing it on.
 */
package com.jalvitor.bowlhealth.util;

import android.text.TextUtils;
import android.util.Log;

import com.jalvitor.bowlhealth.bean.request.AddShopAddressRequestBean;
import com.jalvitor.bowlhealth.bean.request.ConfimOrderRequestBean;
import com.jalvitor.bowlhealth.bean.request.MyOrderRequestBean;
import com.jalvitor.bowlhealth.bean.request.QueryLogisticsInfoRequestBean;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadParamsUtils {

    /**
     * Wraps a mobile number for a verification-code request. For an argument "123" the inner text
     * is {"mobile":"123"}, and the returned text has the shape {"params":"<string from
     * AESUtils.encrypt>"}.
     */
    public static String getVerCode(String userNumber){
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile",userNumber);
        // JSONObject copies the map's entries. Key order in the output text follows the HashMap's
        // iteration order, not the order of the put calls, so the receiver has to look fields up
        // by name.
        JSONObject jsonObject = new JSONObject(map);
        // The readable inner JSON goes to logcat under a fixed tag before the encrypt call. This
        // makes the raw values visible in the device log.
        Log.e("给服务端传的数据",jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key. If AESUtils.encrypt returned null,
            // the method would return "{}" rather than a "params" entry.
            jo.put("params",str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * Builds the phone-number login body from two strings stored under "mobile" and "verifyCode".
     * The parameters come code first and number second, which is the reverse of getVerCode's
     * single argument. Any caller swapping them still compiles. Unlike getVerCode, this method
     * does not log the inner JSON.
     */
    public static String getPhoneNumLoginResponseParams(String verCode, String mobile){
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile",mobile);
        map.put("verifyCode",verCode);
        JSONObject jsonObject = new JSONObject(map);
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params",str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();

    }

    /**
     * Three strings go out unchanged under "operation", "contentId" and "contentType". No value is
     * checked here, so the allowed operation and content-type values are set entirely by the
     * caller and the server.
     */
    public static String doLike(String type, String id, String contentType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("operation", type);
        map.put("contentId", id);
        map.put("contentType", contentType);

        // JSONObject escapes quotes, backslashes and control characters in the values. Arbitrary
        // id or type text therefore cannot break the structure of the inner JSON.
        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * Builds a comment body with the keys "contentId", "contentType" and "content". The free-text
     * comment is escaped when the map is copied into JSONObject. A comment containing quotes or
     * line breaks still yields valid JSON.
     */
    public static String commentVideo(String id, String type, String content){

        HashMap<String, String> map = new HashMap<>();
        map.put("contentId", id);
        map.put("contentType", type);
        map.put("content", content);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }
    /**
     * Same layout as commentVideo, except that the third argument goes under "shareWay" instead of
     * "content". The three strings are sent exactly as given.
     */
    public static String shareideo(String id, String type, String way){

        HashMap<String, String> map = new HashMap<>();
        map.put("contentId", id);
        map.put("contentType", type);
        map.put("shareWay", way);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * The map is typed to Object, so the ints become JSON numbers rather than quoted strings. For
     * example, addToShopCar(5, 9, 2) yields {"productId":5,"productGoodId":9,"number":2} in some
     * key order. Argument pId maps to productId and oId maps to productGoodId.
     */
    public static String addToShopCar(int pId,int oId,int count) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("productId", pId);
        map.put("productGoodId", oId);
        map.put("number", count);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * Builds the address body through AddShopAddressRequestBean and Gson instead of a map. The
     * thirteen arguments are copied by position into fields whose names differ: addInfo goes to
     * addAll, detailInfo to addressInfo, defalut to state, careUnit to addArea and infoCode to
     * adcode. Several neighbouring parameters share a type, so swapping two of them compiles
     * silently and sends wrong data.
     */
    public static String addShopAddressJson(int id,String name, int pro, int city, int area,String addInfo,String detailInfo,String phone,int defalut,String careUnit,String lon,String lat,String infoCode){
        Gson gson = new Gson();
        AddShopAddressRequestBean bean = new AddShopAddressRequestBean();
        // The id argument is copied only when it is positive. For 0 or a negative number, the
        // bean's id keeps the value it had after construction and the argument is ignored.
        if (id >0){
            bean.id = id;
        }
        bean.memberName = name;
        bean.provinceId = pro;
        bean.cityId = city;
        bean.areaId = area;
        bean.addAll = addInfo;
        bean.addressInfo = detailInfo;
        bean.mobile = phone;
        bean.state = defalut;
        bean.addArea = careUnit;
        bean.longitude = lon;
        bean.latitude = lat;
        bean.adcode = infoCode;

        // Gson takes the output keys from the bean's declared fields, so the keys on the wire are
        // defined by AddShopAddressRequestBean, not by this method. Renaming a bean field changes
        // the request.
        String json = gson.toJson(bean);
        Log.e("给服务端传的数据", json);
        String str = AESUtils.encrypt(json);
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * Sends one string under the key "id". Apart from the name, nothing here is specific to
     * updating; the body is just that single field.
     */
    public static String updateAddress(String id){
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }
    /**
     * Packs token and openId under "accessToken" and "openId". Like the phone-number login, it
     * skips the log call, so these two values are not written to logcat by this method.
     */
    public static String wxLogin(String token,String openId){
        HashMap<String, String> map = new HashMap<>();
        map.put("accessToken", token);
        map.put("openId", openId);

        JSONObject jsonObject = new JSONObject(map);
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * The int argument is stored through an Object-typed map and becomes a JSON number. For
     * example, getSecondClassy(3) gives the inner text {"cateId":3}.
     */
    public static String getSecondClassy(int id){
        HashMap<String, Object> map = new HashMap<>();
        map.put("cateId", id);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * Sends the product id as a JSON number, e.g. {"productId":12}. A caller holding the id as a
     * String must convert it first; the parameter is an int.
     */
    public static String getProductDetail(int productId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("productId", productId);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }
    /**
     * A single int goes under the plural key "cartIds" as a plain number, e.g. {"cartIds":7}, not
     * as an array. Each call carries exactly one id.
     */
    public static String deleteShopCar(int productId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cartIds", productId);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * Takes pageIndex first and pageSize second, and both are sent as numbers. getMyOrder and
     * getReturnList take the same pair in the opposite order, so check the order when copying a
     * call.
     */
    public static String getMoreSpecial(int pageIndex, int pageSize){
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }
    /**
     * The page argument is sent as a string under "pageNumStr", not "pageIndex". For example,
     * ("tea", "2") gives {"keyword":"tea","pageNumStr":"2"} in some order.
     */
    public static String getSearchShop(String key, String pageIndex){
        HashMap<String, String> map = new HashMap<>();
        map.put("keyword", key);
        map.put("pageNumStr", pageIndex);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * All eight values are strings, so prices go out exactly as the caller formatted them, e.g.
     * "12.50". Nothing here checks that total equals productPret plus freightage. The renames are
     * shopPice to productPret, freight to freightage, totlaPice to total and way to from.
     */
    public static String createOrder(String goodId, String count, String addressId, String payType, String shopPice,String  freight, String totlaPice, String way){
        HashMap<String, String> map = new HashMap<>();
        map.put("goodsId", goodId);
        map.put("number", count);
        map.put("addressId", addressId);
        map.put("payType", payType);
        map.put("productPret", shopPice);
        map.put("freightage", freight);
        map.put("total", totlaPice);
        map.put("from", way);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * Builds the logistics query through QueryLogisticsInfoRequestBean and Gson. The int id
     * becomes logisticsId, number becomes logisticsNumber, and orderCode is stored as orderId.
     */
    public static String getLogisticeInfo(int id, String number, String orderCode){
        QueryLogisticsInfoRequestBean bean = new QueryLogisticsInfoRequestBean();
        bean.logisticsId = id;
        bean.logisticsNumber = number;
        bean.orderId = orderCode;

        Gson gson = new Gson();
        // The bean is serialized twice, once for the log and once for encrypt. Nothing changes the
        // bean between the two calls, so both produce the same text.
        Log.e("给服务端传的数据", gson.toJson(bean));
        String str = AESUtils.encrypt(gson.toJson(bean));
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * Expects shopList to be the JSON form of ConfimOrderRequestBean. It writes addId into
     * goods.memberAddressId before the text is encrypted and wrapped.
     */
    public static String getCreateOrderShopInfo(String shopList, String addId){
        // When shopList is null or empty, TextUtils.isEmpty skips the parsing, so no address is
        // set and no log is written. The original value is then passed straight to
        // AESUtils.encrypt.
        if (!TextUtils.isEmpty(shopList)) {
            Gson gson = new Gson();
            // Malformed JSON makes Gson throw JsonSyntaxException, which is not caught here and
            // reaches the caller. The parsed object must have a non-null goods; otherwise the next
            // line throws NullPointerException.
            ConfimOrderRequestBean order = gson.fromJson(shopList, ConfimOrderRequestBean.class);
            order.goods.memberAddressId = addId;
            // Re-serializing through the bean keeps only the fields the bean declares. Any other
            // keys present in the incoming shopList are dropped from what is sent.
            shopList = gson.toJson(order);
            Log.e("给服务端传的数据", shopList);
        }
        String str = AESUtils.encrypt(shopList);
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }
    /**
     * The int argument is sent as a number under "salesType". For example, getMorePreShopJson(2)
     * gives {"salesType":2}.
     */
    public static String getMorePreShopJson(int commodityId){
        HashMap<String, Object> map = new HashMap<>();
        map.put("salesType", commodityId);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * The map is typed to Object, but both values are Strings, so they go out quoted, e.g.
     * {"orderId":"42","payMentCode":"1"}. The pay-type argument is stored under "payMentCode".
     */
    public static String getPayJson(String orderId,String payType){
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("payMentCode", payType);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * The order id arrives as a String and is sent as a JSON string. getOrderDetail sends the same
     * key as a JSON number, so the two bodies differ in type for the same order.
     */
    public static String getPayResule(String orderId){
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }
    /**
     * Builds the body through MyOrderRequestBean and Gson. The parameter order is orderType,
     * pageSize, pageIndex, which differs from getMoreSpecial. orderType is stored in the bean
     * field orderState.
     */
    public static String getMyOrder( String orderType,int pageSize,int pageIndex){
        MyOrderRequestBean bean = new MyOrderRequestBean();
        bean.orderState = orderType;
        bean.pageIndex = pageIndex;
        bean.pageSize = pageSize;
        Gson gson = new Gson();
        Log.e("给服务端传的数据", gson.toJson(bean));
        String str = AESUtils.encrypt(gson.toJson(bean));
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }
    /**
     * The int id becomes a JSON number. For example, getOrderDetail(42) gives {"orderId":42},
     * unlike getPayResule, which quotes it.
     */
    public static String getOrderDetail(int orderId){
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * The reason text goes under the key "cancleReason" exactly as spelled here. Changing that
     * spelling changes the field name the server receives.
     */
    public static String cancleOrder(String orderId,String reason){
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("cancleReason", reason);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }
    /**
     * Sends the int argument as a number under "choiceId", e.g. {"choiceId":8}. No other field is
     * included.
     */
    public static String reatureShop(int oId){
        HashMap<String, Object> map = new HashMap<>();
        map.put("choiceId", oId);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * All six values are Strings in an Object-typed map, so number and returnMoney go out quoted.
     * The image argument is one string under "picPaths"; no list is built here, so several paths
     * would have to be combined by the caller.
     */
    public static String reatureShopApply(String oId, String pId, String count, String advice,String image,String moneey){

        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", oId);
        map.put("orderProductId", pId);
        map.put("number", count);
        map.put("question", advice);
        map.put("picPaths", image);
        map.put("returnMoney", moneey);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }
    /**
     * Same keys and handling as reatureShopApply, but without "returnMoney". The five string
     * arguments are sent unchanged.
     */
    public static String extangeShopApply(String oId, String pId, String count, String advice,String image){

        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", oId);
        map.put("orderProductId", pId);
        map.put("number", count);
        map.put("question", advice);
        map.put("picPaths", image);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }
    /**
     * Takes pageSize first and pageIndex second, unlike getMoreSpecial. Both are sent as JSON
     * numbers, e.g. (10, 1) gives {"pageIndex":1,"pageSize":10}.
     */
    public static String getReturnList(int pageSize, int pageIndex){
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }
    /**
     * Sends a shipment record for a return: pId under "productBackId", plus "logisticsId" and
     * "logisticsNumber", all as strings.
     */
    public static String sendShopProduct(String pId, String id, String num){
        HashMap<String, String> map = new HashMap<>();
        map.put("productBackId", pId);
        map.put("logisticsId", id);
        map.put("logisticsNumber", num);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * Same logistics keys as sendShopProduct, but the first argument goes under
     * "productExchangeId" instead of "productBackId".
     */
    public static String exchangeShopProduct(String pId, String id, String num){
        HashMap<String, String> map = new HashMap<>();
        map.put("productExchangeId", pId);
        map.put("logisticsId", id);
        map.put("logisticsNumber", num);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * Sends the two strings under "type" and "id". Whatever type codes the caller uses are passed
     * through without checks.
     */
    public static String getAfterSaleDetail(String type, String id){
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("id", id);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * A single string goes under "productExchangeId", the same key exchangeShopProduct uses for
     * its first argument.
     */
    public static String confimReceiveReturnShop(String pId){
        HashMap<String, String> map = new HashMap<>();
        map.put("productExchangeId", pId);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * Page and size arrive as Strings and are sent quoted, e.g. {"pageIndex":"1","pageSize":"10"}.
     * getMoreSpecial sends the same keys as numbers.
     */
    public static String getCollectVideoList(String page,String size){
        HashMap<String, String> map = new HashMap<>();
        map.put("pageIndex", page);
        map.put("pageSize", size);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * Takes an already built JSON string and does not parse or check it. Whatever text the caller
     * passes is logged, encrypted and wrapped as is.
     */
    public static String saveSportJson(String json){
        Log.e("给服务端传的数据", json);
        String str = AESUtils.encrypt(json);
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }
    /**
     * Pass-through like saveSportJson: the caller owns the format of the food JSON, and this
     * method only logs and wraps it.
     */
    public static String saveFoodJson(String json){
        Log.e("给服务端传的数据", json);
        String str = AESUtils.encrypt(json);
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * The caller supplies the complete user-info JSON. This method adds nothing to it and only
     * logs it, encrypts it and wraps it under "params".
     */
    public static String submitUserinfo(String json){
        Log.e("给服务端传的数据", json);
        String str = AESUtils.encrypt(json);
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * The id goes under "tipsId" and the second argument under "knowledgeIsLike", both as the
     * strings passed in.
     */
    public static String doLikeStressReliver(String id, String yesOrNo){

        HashMap<String, String> map = new HashMap<>();
        map.put("tipsId", id);
        map.put("knowledgeIsLike", yesOrNo);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * The level argument is stored under "energy", next to "type". Both are strings and are not
     * validated.
     */
    public static String submitSelfHeat(String type, String level){

        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("energy", level);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * Sends the score string under "testScore". It is not parsed, so "85" stays the text "85".
     */
    public static String submitPressureTestpager(String score){
        HashMap<String, String> map = new HashMap<>();
        map.put("testScore", score);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * Sends the duration under "sleepDuration" exactly as formatted by the caller. No unit
     * conversion happens here.
     */
    public static String submitSleepTime(String time){
        HashMap<String, String> map = new HashMap<>();
        map.put("sleepDuration", time);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * Two strings, stored under "focusTime" and "type". The time text is not parsed or normalized.
     */
    public static String submitFocusTime(String time, String type){
        HashMap<String, String> map = new HashMap<>();
        map.put("focusTime", time);
        map.put("type", type);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * The meal id is sent under "cateringId", the same key todayRecommandFood uses for its second
     * argument.
     */
    public static String copyScienticMeal(String mealId){
        HashMap<String, String> map = new HashMap<>();
        map.put("cateringId", mealId);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }


    /**
     * The weight string goes out unchanged under "weight", so "60.5" stays "60.5". Nothing here
     * converts units or checks the number.
     */
    public static String recordWeight(String weight){

        HashMap<String, String> map = new HashMap<>();
        map.put("weight", weight);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * Sends the id under "estimateId". submitHealthAssessmentScore uses the same key together with
     * a score.
     */
    public static String getHealthAssessmentAnswerList(String  id){
        HashMap<String, String> map = new HashMap<>();
        map.put("estimateId", id);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * Sends "estimateId" and "score" as strings. The score is not checked against any range here.
     */
    public static String submitHealthAssessmentScore(String id, String score){
        HashMap<String, String> map = new HashMap<>();
        map.put("estimateId", id);
        map.put("score", score);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }
    /**
     * The id goes under "recordId", not "estimateId" as in the two assessment methods above.
     */
    public static String getHealthScoreResultDetail(String id){
        HashMap<String, String> map = new HashMap<>();
        map.put("recordId", id);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * Sends the count string under "steps". For example, "3000" gives {"steps":"3000"}.
     */
    public static String setStepCount(String count){

        HashMap<String, String> map = new HashMap<>();
        map.put("steps", count);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }
    /**
     * Produces the same payload as setStepCount for the same argument. Which endpoint receives it
     * depends on the caller.
     */
    public static String submitStepCount(String count){
        HashMap<String, String> map = new HashMap<>();
        map.put("steps", count);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }
    /**
     * Sends one string under "nurseId". No other field is included.
     */
    public static String getNurseyDetail(String id){
        HashMap<String, String> map = new HashMap<>();
        map.put("nurseId", id);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * Three strings, sent under "searchValue", "pageIndex" and "pageSize". The paging values stay
     * quoted because the map holds Strings.
     */
    public static String searchSport(String value,String pageIndex,String pageSize){

        HashMap<String, String> map = new HashMap<>();
        map.put("searchValue", value);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }
    /**
     * Uses the same three keys as searchSport. Only the caller's endpoint tells the two requests
     * apart.
     */
    public static String searchFood(String value,String pageIndex,String pageSize){
        HashMap<String, String> map = new HashMap<>();
        map.put("searchValue", value);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }
    /**
     * The search text goes under "keyword", not "searchValue" as in the sport and food searches,
     * and an extra "flag" string is added.
     */
    public static String searchVideo(String value,String pageIndex,String pageSize,String flag){
        HashMap<String, String> map = new HashMap<>();
        map.put("keyword", value);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("flag", flag);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * Sends the partial input text under "inputStr" with no paging fields.
     */
    public static String autoSearchVideo(String value){
        HashMap<String, String> map = new HashMap<>();
        map.put("inputStr", value);

        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * Sends the caller's version string under "version". No comparison is done on the client side
     * here.
     */
    public static String checkUpdate(String version){
        HashMap<String, String> map = new HashMap<>();
        map.put("version",version);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * Sends the id under "dataId" and the time under "sportTime", both strings.
     */
    public static String updateSport(String id,String time){
        HashMap<String, String> map = new HashMap<>();
        map.put("dataId",id);
        map.put("sportTime",time);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * Sends the water amount under "quantity" as the caller formatted it.
     */
    public static String getDrinkWater(String water){
        HashMap<String, String> map = new HashMap<>();
        map.put("quantity",water);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * Sends only "dataId", the same key updateSport uses to name the record.
     */
    public static String removeSport(String id){
        HashMap<String, String> map = new HashMap<>();
        map.put("dataId",id);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * type is sent as "subjectId" and menuId as "cateringId".
     */
    public static String todayRecommandFood(String type,String menuId){
        HashMap<String, String> map = new HashMap<>();
        map.put("subjectId",type);
        map.put("cateringId",menuId);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * The date string goes under "dateStr" unchanged. Its format is whatever the caller produced.
     */
    public static String getHostoryFood(String date){
        HashMap<String, String> map = new HashMap<>();
        map.put("dateStr",date);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * Sends a single "type" string.
     */
    public static String getFoodClassfy(String type){
        HashMap<String, String> map = new HashMap<>();
        map.put("type",type);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }
    /**
     * The classfyId argument travels under "sortId", with "pageIndex" and "pageSize" as strings.
     */
    public static String getFoodList(String type,String classfyId,String pageIndex,String pageSize){

        HashMap<String, String> map = new HashMap<>();
        map.put("sortId",classfyId);
        map.put("pageIndex",pageIndex);
        map.put("pageSize",pageSize);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * The type argument is stored under the key "interval".
     */
    public static String getEveryFoodDetail(String type){
        HashMap<String, String> map = new HashMap<>();
        map.put("interval",type);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }
    /**
     * Sends dataId, then id as "unitId", unit as "unitName" and guige as "unitNumber". autoAddFood
     * uses the same unit keys but "nutrientId" in place of "dataId".
     */
    public static String updateFood(String dataId,String id,String unit,String guige){
        HashMap<String, String> map = new HashMap<>();
        map.put("dataId",dataId);
        map.put("unitId",id);
        map.put("unitName",unit);
        map.put("unitNumber",guige);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * The id goes under "registrationId", alongside the "phoneType" string.
     */
    public static String regisnJpushId(String id,String phoneType){
        HashMap<String, String> map = new HashMap<>();
        map.put("registrationId",id);
        map.put("phoneType",phoneType);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * Sends the count string under "rate". For example, "72" gives {"rate":"72"}.
     */
    public static String uploadRateCount(String count){
        HashMap<String, String> map = new HashMap<>();
        map.put("rate",count);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }
    /**
     * id is sent as "muConsumeId" and count as "muConsumeNum", together with "dataId".
     */
    public static String updateSportData(String dataId,String id,String count){
        HashMap<String, String> map = new HashMap<>();
        map.put("dataId",dataId);
        map.put("muConsumeId",id);
        map.put("muConsumeNum",count);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }
    /**
     * foodId goes under "nutrientId", guige under "unitNumber" and company under "unitName". The
     * last two are in the reverse order of updateFood's parameters, so check positions when
     * switching between them.
     */
    public static String autoAddFood(String foodId,String unitId,String guige,String company){
        HashMap<String, String> map = new HashMap<>();
        map.put("nutrientId",foodId);
        map.put("unitId",unitId);
        map.put("unitNumber",guige);
        map.put("unitName",company);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * Sends "authorId" and "status" strings. The status value chooses the action, and it is passed
     * through unchecked.
     */
    public static String attentionAuthor(String id, String status){
        HashMap<String, String> map = new HashMap<>();
        map.put("authorId",id);
        map.put("status",status);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * Sends one "authorId" string, the same key attentionAuthor uses.
     */
    public static String getAuthorInfo(String id){
        HashMap<String, String> map = new HashMap<>();
        map.put("authorId",id);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * Sends a single "planId" string.
     */
    public static String pauch(String id){
        HashMap<String, String> map = new HashMap<>();
        map.put("planId",id);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * The state argument is stored under "target", next to "startTime" and "planId".
     */
    public static String createPlanStartTime(String time, String id, String state){
        HashMap<String, String> map = new HashMap<>();
        map.put("startTime",time);
        map.put("planId",id);
        map.put("target",state);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }
    /**
     * Seven strings are stored under keys of the same name, except isXueYa, which goes under
     * "hasBasis". Numeric values such as age, height and weight are sent as quoted strings.
     */
    public static String createPlan(String target,String targetWeight,String age,String sex,String height,String weight,String isXueYa){

        HashMap<String, String> map = new HashMap<>();
        map.put("target",target);
        map.put("targetWeight",targetWeight);
        map.put("age",age);
        map.put("sex",sex);
        map.put("height",height);
        map.put("weight",weight);
        map.put("hasBasis",isXueYa);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * Sends the id under "nutrientId", the key autoAddFood also uses for a food.
     */
    public static String getFoodDetaill(String id){
        HashMap<String, String> map = new HashMap<>();
        map.put("nutrientId",id);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * The first argument, named id, is the value sent under "picUrl". name goes under "name".
     */
    public static String updateUserInfo(String id, String name){
        HashMap<String, String> map = new HashMap<>();
        map.put("picUrl",id);
        map.put("name",name);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * The video id goes under "vedioId" exactly as spelled, and status goes under "flag".
     */
    public static String collectOrCancleVIdeo(String videoId,String status){
        HashMap<String, String> map = new HashMap<>();
        map.put("vedioId",videoId);
        map.put("flag",status);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * Sends one "vedioId" string, the same key collectOrCancleVIdeo uses.
     */
    public static String doNotLike(String id){
        HashMap<String, String> map = new HashMap<>();
        map.put("vedioId",id);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * Sends the id under the singular key "warehouseId".
     */
    public static String getShopCarCount(String id){
        HashMap<String, String> map = new HashMap<>();
        map.put("warehouseId",id);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * The key is plural, "warehouseIds", but the value is the single string passed in. Any list
     * format inside it is up to the caller.
     */
    public static String getShopCarList(String id){
        HashMap<String, String> map = new HashMap<>();
        map.put("warehouseIds",id);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * Passes a caller-built JSON string through unchanged. It is logged, encrypted and wrapped
     * with no parsing.
     */
    public static String checkAddressIsOk(String mapJson){
        Log.e("给服务端传的数据", mapJson);
        String str = AESUtils.encrypt(mapJson);
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * infoCode goes under "cityCode", log under "longitude" and lat under "latitude". The
     * warehouse id goes under "warehourseId" exactly as spelled. Coordinates stay strings.
     */
    public static String getMallProductData(String infoCode,String log,String lat,String warehouseid){
        HashMap<String, String> map = new HashMap<>();
        map.put("cityCode",infoCode);
        map.put("longitude",log);
        map.put("latitude",lat);
        map.put("warehourseId",warehouseid);
        JSONObject jsonObject = new JSONObject(map);
        Log.e("给服务端传的数据", jsonObject.toString());
        String str = AESUtils.encrypt(jsonObject.toString());
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }
    /**
     * Takes a ready JSON string from the caller. It is not validated, only logged, encrypted and
     * wrapped under "params".
     */
    public static String attentionAllAuthor(String json){
        Log.e("给服务端传的数据", json);
        String str = AESUtils.encrypt(json);
        JSONObject jo = new JSONObject();
        try {
            jo.put("params", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }
}
