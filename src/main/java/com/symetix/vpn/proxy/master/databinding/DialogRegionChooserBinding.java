/*
 * Binds dialog_region_chooser, a RelativeLayout holding a ProgressBar and a RecyclerView, to typed
 * fields. inflate creates the tree and bind finds the progress bar first and the list second. A
 * layout missing both views is therefore reported as missing only the progress bar.
 */
package com.symetix.vpn.proxy.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symetix.vpn.proxy.master.R;

public final class DialogRegionChooserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both child fields are public and final, assigned once in the private constructor, so callers
   * read them directly but cannot replace them.
   */
  @NonNull
  public final ProgressBar regionsProgress;

  @NonNull
  public final RecyclerView regionsRecyclerView;

  private DialogRegionChooserBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar regionsProgress, @NonNull RecyclerView regionsRecyclerView) {
    this.rootView = rootView;
    this.regionsProgress = regionsProgress;
    this.regionsRecyclerView = regionsRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegionChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegionChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false in this call so that, when requested, the root is added to
    // the parent exactly once by the addView below.
    View root = inflater.inflate(R.layout.dialog_region_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegionChooserBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.regions_progress;
      ProgressBar regionsProgress = ViewBindings.findChildViewById(rootView, id);
      if (regionsProgress == null) {
        break missingId;
      }

      id = R.id.regions_recycler_view;
      RecyclerView regionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (regionsRecyclerView == null) {
        break missingId;
      }

      return new DialogRegionChooserBinding((RelativeLayout) rootView, regionsProgress,
          regionsRecyclerView);
    }
    // Turns the numeric ID left by the failing lookup into its resource name, so the message shows
    // the name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
