/*
 * Gives typed access to the key and value text views of the cell_with_border layout, whose root is
 * a LinearLayout. It uses the ids statistic_key and statistic_value, the same ids that
 * cell_statistic uses, but it resolves them inside this layout's own root. bind checks the key
 * first and the value second. If either is missing, it throws with that id's resource name.
 */
package com.renmetix.fifaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.fifaplayer.R;

public final class CellWithBorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView statisticKey;

  @NonNull
  public final TextView statisticValue;

  /**
   * Reached only from bind, with both text views already found.
   */
  private CellWithBorderBinding(@NonNull LinearLayout rootView, @NonNull TextView statisticKey,
      @NonNull TextView statisticValue) {
    this.rootView = rootView;
    this.statisticKey = statisticKey;
    this.statisticValue = statisticValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellWithBorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is left unattached for the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellWithBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when requested, so bind always
    // receives the cell root. attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.cell_with_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellWithBorderBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // The key lookup comes first, so it is the id reported when both lookups fail.
      id = R.id.statistic_key;
      TextView statisticKey = ViewBindings.findChildViewById(rootView, id);
      if (statisticKey == null) {
        break missingId;
      }

      id = R.id.statistic_value;
      TextView statisticValue = ViewBindings.findChildViewById(rootView, id);
      if (statisticValue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new CellWithBorderBinding((LinearLayout) rootView, statisticKey, statisticValue);
    }
    // Turns the failed numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
