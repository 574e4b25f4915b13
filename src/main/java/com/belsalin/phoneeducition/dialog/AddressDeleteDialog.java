/*
 * Confirmation screen for deleting one address. invoke starts it for a result and passes
 * addressId, and submit calls AddressPresenter.deleteAddress. The outcome returns through the
 * addAddress callback. Code 200 posts an EventUtils of type 10018, sets result 200 and closes.
 * Code 40011 asks for a token refresh, whose refreshToken(1) repeats the delete.
 */
package com.belsalin.phoneeducition.dialog;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.belsalin.phoneeducition.R;
import com.belsalin.phoneeducition.base.BaseActivity;
import com.belsalin.phoneeducition.bean.AddressBean;
import com.belsalin.phoneeducition.event.EventUtils;
import com.belsalin.phoneeducition.iv.AddressView;
import com.belsalin.phoneeducition.presenter.AddressPresenter;

import org.greenrobot.eventbus.EventBus;

public class AddressDeleteDialog extends BaseActivity<AddressPresenter> implements AddressView {

    /**
     * The empty default is replaced in initView by the extra, which is null if the caller supplied
     * none.
     */
    private String addressId = "";


    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter(this);
    }

    @Override
    protected void setBeforeLayout() {
        setContentView(R.layout.dialog_delete_address);
    }

    @Override
    protected void initView() {
        addressId = getIntent().getStringExtra("addressId");

        // Cancel just closes, so the caller receives the platform's default canceled result.
        findViewById(R.id.dialog_delete_address_cancel).setOnClickListener(v -> finish());

        findViewById(R.id.dialog_delete_address_submit).setOnClickListener(v ->
                mPresenter.deleteAddress(addressId));
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * Request code 200 lets the caller's onActivityResult recognize this screen; a successful
     * delete also returns result code 200.
     */
    public static void invoke(Activity activity, String addressId) {
        Intent intent = new Intent(activity, AddressDeleteDialog.class);
        intent.putExtra("addressId", addressId);
        activity.startActivityForResult(intent, 200);
    }

    @Override
    public void getAddress(AddressBean bean, String succeed) {

    }

    /**
     * In this class the delete outcome arrives through this callback.
     */
    @Override
    public void addAddress(String code) {
        if (TextUtils.equals("40011", code)) {
            mPresenter.refreshToken(1);
        } else {
            // Any code other than 40011 and 200 does nothing, leaving the dialog open for another
            // try.
            if (TextUtils.equals(code, "200")) {
                // EventBus subscribers hear of the delete at once, while the caller's activity
                // result is only delivered after finish.
                EventBus.getDefault().post(new EventUtils(10018));
                setResult(200, new Intent());
                finish();
            }
        }
    }

    @Override
    public void refreshToken(int type) {
        if (type == 1) {
            mPresenter.deleteAddress(addressId);
        }
    }
}
