package com.belsalin.phoneeducition.views.popmenu;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows an inflated menu view in a PopupWindow below an anchor. The menu's items are its
 * innermost views that have an id (e.g. popmenu_help_problem, popmenu_report). Tapping an item
 * closes the menu and passes the item view to the listener; a touch outside closes it too.
 */
public class PopupMenu {

    public interface OnMenuItemSelectedListener {
        void onMenuItemSelected(View view);
    }

    private final PopupWindow mPopupWindow;
    private final List<View> mItems = new ArrayList<>();
    private OnMenuItemSelectedListener mListener;
    private int mItemBackgroundColor = Color.TRANSPARENT;
    private int mItemHoverBackgroundColor = Color.TRANSPARENT;

    public PopupMenu(ViewGroup menuView) {
        mPopupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background is needed for outside touches to dismiss the window on older systems.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);

        collectItems(menuView);
        for (View item : mItems) {
            item.setOnClickListener(v -> {
                dismiss();
                if (mListener != null) {
                    mListener.onMenuItemSelected(v);
                }
            });
        }
        applyItemBackgrounds();
    }

    /** An item is a view with an id and no descendant with an id. */
    private boolean collectItems(View view) {
        boolean found = false;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                found |= collectItems(group.getChildAt(i));
            }
        }
        if (!found && view.getId() != View.NO_ID && view != mPopupWindow.getContentView()) {
            mItems.add(view);
            return true;
        }
        return found;
    }

    /** The colours are used as given (0xffffff has no alpha, so it is transparent). */
    public void setMenuItemBackgroundColor(int color) {
        mItemBackgroundColor = color;
        applyItemBackgrounds();
    }

    public void setMenuItemHoverBackgroundColor(int color) {
        mItemHoverBackgroundColor = color;
        applyItemBackgrounds();
    }

    private void applyItemBackgrounds() {
        for (View item : mItems) {
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(mItemHoverBackgroundColor));
            background.addState(new int[]{}, new ColorDrawable(mItemBackgroundColor));
            item.setBackground(background);
        }
    }

    public void setOnMenuItemSelectedListener(OnMenuItemSelectedListener listener) {
        mListener = listener;
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    /** Shows the menu below anchor, moved by xOffset / yOffset pixels. */
    public void show(View anchor, int xOffset, int yOffset) {
        mPopupWindow.showAsDropDown(anchor, xOffset, yOffset);
    }
}
