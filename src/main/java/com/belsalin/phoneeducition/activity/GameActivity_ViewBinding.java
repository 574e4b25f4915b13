/*
 * Wires GameActivity's back view to its onViewClicked handler, and undoes that wiring on unbind.
 * The constructor looks the view up under a root view, keeps it in view7f080060 and gives it a
 * debouncing click listener. unbind clears both the target and the listener.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

/**
 * Binds the back button of GameActivity to onViewClicked.
 */
public class GameActivity_ViewBinding implements Unbinder {
  private GameActivity target;

  private View view7f080060;

  @UiThread
  public GameActivity_ViewBinding(GameActivity target) {
    // The single-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameActivity_ViewBinding(final GameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.act_game_back, "method 'onViewClicked'");
    view7f080060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameActivity target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f080060.setOnClickListener(null);
    view7f080060 = null;
  }
}
