/*
 * Binds region_list_item, a RelativeLayout holding two images and a title text, to typed fields.
 * inflate builds the row and bind locates arrowiv, countryIv and region_title in that order,
 * throwing for the first one absent. Only a fully resolved tree reaches the private constructor.
 */
package com.symetix.vpn.proxy.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symetix.vpn.proxy.master.R;

public final class RegionListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * arrowiv and countryIv are both ImageViews and differ only by the layout ID each was found
   * under.
   */
  @NonNull
  public final ImageView arrowiv;

  @NonNull
  public final ImageView countryIv;

  @NonNull
  public final TextView regionTitle;

  private RegionListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowiv,
      @NonNull ImageView countryIv, @NonNull TextView regionTitle) {
    this.rootView = rootView;
    this.arrowiv = arrowiv;
    this.countryIv = countryIv;
    this.regionTitle = regionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout
    // parameters; attaching happens at most once, through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.region_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegionListItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.arrowiv;
      ImageView arrowiv = ViewBindings.findChildViewById(rootView, id);
      if (arrowiv == null) {
        break missingId;
      }

      id = R.id.countryIv;
      ImageView countryIv = ViewBindings.findChildViewById(rootView, id);
      if (countryIv == null) {
        break missingId;
      }

      id = R.id.region_title;
      TextView regionTitle = ViewBindings.findChildViewById(rootView, id);
      if (regionTitle == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other root type throws ClassCastException
      // here, after all three children were found.
      return new RegionListItemBinding((RelativeLayout) rootView, arrowiv, countryIv, regionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
