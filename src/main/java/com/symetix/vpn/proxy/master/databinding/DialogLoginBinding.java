/*
 * Binds the dialog_login layout, a LinearLayout with two EditText fields and a TextView acting as
 * the login button, to typed fields. inflate builds the tree and bind resolves the three children
 * in declaration order, failing on the first one absent. Only bind calls the private constructor,
 * so every instance has all three views set.
 */
package com.symetix.vpn.proxy.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symetix.vpn.proxy.master.R;

public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText carrierIdEd;

  @NonNull
  public final EditText hostUrlEd;

  @NonNull
  public final TextView loginBtn;

  private DialogLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText carrierIdEd,
      @NonNull EditText hostUrlEd, @NonNull TextView loginBtn) {
    this.rootView = rootView;
    this.carrierIdEd = carrierIdEd;
    this.hostUrlEd = hostUrlEd;
    this.loginBtn = loginBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout parameters from it;
    // the optional addView then attaches it once, and calling with attachToParent true and a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.carrier_id_ed;
      EditText carrierIdEd = ViewBindings.findChildViewById(rootView, id);
      if (carrierIdEd == null) {
        break missingId;
      }

      id = R.id.host_url_ed;
      EditText hostUrlEd = ViewBindings.findChildViewById(rootView, id);
      if (hostUrlEd == null) {
        break missingId;
      }

      id = R.id.login_btn;
      // For example, if both text fields exist but login_btn does not, id still holds
      // R.id.login_btn at the break, so the exception names that ID.
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      return new DialogLoginBinding((LinearLayout) rootView, carrierIdEd, hostUrlEd, loginBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
