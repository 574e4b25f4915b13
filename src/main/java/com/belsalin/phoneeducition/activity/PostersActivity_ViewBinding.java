/*
 * Wires the poster screen's share and download buttons to onViewClicked through debouncing
 * listeners, failing fast if either view is missing from the layout. unbind clears both listeners
 * and the target, once.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class PostersActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a later unbind sees null and throws.
   */
  private PostersActivity target;

  private View view7f0801a2;

  private View view7f0801a1;

  public PostersActivity_ViewBinding(PostersActivity target) {
    // Uses the whole window decor view as the root when looking up the two button ids.
    this(target, target.getWindow().getDecorView());
  }

  public PostersActivity_ViewBinding(final PostersActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.act_posters_share, "method 'onViewClicked'");
    view7f0801a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Download is bound the same way as share, so its taps also arrive at onViewClicked.
    view = Utils.findRequiredView(source, R.id.act_posters_download, "method 'onViewClicked'");
    view7f0801a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PostersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    view7f0801a2.setOnClickListener(null);
    view7f0801a2 = null;
    view7f0801a1.setOnClickListener(null);
    view7f0801a1 = null;
  }
}
