/*
 * Connects VideoPlayActivity's annotated fields and click handler to views found under a source
 * view. The constructor looks up each required view by id, casts it to its field's type and stores
 * it in the activity. Seven clickable views also get a debouncing listener that forwards to
 * OnClickView, and they are kept in fields so unbind can detach them later. unbind clears the
 * activity's view fields and those listeners, and it can run only once per binding.
 */
package com.belsalin.phoneeducition.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.belsalin.phoneeducition.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoPlayActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that is how a second unbind is
     * detected.
     */
    private VideoPlayActivity target;

    /**
     * This field and the six after it each hold one clickable view, paired with one id in the
     * constructor, so unbind can remove its listener.
     */
    private View view2131231330;

    private View view2131231313;

    private View view2131231314;

    private View view2131231318;

    private View view2131231325;

    private View view2131231320;

    private View view2131231327;

    @UiThread
    public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
        this.target = target;

        View view;
        target.mMyJzvdStd = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'mMyJzvdStd'", JzvdStd.class);
        target.mTvVideoName = Utils.findRequiredViewAsType(source, R.id.act_video_name, "field 'mTvVideoName'", TextView.class);
        target.mSmarRefLay = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmarRefLay'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_video_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvVideoMessage = Utils.findRequiredViewAsType(source, R.id.act_video_message, "field 'mTvVideoMessage'", TextView.class);
        target.mTvVideoTab = Utils.findRequiredViewAsType(source, R.id.act_video_lab, "field 'mTvVideoTab'", TextView.class);
        target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.act_video_comment_num, "field 'mTvCommentNum'", TextView.class);
        // A view that has both a field and a click method is looked up once. It is cast for the
        // field and then gets the listener.
        view = Utils.findRequiredView(source, R.id.act_video_share, "field 'mTvVideoShare' and method 'OnClickView'");
        target.mTvVideoShare = Utils.castView(view, R.id.act_video_share, "field 'mTvVideoShare'", TextView.class);
        view2131231330 = view;
        // The debouncing listener ignores further clicks, on any debouncing listener, until the
        // main thread has handled the current one. So a quick double tap reaches OnClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickView(p0);
            }
        });
        target.mTvVideoLike = Utils.findRequiredViewAsType(source, R.id.act_video_like, "field 'mTvVideoLike'", TextView.class);
        target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.act_video_teacher_name, "field 'mTvTeacherName'", TextView.class);
        target.mTvTeacherInfo = Utils.findRequiredViewAsType(source, R.id.act_video_affiliation, "field 'mTvTeacherInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.act_video_anthology, "field 'mTvTAnthology' and method 'OnClickView'");
        target.mTvTAnthology = Utils.castView(view, R.id.act_video_anthology, "field 'mTvTAnthology'", TextView.class);
        view2131231313 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_video_avatar, "field 'mAvatar' and method 'OnClickView'");
        target.mAvatar = Utils.castView(view, R.id.act_video_avatar, "field 'mAvatar'", ImageView.class);
        view2131231314 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickView(p0);
            }
        });
        target.mEditTvPush = Utils.findRequiredViewAsType(source, R.id.act_video_edittext, "field 'mEditTvPush'", EditText.class);
        view = Utils.findRequiredView(source, R.id.act_video_follow, "field 'mTvFollow' and method 'OnClickView'");
        target.mTvFollow = Utils.castView(view, R.id.act_video_follow, "field 'mTvFollow'", TextView.class);
        view2131231318 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_video_pay_report, "field 'ivReport' and method 'OnClickView'");
        target.ivReport = Utils.castView(view, R.id.act_video_pay_report, "field 'ivReport'", ImageView.class);
        view2131231325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickView(p0);
            }
        });
        // The back and post views have no field. They only get the listener and are kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.act_video_left_back, "method 'OnClickView'");
        view2131231320 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_video_push, "method 'OnClickView'");
        view2131231327 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoPlayActivity target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the bound views.
        target.mMyJzvdStd = null;
        target.mTvVideoName = null;
        target.mSmarRefLay = null;
        target.mRecyclerView = null;
        target.mTvVideoMessage = null;
        target.mTvVideoTab = null;
        target.mTvCommentNum = null;
        target.mTvVideoShare = null;
        target.mTvVideoLike = null;
        target.mTvTeacherName = null;
        target.mTvTeacherInfo = null;
        target.mTvTAnthology = null;
        target.mAvatar = null;
        target.mEditTvPush = null;
        target.mTvFollow = null;
        target.ivReport = null;

        // Removing the listeners stops these views from calling OnClickView on the unbound
        // activity.
        view2131231330.setOnClickListener(null);
        view2131231330 = null;
        view2131231313.setOnClickListener(null);
        view2131231313 = null;
        view2131231314.setOnClickListener(null);
        view2131231314 = null;
        view2131231318.setOnClickListener(null);
        view2131231318 = null;
        view2131231325.setOnClickListener(null);
        view2131231325 = null;
        view2131231320.setOnClickListener(null);
        view2131231320 = null;
        view2131231327.setOnClickListener(null);
        view2131231327 = null;
    }
}
