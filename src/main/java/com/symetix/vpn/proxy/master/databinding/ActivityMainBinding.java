/*
 * View binding for the activity_main layout, whose root is a DrawerLayout. inflate builds the view
 * tree and passes its root to bind, which looks up each required descendant by id in a fixed
 * order. When all are present, bind passes them to the private constructor. At the first absent
 * one it throws a NullPointerException naming that id. The resulting object holds only final
 * references, so callers read views from its public fields and need no findViewById.
 */
package com.symetix.vpn.proxy.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symetix.vpn.proxy.master.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import me.grantland.widget.AutofitTextView;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as activityMain, since bind passes the root for
   * both.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Field names match these ids exactly here, including the leading capital.
   */
  @NonNull
  public final LinearLayout TopLocationBar;

  @NonNull
  public final LinearLayout TopSpeedBar;

  @NonNull
  public final TextView TopStatus;

  /**
   * Taken from the root itself rather than found by id, so it always equals rootView.
   */
  @NonNull
  public final DrawerLayout activityMain;

  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final RelativeLayout chooseServerRl;

  @NonNull
  public final ImageView countFlag;

  @NonNull
  public final LinearLayout detailView;

  @NonNull
  public final ImageView down;

  @NonNull
  public final RelativeLayout dura;

  /**
   * Banner view from the Google Mobile Ads SDK; this class only finds it and loads nothing into
   * it.
   */
  @NonNull
  public final AdView mainappAdView;

  @NonNull
  public final TextView moreBtn;

  /**
   * Material NavigationView; like every field, it is non-null once bind has returned.
   */
  @NonNull
  public final NavigationView nv;

  @NonNull
  public final TextView regSel;

  @NonNull
  public final ScrollView scrollviewid;

  @NonNull
  public final TextView selectedServer;

  @NonNull
  public final ImageView serverFlag;

  /**
   * serverStatus, serverTrafficIn and serverTrafficOut are plain TextViews; this class sets no
   * text on them.
   */
  @NonNull
  public final TextView serverStatus;

  @NonNull
  public final TextView serverTrafficIn;

  @NonNull
  public final TextView serverTrafficOut;

  /**
   * Declared as a GifImageView from the android-gif-drawable library. The layout must use that
   * widget type for this id, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final GifImageView serveriConnect;

  /**
   * AutofitTextView comes from a text-autofit library; tvselectedServerG uses the same type.
   */
  @NonNull
  public final AutofitTextView swRegion;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvNowIn;

  @NonNull
  public final TextView tvServerinfo;

  @NonNull
  public final AutofitTextView tvselectedServerG;

  /**
   * Last field and last lookup in bind; the constructor's parameter order mirrors the field order.
   */
  @NonNull
  public final ImageView up;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull LinearLayout TopLocationBar, @NonNull LinearLayout TopSpeedBar,
      @NonNull TextView TopStatus, @NonNull DrawerLayout activityMain,
      @NonNull RelativeLayout adContainer, @NonNull RelativeLayout chooseServerRl,
      @NonNull ImageView countFlag, @NonNull LinearLayout detailView, @NonNull ImageView down,
      @NonNull RelativeLayout dura, @NonNull AdView mainappAdView, @NonNull TextView moreBtn,
      @NonNull NavigationView nv, @NonNull TextView regSel, @NonNull ScrollView scrollviewid,
      @NonNull TextView selectedServer, @NonNull ImageView serverFlag,
      @NonNull TextView serverStatus, @NonNull TextView serverTrafficIn,
      @NonNull TextView serverTrafficOut, @NonNull GifImageView serveriConnect,
      @NonNull AutofitTextView swRegion, @NonNull TextView tvDuration, @NonNull TextView tvNowIn,
      @NonNull TextView tvServerinfo, @NonNull AutofitTextView tvselectedServerG,
      @NonNull ImageView up) {
    this.rootView = rootView;
    this.TopLocationBar = TopLocationBar;
    this.TopSpeedBar = TopSpeedBar;
    this.TopStatus = TopStatus;
    this.activityMain = activityMain;
    this.adContainer = adContainer;
    this.chooseServerRl = chooseServerRl;
    this.countFlag = countFlag;
    this.detailView = detailView;
    this.down = down;
    this.dura = dura;
    this.mainappAdView = mainappAdView;
    this.moreBtn = moreBtn;
    this.nv = nv;
    this.regSel = regSel;
    this.scrollviewid = scrollviewid;
    this.selectedServer = selectedServer;
    this.serverFlag = serverFlag;
    this.serverStatus = serverStatus;
    this.serverTrafficIn = serverTrafficIn;
    this.serverTrafficOut = serverTrafficOut;
    this.serveriConnect = serveriConnect;
    this.swRegion = swRegion;
    this.tvDuration = tvDuration;
    this.tvNowIn = tvNowIn;
    this.tvServerinfo = tvServerinfo;
    this.tvselectedServerG = tvselectedServerG;
    this.up = up;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the DrawerLayout root required by the ViewBinding interface.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then attaches by hand, so bind gets the inflated root in both
    // cases. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order, so when several views are absent only the earliest is
    // reported, e.g. nv before up.
    missingId: {
      id = R.id.TopLocationBar;
      LinearLayout TopLocationBar = ViewBindings.findChildViewById(rootView, id);
      if (TopLocationBar == null) {
        break missingId;
      }

      id = R.id.TopSpeedBar;
      LinearLayout TopSpeedBar = ViewBindings.findChildViewById(rootView, id);
      if (TopSpeedBar == null) {
        break missingId;
      }

      id = R.id.TopStatus;
      TextView TopStatus = ViewBindings.findChildViewById(rootView, id);
      if (TopStatus == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, so the layout's root element must be a
      // DrawerLayout or this throws ClassCastException.
      DrawerLayout activityMain = (DrawerLayout) rootView;

      id = R.id.adContainer;
      RelativeLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.chooseServerRl;
      RelativeLayout chooseServerRl = ViewBindings.findChildViewById(rootView, id);
      if (chooseServerRl == null) {
        break missingId;
      }

      id = R.id.countFlag;
      ImageView countFlag = ViewBindings.findChildViewById(rootView, id);
      if (countFlag == null) {
        break missingId;
      }

      id = R.id.detailView;
      LinearLayout detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.down;
      ImageView down = ViewBindings.findChildViewById(rootView, id);
      if (down == null) {
        break missingId;
      }

      id = R.id.dura;
      RelativeLayout dura = ViewBindings.findChildViewById(rootView, id);
      if (dura == null) {
        break missingId;
      }

      // A failed lookup breaks out immediately, so the views after it are never searched.
      id = R.id.mainappAdView;
      AdView mainappAdView = ViewBindings.findChildViewById(rootView, id);
      if (mainappAdView == null) {
        break missingId;
      }

      // Field names are the ids in camelCase: more_btn becomes moreBtn and reg_sel becomes regSel.
      id = R.id.more_btn;
      TextView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.nv;
      NavigationView nv = ViewBindings.findChildViewById(rootView, id);
      if (nv == null) {
        break missingId;
      }

      id = R.id.reg_sel;
      TextView regSel = ViewBindings.findChildViewById(rootView, id);
      if (regSel == null) {
        break missingId;
      }

      // scrollviewid keeps its id's all-lowercase spelling as the field name.
      id = R.id.scrollviewid;
      ScrollView scrollviewid = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewid == null) {
        break missingId;
      }

      id = R.id.selectedServer;
      TextView selectedServer = ViewBindings.findChildViewById(rootView, id);
      if (selectedServer == null) {
        break missingId;
      }

      id = R.id.serverFlag;
      ImageView serverFlag = ViewBindings.findChildViewById(rootView, id);
      if (serverFlag == null) {
        break missingId;
      }

      id = R.id.serverStatus;
      TextView serverStatus = ViewBindings.findChildViewById(rootView, id);
      if (serverStatus == null) {
        break missingId;
      }

      id = R.id.serverTrafficIn;
      TextView serverTrafficIn = ViewBindings.findChildViewById(rootView, id);
      if (serverTrafficIn == null) {
        break missingId;
      }

      id = R.id.serverTrafficOut;
      TextView serverTrafficOut = ViewBindings.findChildViewById(rootView, id);
      if (serverTrafficOut == null) {
        break missingId;
      }

      id = R.id.serveriConnect;
      GifImageView serveriConnect = ViewBindings.findChildViewById(rootView, id);
      if (serveriConnect == null) {
        break missingId;
      }

      id = R.id.swRegion;
      AutofitTextView swRegion = ViewBindings.findChildViewById(rootView, id);
      if (swRegion == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvNowIn;
      TextView tvNowIn = ViewBindings.findChildViewById(rootView, id);
      if (tvNowIn == null) {
        break missingId;
      }

      id = R.id.tvServerinfo;
      TextView tvServerinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvServerinfo == null) {
        break missingId;
      }

      id = R.id.tvselectedServerG;
      AutofitTextView tvselectedServerG = ViewBindings.findChildViewById(rootView, id);
      if (tvselectedServerG == null) {
        break missingId;
      }

      id = R.id.up;
      ImageView up = ViewBindings.findChildViewById(rootView, id);
      if (up == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, as rootView and as
      // activityMain.
      return new ActivityMainBinding((DrawerLayout) rootView, TopLocationBar, TopSpeedBar, TopStatus,
          activityMain, adContainer, chooseServerRl, countFlag, detailView, down, dura,
          mainappAdView, moreBtn, nv, regSel, scrollviewid, selectedServer, serverFlag, serverStatus,
          serverTrafficIn, serverTrafficOut, serveriConnect, swRegion, tvDuration, tvNowIn,
          tvServerinfo, tvselectedServerG, up);
    }
    // id still holds the failed lookup's id, e.g. R.id.dura, which getResourceName turns into a
    // full name ending in id/dura.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
