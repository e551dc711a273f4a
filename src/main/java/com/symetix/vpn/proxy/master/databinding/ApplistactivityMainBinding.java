/*
 * View binding for applistactivity_main, which has a RelativeLayout root. inflate builds the tree,
 * and bind finds each required child by id in declaration order. bind returns an object holding
 * all of them, or throws a NullPointerException naming the first absent id. The ListView is found
 * by the framework's android.R.id.list rather than an app id.
 */
package com.symetix.vpn.proxy.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symetix.vpn.proxy.master.R;
import com.google.android.gms.ads.AdView;

public final class ApplistactivityMainBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; no public field points at the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final AdView allappAdView;

  @NonNull
  public final CheckBox cbAppAll;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView toolbartxt;

  @NonNull
  public final TextView txtsecond;

  private ApplistactivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adContainer, @NonNull AdView allappAdView,
      @NonNull CheckBox cbAppAll, @NonNull LinearLayout l1, @NonNull ListView list,
      @NonNull TextView toolbartxt, @NonNull TextView txtsecond) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.allappAdView = allappAdView;
    this.cbAppAll = cbAppAll;
    this.l1 = l1;
    this.list = list;
    this.toolbartxt = toolbartxt;
    this.txtsecond = txtsecond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplistactivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplistactivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.applistactivity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplistactivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With several views absent, only the earliest in this order is reported, e.g. adContainer
    // before txtsecond.
    missingId: {
      id = R.id.adContainer;
      RelativeLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.allappAdView;
      AdView allappAdView = ViewBindings.findChildViewById(rootView, id);
      if (allappAdView == null) {
        break missingId;
      }

      // Id cb_appAll maps to the camelCase field cbAppAll.
      id = R.id.cb_appAll;
      CheckBox cbAppAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAppAll == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      // The framework id android.R.id.list is used, not an app id. It is stored in id too, so a
      // missing list is reported by its android:id/list name.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, android.R.id.list);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbartxt;
      TextView toolbartxt = ViewBindings.findChildViewById(rootView, id);
      if (toolbartxt == null) {
        break missingId;
      }

      id = R.id.txtsecond;
      TextView txtsecond = ViewBindings.findChildViewById(rootView, id);
      if (txtsecond == null) {
        break missingId;
      }

      // The root itself is cast, so the layout root must be a RelativeLayout or this throws
      // ClassCastException.
      return new ApplistactivityMainBinding((RelativeLayout) rootView, adContainer, allappAdView,
          cbAppAll, l1, list, toolbartxt, txtsecond);
    }
    // getResourceName gives the package-qualified name of the saved id, e.g. one ending in
    // id/toolbartxt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
