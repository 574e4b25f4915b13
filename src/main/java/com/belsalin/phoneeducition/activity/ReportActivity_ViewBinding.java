/*
 * Connects ReportActivity to its layout. The constructor finds the two reason grids, the
 * description box and the length label by id under the source view, failing if any is absent or of
 * the wrong type. It then routes the back and push buttons to OnClickView. unbind may run once; it
 * nulls the four fields and detaches both listeners.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsalin.phoneeducition.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View view7f0801b2;

  private View view7f0801b8;

  public ReportActivity_ViewBinding(ReportActivity target) {
    // Uses the window's decor view as the root, so all ids must be in the activity's own layout.
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // These fields must be assigned before initView uses them to set adapters and the text
    // watcher.
    target.mActReportContentRecv = Utils.findRequiredViewAsType(source, R.id.act_report_content_recv, "field 'mActReportContentRecv'", RecyclerView.class);
    target.mActReportViolateRecv = Utils.findRequiredViewAsType(source, R.id.act_report_violate_recv, "field 'mActReportViolateRecv'", RecyclerView.class);
    target.mActReportDesEdittext = Utils.findRequiredViewAsType(source, R.id.act_report_des_edittext, "field 'mActReportDesEdittext'", EditText.class);
    target.mActReportDesSize = Utils.findRequiredViewAsType(source, R.id.act_report_des_size, "field 'mActReportDesSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_report_back, "method 'OnClickView'");
    view7f0801b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_report_push, "method 'OnClickView'");
    view7f0801b8 = view;
    // Debouncing ignores a tap that lands right after another, so a double tap on push does not
    // call OnClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActReportContentRecv = null;
    target.mActReportViolateRecv = null;
    target.mActReportDesEdittext = null;
    target.mActReportDesSize = null;

    view7f0801b2.setOnClickListener(null);
    view7f0801b2 = null;
    view7f0801b8.setOnClickListener(null);
    view7f0801b8 = null;
  }
}
