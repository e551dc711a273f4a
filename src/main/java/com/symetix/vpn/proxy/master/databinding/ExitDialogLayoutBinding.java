/*
 * Binds exit_dialog_layout, a RelativeLayout with an image, three buttons, a LinearLayout and a
 * text view, to public final fields. inflate produces the tree and bind resolves the six children
 * in a fixed order: armour, exit, exitButton, exitText, rateUs, shareApp. The first missing view
 * stops the search and is the only one reported. Since the constructor is private, an instance
 * always has all six set.
 */
package com.symetix.vpn.proxy.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symetix.vpn.proxy.master.R;

public final class ExitDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView armour;

  @NonNull
  public final Button exit;

  /**
   * exitButton is a LinearLayout, not a Button, while exit, rateUs and shareApp are Buttons.
   */
  @NonNull
  public final LinearLayout exitButton;

  @NonNull
  public final TextView exitText;

  @NonNull
  public final Button rateUs;

  @NonNull
  public final Button shareApp;

  private ExitDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView armour,
      @NonNull Button exit, @NonNull LinearLayout exitButton, @NonNull TextView exitText,
      @NonNull Button rateUs, @NonNull Button shareApp) {
    this.rootView = rootView;
    this.armour = armour;
    this.exit = exit;
    this.exitButton = exitButton;
    this.exitText = exitText;
    this.rateUs = rateUs;
    this.shareApp = shareApp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation; attaching is deferred to the addView
    // step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.exit_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Each step stores the ID before looking it up, so at any break id names the view that failed;
    // for example, if rateUs is absent, the four views before it were found, shareApp is never
    // checked, and the message names rateUs.
    missingId: {
      id = R.id.armour;
      ImageView armour = ViewBindings.findChildViewById(rootView, id);
      if (armour == null) {
        break missingId;
      }

      id = R.id.exit;
      Button exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.exitButton;
      LinearLayout exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.exitText;
      TextView exitText = ViewBindings.findChildViewById(rootView, id);
      if (exitText == null) {
        break missingId;
      }

      id = R.id.rateUs;
      Button rateUs = ViewBindings.findChildViewById(rootView, id);
      if (rateUs == null) {
        break missingId;
      }

      id = R.id.shareApp;
      Button shareApp = ViewBindings.findChildViewById(rootView, id);
      if (shareApp == null) {
        break missingId;
      }

      return new ExitDialogLayoutBinding((RelativeLayout) rootView, armour, exit, exitButton,
          exitText, rateUs, shareApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
