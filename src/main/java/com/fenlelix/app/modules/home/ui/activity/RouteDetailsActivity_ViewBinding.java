/*
 * Binds the views of a RouteDetailsActivity layout to the activity's fields and connects its click
 * targets to the activity's handler methods. The constructor finds each required view under a root
 * view, casts it to the expected widget type and assigns it to the target. Views that have a click
 * handler are also stored in private fields so that unbind can detach their listeners later. Every
 * click goes through a DebouncingOnClickListener that forwards to one of four handler methods. The
 * layout has two toolbars, each with its own favorite, back and share buttons. unbind is meant to
 * run once after binding; a second call throws.
 */
package com.fenlelix.app.modules.home.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelix.app.R;

public class RouteDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity, kept until unbind; setting it to null marks the bindings as cleared and makes
   * a repeat unbind fail.
   */
  private RouteDetailsActivity target;

  /**
   * The view fields below exist only so unbind can remove the listeners it attached; some of these
   * views are also assigned to fields on the target.
   */
  private View viewIvNavFavorite;

  private View viewIvNavFavorite2;

  private View viewIvBack;

  private View viewIvBack2;

  private View viewBtnConsultation;

  private View viewBtnOrderBuy;

  private View viewIvNavShare;

  private View viewIvNavShare2;

  @UiThread
  public RouteDetailsActivity_ViewBinding(RouteDetailsActivity target) {
    // Searches the whole window from the decor view, so the activity's content view must already
    // be set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouteDetailsActivity_ViewBinding(final RouteDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.llToolbar = Utils.findRequiredViewAsType(source, R.id.ll_Toolbar, "field 'llToolbar'", RelativeLayout.class);
    // The description string is used only in the error that findRequiredView raises when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_nav_favorite, "field 'ivNavFavorite' and method 'onclickFavorite'");
    target.ivNavFavorite = Utils.castView(view, R.id.iv_nav_favorite, "field 'ivNavFavorite'", CheckBox.class);
    viewIvNavFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam casts the clicked view to CheckBox so that onclickFavorite receives whichever
        // of the two favorite boxes was tapped.
        target.onclickFavorite(Utils.castParam(v, "doClick", 0, "onclickFavorite", 0, CheckBox.class));
      }
    });
    // Second toolbar; its favorite box reports to the same onclickFavorite handler as the first
    // one.
    target.llToolbar2 = Utils.findRequiredViewAsType(source, R.id.ll_Toolbar2, "field 'llToolbar2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_favorite_2, "field 'ivNavFavorite2' and method 'onclickFavorite'");
    target.ivNavFavorite2 = Utils.castView(view, R.id.iv_nav_favorite_2, "field 'ivNavFavorite2'", CheckBox.class);
    viewIvNavFavorite2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickFavorite(Utils.castParam(v, "doClick", 0, "onclickFavorite", 0, CheckBox.class));
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", NestedScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // The back buttons get no field on the target, only a click binding to onclickBack.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclickBack'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_2, "method 'onclickBack'");
    viewIvBack2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Consultation, "method 'onclickConsultation'");
    viewBtnConsultation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickConsultation();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_buy, "method 'onClickOrderBuy'");
    viewBtnOrderBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOrderBuy();
      }
    });
    // The two share icons, one per toolbar, both call onclickShare.
    view = Utils.findRequiredView(source, R.id.iv_nav_share, "method 'onclickShare'");
    viewIvNavShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nav_share_2, "method 'onclickShare'");
    viewIvNavShare2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteDetailsActivity target = this.target;
    // Reads the target into a local and checks it first, so that clearing the field below turns
    // any later call into this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llToolbar = null;
    target.ivNavFavorite = null;
    target.llToolbar2 = null;
    target.ivNavFavorite2 = null;
    target.container = null;
    target.mRecyclerView = null;
    target.imageView = null;

    // Removes each listener before dropping the reference; the anonymous listeners capture the
    // target, so a listener left on a view would still point at the activity.
    viewIvNavFavorite.setOnClickListener(null);
    viewIvNavFavorite = null;
    viewIvNavFavorite2.setOnClickListener(null);
    viewIvNavFavorite2 = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvBack2.setOnClickListener(null);
    viewIvBack2 = null;
    viewBtnConsultation.setOnClickListener(null);
    viewBtnConsultation = null;
    viewBtnOrderBuy.setOnClickListener(null);
    viewBtnOrderBuy = null;
    viewIvNavShare.setOnClickListener(null);
    viewIvNavShare = null;
    viewIvNavShare2.setOnClickListener(null);
    viewIvNavShare2 = null;
  }
}
