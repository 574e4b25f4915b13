/*
 * Connects OrderAddressDetailsActivity's annotated view fields and its click handler to views
 * found under a source view, and undoes this in unbind. The one-argument constructor uses the
 * window's decor view as that source. Three clickable views each get a debouncing listener that
 * forwards to onViewClicked, and they are kept in fields only so unbind can detach those listeners
 * later. unbind works once; a second call throws.
 */
package com.belsalin.phoneeducition.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class OrderAddressDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses it as the "already cleared" marker.
     */
    private OrderAddressDetailsActivity target;

    /**
     * Kept so that unbind can remove the listeners it set.
     */
    private View view7f080172;
    private View view7f080174;
    private View view7f08056d;

    public OrderAddressDetailsActivity_ViewBinding(OrderAddressDetailsActivity target) {
        // Searching the decor view covers the whole window content, so this must run after the
        // activity's setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public OrderAddressDetailsActivity_ViewBinding(final OrderAddressDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is a required lookup: a missing id or a view of another class fails with a
        // message naming the field in the description string.
        target.tvType = Utils.findRequiredViewAsType(source, R.id.act_order_details_type, "field 'tvType'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.act_order_details_time, "field 'tvTime'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.act_order_details_company, "field 'tvCompany'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.act_order_details_icon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.act_order_details_title, "field 'tvTitle'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.act_order_details_orderNum, "field 'tvOrderNum'", TextView.class);
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.act_order_details_orderPrice, "field 'tvOrderPrice'", TextView.class);
        target.mOrderDetailsTypeLay = Utils.findRequiredView(source, R.id.act_order_details_type_lay, "field 'mOrderDetailsTypeLay'");
        target.tvWaybillNumber = Utils.findRequiredViewAsType(source, R.id.act_order_waybill_number, "field 'tvWaybillNumber'", TextView.class);
        target.tvOrderCarrier = Utils.findRequiredViewAsType(source, R.id.act_order_carrier, "field 'tvOrderCarrier'", TextView.class);
        target.tvOrderCarrierPhone = Utils.findRequiredViewAsType(source, R.id.act_order_carrier_phone, "field 'tvOrderCarrierPhone'", TextView.class);
        target.tvOrderWaybillTip = Utils.findRequiredViewAsType(source, R.id.act_order_waybill_tip, "field 'tvOrderWaybillTip'", TextView.class);
        target.ivWaybillImg = Utils.findRequiredViewAsType(source, R.id.act_order_waybill_img, "field 'ivWaybillImg'", ImageView.class);
        // Every click view is found the same way, and its listener forwards to onViewClicked,
        // where the view id selects the action.
        view = Utils.findRequiredView(source, R.id.act_order_details_back, "method 'onViewClicked'");
        view7f080172 = view;
        // A debouncing listener ignores a second click that arrives right after the first, so one
        // tap cannot trigger the action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_order_details_company_lay, "method 'onViewClicked'");
        view7f080174 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_waybill_number_copy, "method 'onViewClicked'");
        view7f08056d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        OrderAddressDetailsActivity target = this.target;
        // Guards against a second unbind, because the fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbinding.
        target.tvType = null;
        target.tvTime = null;
        target.tvCompany = null;
        target.ivIcon = null;
        target.tvTitle = null;
        target.tvOrderNum = null;
        target.tvOrderPrice = null;
        target.mOrderDetailsTypeLay = null;
        target.tvWaybillNumber = null;
        target.tvOrderCarrier = null;
        target.tvOrderCarrierPhone = null;
        target.tvOrderWaybillTip = null;
        target.ivWaybillImg = null;

        // Removing the listeners drops their references to the activity through target.
        view7f080172.setOnClickListener(null);
        view7f080172 = null;
        view7f080174.setOnClickListener(null);
        view7f080174 = null;
        view7f08056d.setOnClickListener(null);
        view7f08056d = null;
    }
}
