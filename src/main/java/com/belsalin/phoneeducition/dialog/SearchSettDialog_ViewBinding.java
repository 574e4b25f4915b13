/*
 * Binds SearchSettDialog's annotated views and its onViewClicked method to a view tree and
 * releases them in unbind. The one-argument constructor uses the activity window's decor view as
 * that tree, so the activity's content must already be set. The two-argument constructor assigns
 * the eight view fields and keeps the eight clickable views in private fields. It gives each
 * clickable view a listener that forwards to onViewClicked. unbind reverses both steps and may be
 * called only once.
 */
package com.belsalin.phoneeducition.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class SearchSettDialog_ViewBinding implements Unbinder {
  private SearchSettDialog target;

  private View view7f080333;

  private View view7f08033c;

  private View view7f08033a;

  private View view7f08033b;

  private View view7f080338;

  private View view7f080335;

  private View view7f080336;

  private View view7f08033d;

  public SearchSettDialog_ViewBinding(SearchSettDialog target) {
    // getDecorView spans the whole window, so ids inside the content layout are found from it.
    this(target, target.getWindow().getDecorView());
  }

  public SearchSettDialog_ViewBinding(final SearchSettDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is missing or has another type, so each id here must exist
    // in the content layout, which SearchSettDialog sets to dialog_search_sett in setBeforeLayout.
    target.mAgeRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_search_sett_ageRecyclerView, "field 'mAgeRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dialog_search_sett_ageMore, "field 'ivAgeMore' and method 'onViewClicked'");
    target.ivAgeMore = Utils.castView(view, R.id.dialog_search_sett_ageMore, "field 'ivAgeMore'", ImageView.class);
    view7f080333 = view;
    // Debouncing collapses rapid repeat taps into one call, so a quick double tap on sure does not
    // submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The sex radio buttons are both fields and click targets; their clicks are what set sexId in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.dialog_search_sett_sexNo, "field 'mSexNo' and method 'onViewClicked'");
    target.mSexNo = Utils.castView(view, R.id.dialog_search_sett_sexNo, "field 'mSexNo'", RadioButton.class);
    view7f08033c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_search_sett_sexBoy, "field 'mSexBoy' and method 'onViewClicked'");
    target.mSexBoy = Utils.castView(view, R.id.dialog_search_sett_sexBoy, "field 'mSexBoy'", RadioButton.class);
    view7f08033a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_search_sett_sexGirl, "field 'mSexGirl' and method 'onViewClicked'");
    target.mSexGirl = Utils.castView(view, R.id.dialog_search_sett_sexGirl, "field 'mSexGirl'", RadioButton.class);
    view7f08033b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The RecyclerViews get no listener here; their item taps reach the activity through the
    // SearchSettAdapter listeners set in initView.
    target.mClassRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_search_sett_classRecyclerView, "field 'mClassRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dialog_search_sett_classMore, "field 'ivClassMore' and method 'onViewClicked'");
    target.ivClassMore = Utils.castView(view, R.id.dialog_search_sett_classMore, "field 'ivClassMore'", ImageView.class);
    view7f080338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCityRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_search_sett_cityRecyclerView, "field 'mCityRecyclerView'", RecyclerView.class);
    // Back, cancel and sure are only click targets, kept in fields solely so that unbind can
    // detach them.
    view = Utils.findRequiredView(source, R.id.dialog_search_sett_back, "method 'onViewClicked'");
    view7f080335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_search_sett_cancel, "method 'onViewClicked'");
    view7f080336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_search_sett_sure, "method 'onViewClicked'");
    view7f08033d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchSettDialog target = this.target;
    // Throws on a second call instead of quietly returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the binding ends.
    target.mAgeRecyclerView = null;
    target.ivAgeMore = null;
    target.mSexNo = null;
    target.mSexBoy = null;
    target.mSexGirl = null;
    target.mClassRecyclerView = null;
    target.ivClassMore = null;
    target.mCityRecyclerView = null;

    // Each stored view loses its listener, so a click after unbind no longer reaches onViewClicked
    // on the released activity.
    view7f080333.setOnClickListener(null);
    view7f080333 = null;
    view7f08033c.setOnClickListener(null);
    view7f08033c = null;
    view7f08033a.setOnClickListener(null);
    view7f08033a = null;
    view7f08033b.setOnClickListener(null);
    view7f08033b = null;
    view7f080338.setOnClickListener(null);
    view7f080338 = null;
    view7f080335.setOnClickListener(null);
    view7f080335 = null;
    view7f080336.setOnClickListener(null);
    view7f080336 = null;
    view7f08033d.setOnClickListener(null);
    view7f08033d = null;
  }
}
