/*
 * Binds CommunityGroupActivity's views and routes its clicks. The constructor finds each required
 * view in source, fills the activity's seven view fields, and attaches a debouncing listener that
 * calls onViewClicked to four views. unbind reverses all of this and can succeed only once per
 * binding.
 */
package com.zendeto.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.zendeto.R;
import com.zendeto.base.BaseActivity_ViewBinding;

public class CommunityGroupActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommunityGroupActivity target;

  private View imFollowView;

  private View imgLeftView;

  private View tvJianjieView;

  private View imShareView;

  public CommunityGroupActivity_ViewBinding(CommunityGroupActivity target) {
    // Without an explicit source, the window's decor view is the search root, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CommunityGroupActivity_ViewBinding(final CommunityGroupActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // im_follow is both a field and a click target, so one lookup serves the cast and the
    // listener. A missing id throws with this field-and-method text in the message.
    view = Utils.findRequiredView(source, R.id.im_follow, "field 'im_follow' and method 'onViewClicked'");
    target.im_follow = Utils.castView(view, R.id.im_follow, "field 'im_follow'", ImageView.class);
    imFollowView = view;
    // The debouncing listener suppresses a repeat click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecyclerView_biaoqian = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_biaoqian, "field 'mRecyclerView_biaoqian'", RecyclerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.img_1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img_1'", ImageView.class);
    target.tv_names = Utils.findRequiredViewAsType(source, R.id.tv_names, "field 'tv_names'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.mCommonTabLayout, "field 'mCommonTabLayout'", CommonTabLayout.class);
    // img_left, tv_jianjie and im_share have no field in the activity; only the View is kept here
    // so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onViewClicked'");
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jianjie, "method 'onViewClicked'");
    tvJianjieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_share, "method 'onViewClicked'");
    imShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityGroupActivity target = this.target;
    // The first unbind clears target, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_follow = null;
    target.mRecyclerView_biaoqian = null;
    target.imageView = null;
    target.img_1 = null;
    target.tv_names = null;
    target.tv_text = null;
    target.mCommonTabLayout = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the released activity.
    imFollowView.setOnClickListener(null);
    imFollowView = null;
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    tvJianjieView.setOnClickListener(null);
    tvJianjieView = null;
    imShareView.setOnClickListener(null);
    imShareView = null;

    // The base class clears its own bindings after this subclass's.
    super.unbind();
  }
}
