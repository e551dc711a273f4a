/*
 * View binding for the activity_app_list layout. inflate creates the view tree and hands it to
 * bind. bind finds the required child views by id and either returns an object holding them or
 * throws, naming the first one absent. The root LinearLayout also serves as cameraContainer.
 */
package com.symetix.vpn.proxy.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symetix.vpn.proxy.master.R;

public final class ActivityAppListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final LinearLayout cameraContainer;

  @NonNull
  public final CheckBox chkSelectAll;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityAppListBinding(@NonNull LinearLayout rootView, @NonNull Button btnConnect,
      @NonNull LinearLayout cameraContainer, @NonNull CheckBox chkSelectAll,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.cameraContainer = cameraContainer;
    this.chkSelectAll = chkSelectAll;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; the parent only supplies layout params. When
    // attachToParent is true the view is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order decides the report: if chk_select_all and recycler_view are both absent, only
    // chk_select_all is named, because the first failed check breaks out.
    missingId: {
      id = R.id.btn_connect;
      Button btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      // Not looked up: the root itself is used, so the layout root must be a LinearLayout or this
      // cast throws ClassCastException.
      LinearLayout cameraContainer = (LinearLayout) rootView;

      id = R.id.chk_select_all;
      CheckBox chkSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (chkSelectAll == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityAppListBinding((LinearLayout) rootView, btnConnect, cameraContainer,
          chkSelectAll, recyclerView);
    }
    // getResourceName gives the full "package:id/name" form, e.g. one ending in id/btn_connect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
