/*
 * Builds two option pickers that pass selections to an onPreViewListener: a one-column
 * return-or-exchange picker and a three-level province, city and district picker. The constructor
 * builds the return picker at once and starts a background thread. That thread reads city_json.txt
 * from assets, parses it with Gson, and fills parallel lists of beans and display names, then
 * posts EMPTY_MESSAGE to a Handler. The handler builds the region picker on its own thread.
 * showProvinceAndCity works only after that message has been handled, because mPvProvinceAndCity
 * is null until then.
 */
package com.jalvitor.bowlhealth.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalvitor.bowlhealth.bean.ProvinceAndCityBean;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class PickerViewUtils {

    private OptionsPickerView mPvReturnShop;
    /**
     * 省
     */
    public ArrayList<ProvinceAndCityBean.ProvinceBean> mArrayProvince = new ArrayList<>();
    /**
     * Parallel to mArrayProvince by index: position i in both lists is the same province.
     */
    public ArrayList<String> mArrayProvinceStr = new ArrayList<>();
    /**
     * 省-市
     */
    public ArrayList<ArrayList<ProvinceAndCityBean.ProvinceBean.CityBean>> provinceCityString = new ArrayList<>();
    /**
     * provinceCityStr[i][j] is the display name of provinceCityString[i][j], the shape the
     * picker's second column expects.
     */
    public ArrayList<ArrayList<String>> provinceCityStr = new ArrayList<>();
    /**
     * 市-区
     */
    public ArrayList<ArrayList<ArrayList<ProvinceAndCityBean.ProvinceBean.CityBean.AreaBean>>> mAreaBigList = new ArrayList<>();
    /**
     * mAreaBigListStr[i][j][k] names district k of city j of province i, and matches mAreaBigList
     * entry for entry.
     */
    public ArrayList<ArrayList<ArrayList<String>>> mAreaBigListStr = new ArrayList<>();
    public ArrayList<String> mReturnShopList = new ArrayList<>();
    private OptionsPickerView mPvProvinceAndCity;
    private List<ProvinceAndCityBean.ProvinceBean> mProvinceList;
    private final RelativeLayout activity_rootview;
    private final Gson gson;

    public Activity mActivity;
    private final onPreViewListener mOnPreViewListener;

    public interface onPreViewListener {
        /**
         * Receives the chosen option text, the second-column index as a string and a what code;
         * this class always passes PLACE.
         */
        void onPreviewBack(String content, String type, int what);

        //省市区选择结果
        void onPreviewProvinceAndCity(
                ProvinceAndCityBean.ProvinceBean Province,
                ProvinceAndCityBean.ProvinceBean.CityBean cityBean,
                ProvinceAndCityBean.ProvinceBean.CityBean.AreaBean areaBean
        );
    }


    /**
     * @param activity
     * @param listener
     * @param activity_rootview 省市区选择器的父布局
     */
    public PickerViewUtils(Activity activity, onPreViewListener listener, RelativeLayout activity_rootview) {
        super();
        this.mActivity = activity;
        mOnPreViewListener = listener;
        this.activity_rootview = activity_rootview;
        gson = new Gson();
        // The handler field is initialized before this constructor body runs, so it already exists
        // when the worker thread posts. The no-argument Handler binds to the current thread's
        // Looper, so construction must happen on a thread that has one, such as the main thread.
        initProvinceAndCity();
        initReturnShopType();
    }

    private void initReturnShopType() {
        // Two options, so position1 is 0 for return or 1 for exchange.
        mReturnShopList.add("退货");
        mReturnShopList.add("换货");


        mPvReturnShop = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int position1, int position2, int position3, View v) {
                // The picker has a single column, so position2 is always 0 here and arrives as the
                // string "0".
                mOnPreViewListener.onPreviewBack(mReturnShopList.get(position1), position2 + "", PLACE);
            }
        }).setCyclic(false, false, false).setOutSideCancelable(true).setLineSpacingMultiplier(2.0f).build();
        mPvReturnShop.setPicker(mReturnShopList);
    }

    /**
     * 初始化省市数据
     */
    private void initProvinceAndCItyPreView() {
        // The selected indices map back to beans through the parallel lists; this works only
        // because the lists were filled in the same order as the display-name lists.
        mPvProvinceAndCity = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                mOnPreViewListener.onPreviewProvinceAndCity(
                        mArrayProvince.get(options1),
                        provinceCityString.get(options1).get(options2),
                        mAreaBigList.get(options1).get(options2).get(options3)
                );
            }
        }).setDecorView(activity_rootview).setCyclic(false, false, false).setOutSideCancelable(true).setLineSpacingMultiplier(2.0f).build();
        //三级联动效果
        //设置选择的三级单位
        mPvProvinceAndCity.setPicker(mArrayProvinceStr, provinceCityStr, mAreaBigListStr);
    }

    private void initProvinceAndCity() {

        //在后台线程中解析数据，完成后发送消息给主线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The asset is read and parsed on this worker thread so the full city list does
                // not block the main thread.
                String cityJson = getJson("city_json.txt", mActivity);
                System.out.println("cityJson__  " + cityJson);
                ProvinceAndCityBean bean = gson.fromJson(cityJson, ProvinceAndCityBean.class);
                mProvinceList = bean.data;
                // For each province, the city beans and names and one district list per city are
                // built. For example, a province with two cities that have 3 and 4 districts
                // yields c of size 2 and arrayList holding lists of sizes 3 and 4.
                for (int i = 0; i < mProvinceList.size(); i++) {//遍历省份

                    //省
                    ProvinceAndCityBean.ProvinceBean fristProvinceBea = mProvinceList.get(i);
                    //添加省
                    mArrayProvince.add(fristProvinceBea);
                    //添加省String
                    mArrayProvinceStr.add(fristProvinceBea.regionName);

                    //市
                    ArrayList<ProvinceAndCityBean.ProvinceBean.CityBean> c = new ArrayList<>();
                    ArrayList<String> cStr = new ArrayList<>();

                    ArrayList<ArrayList<ProvinceAndCityBean.ProvinceBean.CityBean.AreaBean>> arrayList = new ArrayList<>();

                    ArrayList<ArrayList<String>> arrayListStr = new ArrayList<>();
                    //遍历该省份的所有城市
                    for (int j = 0; j < mProvinceList.get(i).children.size(); j++) {
                        //市
                        ProvinceAndCityBean.ProvinceBean.CityBean cityBean = fristProvinceBea.children.get(j);
                        c.add(cityBean);//添加城市
                        //添加城市String
                        cStr.add(fristProvinceBea.children.get(j).regionName);
                        //市--区
                        //该城市的所有地区列表
                        ArrayList<ProvinceAndCityBean.ProvinceBean.CityBean.AreaBean> areaList = new ArrayList<>();
                        ArrayList<String> areaStrList = new ArrayList<>();

                        // Fills district beans and names for city j in the same order, so index k
                        // means the same district in both lists.
                        for (int k = 0; k < (mProvinceList.get(i).children).get(j).children.size(); k++) {
                            areaList.add((mProvinceList.get(i).children).get(j).children.get(k));//添加该城市所有地区数据
                            //添加该城市所有地区数据String
                            areaStrList.add((mProvinceList.get(i).children).get(j).children.get(k).regionName);
                        }
                        /**
                         * 添加地区String
                         */
                        arrayListStr.add(areaStrList);
                        //添加该城市所有地区数据
                        arrayList.add(areaList);
                    }
                    //省--市--区  Str
                    mAreaBigListStr.add(arrayListStr);

                    //省--市--区
                    mAreaBigList.add(arrayList);

                    //添加城市数据
                    provinceCityString.add(c);
                    //添加城市Str
                    provinceCityStr.add(cStr);


                }
                // All lists are complete before this message is sent, so the handler reads fully
                // built data.
                mProvinceAndCityHandler.sendEmptyMessage(EMPTY_MESSAGE);
            }
        }).start();
    }

    private Handler mProvinceAndCityHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {//得到省市地址
            super.handleMessage(msg);
            // Only EMPTY_MESSAGE triggers building the region picker; other message codes are
            // ignored.
            if (msg.what == EMPTY_MESSAGE) {
                initProvinceAndCItyPreView();
            }
        }
    };
    /**
     * The what code passed to onPreviewBack for return-type selections.
     */
    public static final int PLACE = 1;
    public static final int EMPTY_MESSAGE = 0;


    /**
     * 显示省份市区
     */
    public void showProvinceAndCity() {
        // Throws NullPointerException if called before the background parse has finished and the
        // handler has built the picker.
        mPvProvinceAndCity.show();
    }

    /**
     * 显示退换货类型
     */

    public void showReturnShopTpye() {
        // Available as soon as the constructor returns, because the return picker is built
        // synchronously.
        mPvReturnShop.show();
    }


    /**
     * 读取assets中的JSON文本
     *
     * @param fileName
     * @param context
     * @return
     */
    public static String getJson(String fileName, Context context) {
        // Lines are joined without newline separators, which does not change JSON meaning. On
        // IOException the error is printed, and whatever was read so far is returned, possibly "".
        // The try-with-resources block closes the reader and the asset stream.
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

}
