/*
 * Lets the user create a new delivery address, or edit one passed in the intent, and sends it
 * through AddressPresenter. When a bean is passed, initView fills the form and reads province,
 * city and area codes from the bean's address_path JSON. initJsonData then loads province.json
 * into three index-aligned option lists and turns those codes into the picker indices items1 to
 * items3. The picker updates the same indices, and submit turns them back into a four-level
 * request list of province, city, area and street text. On success it posts two EventBus events
 * and closes, and refreshToken re-sends the last request when status is 1.
 */
package com.belsalin.phoneeducition.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.bean.AddressBean;
import com.belsalin.phoneeducition.bean.JsonBean;
import com.belsalin.phoneeducition.dialog.AddressDeleteDialog;
import com.belsalin.phoneeducition.event.EventUtils;
import com.belsalin.phoneeducition.iv.AddressView;
import com.belsalin.phoneeducition.presenter.AddressPresenter;
import com.belsalin.phoneeducition.request.AddAddress2Request;
import com.belsalin.phoneeducition.utils.GetJsonDataUtil;
import com.belsalin.phoneeducition.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

public class AddAddressActivity extends BaseActivity<AddressPresenter> implements AddressView {
    @BindView(R.id.act_add_address_inputName)
    EditText inputName;
    @BindView(R.id.act_add_address_inputPhone)
    EditText inputPhone;
    @BindView(R.id.act_add_address_address)
    TextView tvAddress;
    @BindView(R.id.act_add_address_title)
    TextView tvTitle;
    @BindView(R.id.act_add_address_inputAddress)
    EditText inputAddress;
    @BindView(R.id.act_add_address_submit)
    TextView actAddAddressSubmit;
    @BindView(R.id.act_add_address_delete)
    TextView tvDetele;
    @BindView(R.id.act_add_address_default)
    Switch mSwitch;

