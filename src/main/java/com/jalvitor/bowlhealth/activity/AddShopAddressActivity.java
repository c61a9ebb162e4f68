/*
 * Runs the form for adding or editing a delivery address: receiver name and phone (typed or taken
 * from a picked contact), region from a province/city/area picker, building from
 * SearchAddressActivity, detail text and a default flag. When the intent carries an address, the
 * form and the hidden ids, adcode, coordinates and area are prefilled from it. Picker callbacks,
 * activity results and prefill all write the shared fields that saceAddress validates and uploads
 * as JSON. A newly picked region clears the building choice, so the building must be chosen after
 * the region. On success the result goes out over EventBus and one or more activities finish.
 */
package com.jalvitor.bowlhealth.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.PhoneLookup;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.ProvinceAndCityBean;
import com.jalvitor.bowlhealth.bean.SaveAddressResponsBean;
import com.jalvitor.bowlhealth.bean.ShopAddressListResponseBean;
import com.jalvitor.bowlhealth.message.AddShopAaddressSuccessMessage;
import com.jalvitor.bowlhealth.message.SelectAddressMessage;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.PickerViewUtils;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddShopAddressActivity extends BaseActivity {

    /**
     * Request code for the building search, distinct from the code 0 used by the contact picker,
     * so onActivityResult can tell the two results apart.
     */
    private static final int REQUEST_ADDRESS_CODE = 0x1d;
    @BindView(R.id.tv_city_name)
    TextView tvCityName;
    @BindView(R.id.rl_select_city_layout)
    RelativeLayout rlSelectCityLayout;
    @BindView(R.id.tv_build_name)
    TextView tvBuildName;
    @BindView(R.id.rl_select_build_layout)
    RelativeLayout rlSelectBuildLayout;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.iv_select_contact)
    ImageView ivSelectContact;
    @BindView(R.id.edt_receiver_name)
    EditText edtReceiverName;
    @BindView(R.id.edt_receiver_phone_num)
    EditText edtReceiverPhoneNum;
    @BindView(R.id.cb_set_defalut_address)
    CheckBox cbSetDefalutAddress;
    @BindView(R.id.tv_save_address)
    TextView tvSaveAddress;
    @BindView(R.id.activity_rootview)
    RelativeLayout activity_rootview;
    /**
     * Any non-empty value makes a successful save post SelectAddressMessage and finish every
     * activity in the shared close list, instead of finishing only this one.
     */
    private String fromPage;//判断是否是跳转到选择地址页面来的

    private PickerViewUtils pickerViewUtils;
    /**
     * Gates saving: set by the region picker or by prefill.
     */
    private boolean isSelectCity = false;
    /**
     * Set by a search result or by prefill, and reset to false whenever a new region is picked.
     */
    private boolean isSelectBuild = false;

    public int provinceId;
    public int cityId;
    public int areaId;
    /**
     * 1 marks the default address and 2 any other; saceAddress recomputes it from the checkbox
     * before each upload.
     */
    public int state;

    /**
     * Sent with the save request; set by the region picker, by prefill, and overwritten by the POI
     * from the building search.
     */
    private String adcode;
    /**
     * Coordinates are stored as strings because the search result's doubles are concatenated with
     * "".
     */
    private String longitude;
    private String latitude;
    /**
     * Title plus snippet of the chosen POI, or the prefilled area; sent as the building part of
     * the address.
     */
    private String addArea;
    private ShopAddressListResponseBean.DataBean address;
    /**
     * Stays 0 for a new address because int fields default to 0; in edit mode it carries the
     * existing address id into the save payload.
     */
    private int id;
    private PoiItem poiItem;
    /**
     * Full region text passed to the building search together with adcode.
     */
    private String cityName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registered so that a successful save reached through the selection flow can finish this
        // screen along with the others in the list.
        AppUtil.closeSelectAdressActivityList.add(this);
        address = (ShopAddressListResponseBean.DataBean) getIntent().getSerializableExtra("address");
        // The toolbar subtitle acts as the Save button and runs the same validation and upload as
        // saceAddress.
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.VISIBLE);
            getSubTitle().setText("保存");
            getSubTitle().setTextColor(Color.parseColor("#666666"));
            getSubTitle().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saceAddress();
                }
            });
        }

        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("新增收货地址");
        }

        // On API 23 and above, content is laid out under the status bar and the status bar icons
        // are drawn dark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }


        fromPage = getIntent().getStringExtra("fromPage");
        // When a province/city/area triple is confirmed, stores its ids and the area adcode, then
        // clears the detail text and the building choice, since they belonged to the previous
        // region.
        pickerViewUtils = new PickerViewUtils(this, new PickerViewUtils.onPreViewListener() {
            @Override
            public void onPreviewProvinceAndCity(ProvinceAndCityBean.ProvinceBean provinceBean, ProvinceAndCityBean.ProvinceBean.CityBean cityBean, ProvinceAndCityBean.ProvinceBean.CityBean.AreaBean areaBean) {
                // The region text is the three names joined with no separator; the same string is
                // kept in cityName for the building search.
                tvCityName.setText(provinceBean.regionName + cityBean.regionName + areaBean.regionName);
                isSelectCity = true;
                provinceId = provinceBean.id;
                cityId = cityBean.id;
                areaId = areaBean.id;
                adcode = areaBean.adcode;
                cityName = provinceBean.regionName + cityBean.regionName + areaBean.regionName;
                edtAddress.setText("");
                isSelectBuild = false;
                tvBuildName.setText("请点击选择");
            }

            @Override
            public void onPreviewBack(String month, String yearValue, int himt) {

            }
        },activity_rootview);

        // Edit mode: fills every field from the passed address and marks both region and building
        // as chosen, so the user can save without picking them again. Each setSelection puts the
        // cursor at the end of its text.
        if (address != null) {
            edtReceiverName.setText(this.address.getMemberName());
            edtReceiverName.setSelection(address.getMemberName().length());
            edtReceiverPhoneNum.setText(this.address.getMobile());
            edtReceiverPhoneNum.setSelection(this.address.getMobile().length());
            tvCityName.setText(address.getAddAll());
            cityName = address.getAddAll();
            tvBuildName.setText(address.getAddArea());
            edtAddress.setText(address.getAddressInfo());
            edtAddress.setSelection(address.getAddressInfo().length());
            state = address.getState();
            // The checkbox shows state 1 as checked; any other state leaves it unchecked.
            if (state == 1) {
                cbSetDefalutAddress.setChecked(true);
            } else {
                cbSetDefalutAddress.setChecked(false);
            }
            isSelectCity = true;
            provinceId = address.getProvinceId();
            cityId = address.getCityId();
            areaId = address.getAreaId();
            id = address.getId();
            adcode = address.getAdcode();
            longitude = address.getLongitude();
            latitude = address.getLatitude();
            addArea = address.getAddArea();
            isSelectBuild = true;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_shop_address_page;
    }

    /**
     * Checks name, phone, region, building and detail text in that order; the first failure shows
     * a toast and returns before the loading dialog appears, so no request is sent.
     */
    private void saceAddress() {

        if (TextUtils.isEmpty(edtReceiverName.getText().toString().trim())) {
            Toast.makeText(AddShopAddressActivity.this, "请填写收货人姓名", Toast.LENGTH_LONG).show();
            return;
        }

        if (TextUtils.isEmpty(edtReceiverPhoneNum.getText().toString().trim())) {
            Toast.makeText(AddShopAddressActivity.this, "请填写联系电话", Toast.LENGTH_LONG).show();
            return;
        }

        if (!isSelectCity) {
            Toast.makeText(AddShopAddressActivity.this, "请填写所在城市", Toast.LENGTH_LONG).show();
            return;
        }

        if (!isSelectBuild) {
            Toast.makeText(AddShopAddressActivity.this, "请填写小区写字楼", Toast.LENGTH_LONG).show();
            return;
        }

        if (TextUtils.isEmpty(edtAddress.getText().toString().trim())) {
            Toast.makeText(AddShopAddressActivity.this, "请填写详细地址", Toast.LENGTH_LONG).show();
            return;
        }


        LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(AddShopAddressActivity.this);
        loadingDialogUtil.show();

        // The checkbox decides state at save time, overriding any prefilled value.
        if (cbSetDefalutAddress.isChecked()) {
            state = 1;//默认
        } else {
            state = 2;
        }

        // The region sent is the displayed city text, which is either the picker's joined names or
        // the prefilled full address.
        String json = UploadParamsUtils.addShopAddressJson(id, edtReceiverName.getText().toString().trim(), provinceId, cityId, areaId, tvCityName.getText().toString().trim(), edtAddress.getText().toString().trim(), edtReceiverPhoneNum.getText().toString().trim(), state, addArea, longitude, latitude, adcode);
        OkGo.<String>post("http://api.shop.example:8810/member/saveaddress.html").upJson(json).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The response body is decrypted before it is parsed into the response bean.
                SaveAddressResponsBean responseBean = JsonUtils.getSaveAddressResponsBean(JsonUtils.getDecryptJson(response.body()));
                // Success needs code 200 and a non-null data object; 205 sends the user to log in
                // again, and any other code shows the server's msg.
                if (responseBean != null && responseBean.code == 200 && responseBean.data != null) {//请求成功
                    if (!TextUtils.isEmpty(fromPage)) {//判断是否是跳转到选择地址页面来的
                        // Only name, full region, detail, mobile, id and area are copied; the
                        // other fields of the posted bean keep their defaults.
                        ShopAddressListResponseBean.DataBean dataBean = new ShopAddressListResponseBean.DataBean();
                        dataBean.setMemberName(responseBean.data.getMemberName());
                        dataBean.setAddAll(responseBean.data.getAddAll());
                        dataBean.setAddressInfo(responseBean.data.getAddressInfo());
                        dataBean.setMobile(responseBean.data.getMobile());
                        dataBean.setId(responseBean.data.getId());
                        dataBean.setAddArea(responseBean.data.getAddArea());

                        EventBus.getDefault().post(new SelectAddressMessage(dataBean));

                        // Finishes every activity registered in the shared list, this one
                        // included, so the user lands back past the whole selection flow.
                        for (int i = 0; i < AppUtil.closeSelectAdressActivityList.size(); i++) {
                            AppUtil.closeSelectAdressActivityList.get(i).finish();
                        }
                    } else {
                        // Plain add flow: listeners are told to refresh, and only this screen
                        // closes.
                        EventBus.getDefault().post(new AddShopAaddressSuccessMessage());
                        finish();
                    }
                    Toast.makeText(AddShopAddressActivity.this, "保存成功", Toast.LENGTH_LONG).show();
                } else if (responseBean != null && responseBean.code == 205) {
                    AppUtil.reStartLogin(AddShopAddressActivity.this);
                } else if (responseBean != null) {
                    Toast.makeText(AddShopAddressActivity.this, responseBean.msg, Toast.LENGTH_LONG).show();
                }
                // Reached on every onSuccess branch, including an unparsable body, so the dialog
                // never stays open after a reply.
                loadingDialogUtil.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure only closes the dialog; the form keeps its input so the user
                // can retry.
                loadingDialogUtil.dismiss();
            }
        });

    }

    @OnClick({R.id.rl_select_city_layout, R.id.rl_select_build_layout, R.id.iv_select_contact, R.id.tv_save_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //选择城市
            case R.id.rl_select_city_layout:
                AppUtil.hideKeyBoard(AddShopAddressActivity.this);
                pickerViewUtils.showProvinceAndCity();
                break;
            //选择大楼
            case R.id.rl_select_build_layout:
                AppUtil.hideKeyBoard(AddShopAddressActivity.this);
                // The building search is scoped by the region's adcode and name, so it stays
                // blocked until a region is chosen.
                if (isSelectCity) {
                    Intent intent = new Intent(this, SearchAddressActivity.class);
                    intent.putExtra("adcode", adcode);
                    intent.putExtra("cityName", cityName);
                    intent.putExtra("fromPage", "addAddress");
                    startActivityForResult(intent, REQUEST_ADDRESS_CODE);
                } else {
                    Toast.makeText(AddShopAddressActivity.this, "请选择所在城市", Toast.LENGTH_SHORT).show();
                }
                break;
            //选择联系人
            case R.id.iv_select_contact:
                // Opens the contact picker only after both contact and phone-state permissions are
                // granted; a denial does nothing.
                AndPermission.with(AddShopAddressActivity.this)
                        .permission(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                getContactInfo();
                            }
                        }).onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {

                    }
                }).start();
                break;
            case R.id.tv_save_address:

                break;
        }
    }

    private void getContactInfo() {
        // Request code 0 routes this result to the contact branch of onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent means the picker was cancelled, so the form is left unchanged.
        if (requestCode == 0) {
            if (data == null) {
                return;
            }
            //处理返回的data,获取选择的联系人信息
            Uri uri = data.getData();
            String[] contacts = getPhoneContacts(uri);
            edtReceiverName.setText(contacts[0]);

            // The cursor is capped at position 6 using the name's length without spaces: "Anna"
            // puts it at 4, while "Mary Ann Smith" (12 without spaces) puts it at 6.
            if (contacts[0].replaceAll(" ", "").length() > 6) {
                edtReceiverName.setSelection(6);
            } else {
                edtReceiverName.setSelection(contacts[0].replaceAll(" ", "").length());
            }


            // Spaces are stripped from the number before display, so "555 0100" becomes "5550100"
            // with the cursor at 7.
            edtReceiverPhoneNum.setText(contacts[1].replaceAll(" ", ""));
            edtReceiverPhoneNum.setSelection(contacts[1].replaceAll(" ", "").length());
        } else if (requestCode == REQUEST_ADDRESS_CODE) {
            if (data == null) {
                return;
            }
            // The chosen POI supplies the building text, coordinates and adcode; its title plus
            // snippet is both displayed and stored as addArea.
            poiItem = data.getParcelableExtra("poiItem");

            isSelectBuild = true;
            tvBuildName.setText(poiItem.getTitle() + poiItem.getSnippet());
            // The darker text color marks the building as chosen, in contrast to the placeholder.
            tvBuildName.setTextColor(Color.parseColor("#333333"));

            longitude = poiItem.getLatLonPoint().getLongitude() + "";
            latitude = poiItem.getLatLonPoint().getLatitude() + "";
            adcode = poiItem.getAdCode();
            addArea = poiItem.getTitle() + poiItem.getSnippet();
        }
    }

    /**
     * Returns a two-element array of name and phone, or null when the contact query gives no
     * cursor. The first query reads the display name and _ID from the first row of the picked
     * contact; the second looks up that contact's phone rows.
     */
    private String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phone = cr.query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + "=?",
                    new String[]{ContactId}, null);
            if (phone != null) {
                // The number is read from the first phone row's data1 column; a contact with no
                // phone rows yields an empty string.
                contact[1] = phone.moveToFirst() ? phone.getString(phone.getColumnIndex("data1")) : "";
            }
            phone.close();
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }
}
