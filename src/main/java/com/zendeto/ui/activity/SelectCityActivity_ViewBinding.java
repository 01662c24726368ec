/*
 * Finds SelectCityActivity's overlay text, side index bar and recycler view by id, casts each one
 * and assigns it to the matching field; no click listeners are attached. unbind clears the three
 * fields once and throws IllegalStateException if called again.
 */
package com.zendeto.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zendeto.R;
import com.zendeto.base.BaseActivity_ViewBinding;
import com.zendeto.util.SideIndexBar;

public class SelectCityActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectCityActivity target;

  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCityActivity_ViewBinding(SelectCityActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with its description when the id is missing or the view has another type.
    target.mOverlayTextView = Utils.findRequiredViewAsType(source, R.id.cp_overlay, "field 'mOverlayTextView'", TextView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.cp_side_index_bar, "field 'mIndexBar'", SideIndexBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOverlayTextView = null;
    target.mIndexBar = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}