    /**
     * The address being edited, or null when adding. It decides the title, whether delete is
     * shown, and whether submit calls modifyAddress or addAddress.
     */
    private AddressBean.ListsBean bean;
    /**
     * Set to "1" or "0" from the switch on each submit and kept so refreshToken can re-send the
     * same value.
     */
    private String isDefault=null;
    /**
     * Province, city and area positions in the option lists. They are set from the saved codes in
     * initJsonData and from the picker, and they are read on submit to build the request.
     */
    private int items1;
    private int items2;
    private int items3;
    /**
     * These lists are aligned by index: options2Items.get(p) holds the city names of province p,
     * and options3Items.get(p).get(c) holds the area names of city c in province p.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Assigned the same list object as options1Items in initJsonData.
     */
    private ArrayList<JsonBean> jsonBean;
    /**
     * Codes read from address_path, used only to find the matching picker indices.
     */
    private String code1,code2,code3;
    /**
     * Reused for every submit and replayed by refreshToken.
     */
    private List<AddAddress2Request> addressList;

    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter(this);
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.activity_add_address);
    }

    @Override
    protected void initView() {
        setDarkStatusIcon(true);
        // Reads the key written by invoke; a missing extra leaves the screen in add mode.
        bean = getIntent().getParcelableExtra("listsBean");
        if (bean != null){
            tvTitle.setText("修改收货地址");
            tvDetele.setVisibility(View.VISIBLE);
            inputName.setText(bean.getNickname());
            inputPhone.setText(bean.getPhone());
            try {
                // Each element carries a level and a code or name. Levels 0 to 2 give the region
                // codes, and level 3's name fills the street field. A parse error is only logged,
                // so any codes read before it stay set.
                JSONArray array=new JSONArray(bean.getAddress_path());
                for (int i=0;i<array.length();i++) {
                    if (TextUtils.equals(array.getJSONObject(i).getString("level"),"0")){
                        code1=array.getJSONObject(i).getString("code");
                    }else if (TextUtils.equals(array.getJSONObject(i).getString("level"),"1")){
                        code2=array.getJSONObject(i).getString("code");
                    }else if (TextUtils.equals(array.getJSONObject(i).getString("level"),"2")){
                        code3=array.getJSONObject(i).getString("code");
                    }else if (TextUtils.equals(array.getJSONObject(i).getString("level"),"3")){
                        inputAddress.setText(array.getJSONObject(i).getString("name"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The switch starts unchecked, so only "1" needs handling.
            if (TextUtils.equals("1",bean.getIs_default())){
                mSwitch.setChecked(true);
            }
        }
        // Must run after the codes above are read, because it matches code1 to code3 while
        // building the lists.
        initJsonData();
        addressList=new ArrayList<>();
    }

    /**
     *          地址选择器
     */
    private void showPickerView() {// 弹出选择器
        // Closes the soft keyboard left open by the text fields before the picker appears.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // 返回的分别是三个级别的选中位置
                String tx = jsonBean.get(options1).getName()
                        + "-" +
                        jsonBean.get(options1).getCityList().get(option2).getName()
                        + "-" +
                        areaName(options1, option2, options3);
                tvAddress.setText(tx);
                // Stored so the next opening of the picker restores this choice and submit uses
                // it.
                items1 = options1;
                items2 = option2;
                items3 = options3;
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("城市选择")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#F03D41"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#F03D41"))//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setContentTextSize(18)//滚轮文字大小
                .isCenterLabel(true) //是否只显示中间选中项的lable文字，false则每项item全部都带有lable。
                .setCyclic(false, false, false)  //是否循环滚动
                .setOutSideCancelable(true)//点击外部dismiss
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)
                .build();
        // setPicker needs the three nested lists aligned by index; setSelectOptions then starts on
        // the current items.
        pvOptions.setPicker(options1Items, options2Items,options3Items);//添加数据源
        pvOptions.setSelectOptions(items1,items2, items3);//设置默认选中项Items
        pvOptions.show();
    }
    private void initJsonData(){
        GetJsonDataUtil mGetJsonDataUtil=new GetJsonDataUtil();
        String JsonData=mGetJsonDataUtil.getJson(this,"province.json");
        // Both fields now refer to the same parsed list; a parse failure leaves it empty and the
        // loop below does nothing.
        options1Items=jsonBean =parseData(JsonData);
        for (int a=0;a<jsonBean.size();a++){
            ArrayList<String> name2 = new ArrayList<>();
            ArrayList<ArrayList<String>> name3 = new ArrayList<>();
            // A matching code records this position as the default selection.
            if (TextUtils.equals(code1,jsonBean.get(a).getCode())){
                items1=a;
            }
            for (int i=0;i<jsonBean.get(a).getCityList().size();i++){
                name2.add(jsonBean.get(a).getCityList().get(i).getName());
                ArrayList<String> data2 = new ArrayList<>();
                if (TextUtils.equals(code2,jsonBean.get(a).getCityList().get(i).getCode())){
                    items2=i;
                }
                // A single "" entry stands in for a city without areas, so options3Items still has
                // one list per city and the third column stays aligned.
                if (jsonBean.get(a).getCityList().get(i).getAreaList()==null || jsonBean.get(a).getCityList().get(i).getAreaList().size() == 0) {
                    data2.add("");
                } else {
                    for (int k=0;k<jsonBean.get(a).getCityList().get(i).getAreaList().size();k++){
                        if (TextUtils.equals(code3,jsonBean.get(a).getCityList().get(i).getAreaList().get(k).getCode())){
                            items3=k;
                        }
                        data2.add(jsonBean.get(a).getCityList().get(i).getAreaList().get(k).getName());
                    }
                }
                name3.add(data2);
            }
            options2Items.add(name2);
            options3Items.add(name3);
        }
        // In edit mode, shows the saved region using the indices just resolved.
        if (bean!=null){
            tvAddress.setText(jsonBean.get(items1).getName()+"-"+
                    jsonBean.get(items1).getCityList().get(items2).getName()+"-"+
                    areaName(items1, items2, items3));
        }
    }

    /**
     * Returns "" when the city has no areas, which lets callers skip a bounds check in that case;
     * otherwise a must be a valid area index.
     */
    private String areaName(int p, int c, int a) {
        if (jsonBean.get(p).getCityList().get(c).getAreaList()==null || jsonBean.get(p).getCityList().get(c).getAreaList().size() == 0) {
            return "";
        }
        return jsonBean.get(p).getCityList().get(c).getAreaList().get(a).getName();
    }
    /**
     * Maps each array element to a JsonBean with Gson. Any exception stops the loop and returns
     * only the elements parsed so far, so invalid input gives an empty list.
     */
    public ArrayList<JsonBean> parseData(String result) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data=new JSONArray(result);
            Gson gson=new Gson();
            for (int i=0;i<data.length();i++){
                JsonBean entity=gson.fromJson(data.optJSONObject(i).toString(),JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
    @OnClick({R.id.act_add_address_back,R.id.act_add_address_submit,R.id.act_add_address_addressSelect,R.id.act_add_address_delete})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.act_add_address_back:
                this.finish();
                break;
            case R.id.act_add_address_addressSelect:
                showPickerView();
                break;
            case R.id.act_add_address_delete:
                if (bean!=null) {
                    // Delete works only in edit mode; the dialog receives the address id.
                    AddressDeleteDialog.invoke(this,bean.getId());
                }
                break;
            case R.id.act_add_address_submit:
                // The checks run in screen order, and the first empty field shows a toast and
                // stops the submit.
                if (TextUtils.isEmpty(inputName.getText().toString())){
                    ToastUtils.ShowToast(this,"请填写收货人姓名");
                    return;
                }
                if (TextUtils.isEmpty(inputPhone.getText().toString())){
                    ToastUtils.ShowToast(this,"请填写收货人手机号");
                    return;
                }
                // The region text is non-empty only after a picker choice or an edit-mode prefill.
                if (TextUtils.isEmpty(tvAddress.getText().toString())){
                    ToastUtils.ShowToast(this,"请选择收获城市");
                    return;
                }
                if (TextUtils.isEmpty(inputAddress.getText().toString())){
                    ToastUtils.ShowToast(this,"请填写详细地址");
                    return;
                }
                if (mSwitch.isChecked()){
                    isDefault="1";
                }else {
                    isDefault="0";
                }
                // Cleared so repeated submits do not pile up entries.
                addressList.clear();
                // Levels 0, 1 and 2 take their code and name from the chosen province, city and
                // area.
                AddAddress2Request bean1=new AddAddress2Request();
                bean1.setLevel("0");
                bean1.setCode(jsonBean.get(items1).getCode());
                bean1.setName(jsonBean.get(items1).getName());
                AddAddress2Request bean2=new AddAddress2Request();
                bean2.setLevel("1");
                bean2.setCode(jsonBean.get(items1).getCityList().get(items2).getCode());
                bean2.setName(jsonBean.get(items1).getCityList().get(items2).getName());
                AddAddress2Request bean3=new AddAddress2Request();
                bean3.setLevel("2");
                String area = areaName(items1, items2, items3);
                // A city with no areas sends area code "0" and an empty name instead of indexing
                // the empty area list.
                bean3.setCode(area.isEmpty() ? "0" : jsonBean.get(items1).getCityList().get(items2).getAreaList().get(items3).getCode());
                bean3.setName(area);
                AddAddress2Request bean4=new AddAddress2Request();
                bean4.setLevel("3");
                // The street level always has code "0" and carries the trimmed detail text.
                bean4.setCode("0");
                bean4.setName(inputAddress.getText().toString().trim());
                addressList.add(bean1);
                addressList.add(bean2);
                addressList.add(bean3);
                addressList.add(bean4);
                // Edit mode sends the existing id so the address is modified rather than added.
                if (bean!=null) {
                    mPresenter.modifyAddress(addressList,isDefault,inputName.getText().toString().trim(),inputPhone.getText().toString().trim(),bean.getId());
                }else {
                    mPresenter.addAddress(addressList,isDefault,inputName.getText().toString().trim(),inputPhone.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void refreshToken(int status) {
        // Only status 1 re-sends, reusing the saved list and isDefault with the current name and
        // phone text.
        if (status==1){
            if (bean!=null) {
                mPresenter.modifyAddress(addressList,isDefault,inputName.getText().toString().trim(),inputPhone.getText().toString().trim(),bean.getId());
            }else {
                mPresenter.addAddress(addressList,isDefault,inputName.getText().toString().trim(),inputPhone.getText().toString().trim());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==200 && resultCode==200){
            finish();
        }
    }

    @Override
    public void getAddress(AddressBean bean, String message) {

    }

    @Override
    public void addAddress(String code) {
        // Only code "200" counts as success. Event 10018 makes AddressActivity reload its list
        // before this screen closes.
        if (TextUtils.equals(code,"200")){
            EventBus.getDefault().post(new EventUtils(10018));
            EventBus.getDefault().post(new EventUtils(10014));
            finish();
        }
    }

    /**
     * A null bean opens the form in add mode.
     */
    public static void invoke(Context context, AddressBean.ListsBean bean){
        Intent intent=new Intent(context,AddAddressActivity.class);
        intent.putExtra("listsBean",bean);
        context.startActivity(intent);
    }
}
