/*
 * Connects CommunityNoGroupActivity's annotated fields to views found under a source view and
 * sends clicks on five views to its onViewClicked, then undoes all of this in unbind. The
 * one-argument constructor uses the activity window's decor view as that source. Each required
 * lookup throws when the id is missing or the view has the wrong type, and the quoted text names
 * the field or method in the error. Every view that gets a listener is also kept in a private
 * field so that unbind can detach it.
 */
package com.zendeto.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendeto.R;
import com.zendeto.base.BaseActivity_ViewBinding;
import com.zendeto.util.CircleImageView;

public class CommunityNoGroupActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommunityNoGroupActivity target;

  /**
   * These fields hold the clicked views only so that unbind can remove their listeners. tv_money
   * and im_follow are both activity fields and click targets; the other three are click targets
   * only.
   */
  private View view7f080214;

  private View view7f0800ed;

  private View view7f0800e0;

  private View view7f08020f;

  private View view7f0800e1;

  public CommunityNoGroupActivity_ViewBinding(CommunityNoGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The base binding is set up through super before any of this activity's fields are assigned.
   */
  public CommunityNoGroupActivity_ViewBinding(final CommunityNoGroupActivity target, View source) {
    super(target, source);

    this.target = target;

    target.expandable_text = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandable_text'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_money, "field 'tv_money' and method 'onViewClicked'");
    target.tv_money = Utils.castView(view, R.id.tv_money, "field 'tv_money'", TextView.class);
    view7f080214 = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a fast
    // double tap on the price text does not call Generate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_follow, "field 'im_follow' and method 'onViewClicked'");
    target.im_follow = Utils.castView(view, R.id.im_follow, "field 'im_follow'", ImageView.class);
    view7f0800e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.img_1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img_1'", CircleImageView.class);
    target.img_2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img_2'", CircleImageView.class);
    target.img_3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img_3'", CircleImageView.class);
    target.tv_personnumber = Utils.findRequiredViewAsType(source, R.id.tv_personnumber, "field 'tv_personnumber'", TextView.class);
    target.mRecyclerView_biaoqian = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_biaoqian, "field 'mRecyclerView_biaoqian'", RecyclerView.class);
    // img_left, tv_jianjie and im_share have no field in the activity, so these private fields are
    // the only references kept to them.
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onViewClicked'");
    view7f0800ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jianjie, "method 'onViewClicked'");
    view7f08020f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_share, "method 'onViewClicked'");
    view7f0800e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Calling unbind a second time throws, because target is nulled first. Activity fields are
   * cleared and all five listeners removed before super.unbind, the reverse of the constructor,
   * which called super first.
   */
  @Override
  public void unbind() {
    CommunityNoGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandable_text = null;
    target.tv_money = null;
    target.tv_name = null;
    target.im_follow = null;
    target.imageView = null;
    target.img_1 = null;
    target.img_2 = null;
    target.img_3 = null;
    target.tv_personnumber = null;
    target.mRecyclerView_biaoqian = null;

    view7f080214.setOnClickListener(null);
    view7f080214 = null;
    view7f0800e0.setOnClickListener(null);
    view7f0800e0 = null;
    view7f0800ed.setOnClickListener(null);
    view7f0800ed = null;
    view7f08020f.setOnClickListener(null);
    view7f08020f = null;
    view7f0800e1.setOnClickListener(null);
    view7f0800e1 = null;

    super.unbind();
  }
}
