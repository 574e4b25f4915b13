/*
 * Binds JoinUploadCertificatActivity to its layout for ButterKnife. The constructor looks up five
 * views by id, stores three of them as the activity's ImageView fields, and routes clicks on all
 * five to target.onClickView through debouncing listeners. It also keeps the clicked views in its
 * own fields so that unbind can later detach their listeners and drop the references. The
 * constructor needs the activity's content view to be set already, and unbind may run only once.
 */
package com.belsalin.phoneeducition.activity.joinsettlein;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class JoinUploadCertificatActivity_ViewBinding implements Unbinder {
  private JoinUploadCertificatActivity target;

  private View moClickView;

  private View moClickView2;

  private View moClickView3;

  private View moClickView4;

  private View moClickView5;

  @UiThread
  public JoinUploadCertificatActivity_ViewBinding(JoinUploadCertificatActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinUploadCertificatActivity_ViewBinding(final JoinUploadCertificatActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string only names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.act_identity_card_front, "field 'mCardFront' and method 'onClickView'");
    target.mCardFront = Utils.castView(view, R.id.act_identity_card_front, "field 'mCardFront'", ImageView.class);
    moClickView = view;
    // Each view gets its own listener, but all of them forward to the same onClickView, which
    // tells the views apart by the id of the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_identity_card_back, "field 'mCardBack' and method 'onClickView'");
    target.mCardBack = Utils.castView(view, R.id.act_identity_card_back, "field 'mCardBack'", ImageView.class);
    moClickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_certificate, "field 'mCertificate' and method 'onClickView'");
    target.mCertificate = Utils.castView(view, R.id.act_certificate, "field 'mCertificate'", ImageView.class);
    moClickView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The next and back buttons are bound for clicks only; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.act_join_mechanism_next, "method 'onClickView'");
    moClickView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_join_certification_back, "method 'onClickView'");
    moClickView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinUploadCertificatActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardFront = null;
    target.mCardBack = null;
    target.mCertificate = null;

    // Removing the listeners stops each view from holding an anonymous listener that captures the
    // activity.
    moClickView.setOnClickListener(null);
    moClickView = null;
    moClickView2.setOnClickListener(null);
    moClickView2 = null;
    moClickView3.setOnClickListener(null);
    moClickView3 = null;
    moClickView4.setOnClickListener(null);
    moClickView4 = null;
    moClickView5.setOnClickListener(null);
    moClickView5 = null;
  }
}
