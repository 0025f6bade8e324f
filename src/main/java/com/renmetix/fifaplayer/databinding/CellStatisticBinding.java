/*
 * Binds one statistic cell from cell_statistic: an icon, a key label, a value label and the
 * LinearLayout that contains the value. inflate creates the view, optionally adds it to a parent,
 * and then calls bind. bind resolves the four ids in a fixed order. The first null stops the
 * search, and the exception message names that id.
 */
package com.renmetix.fifaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.fifaplayer.R;

public final class CellStatisticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView statIcon;

  @NonNull
  public final TextView statisticKey;

  @NonNull
  public final TextView statisticValue;

  @NonNull
  public final LinearLayout valueContainer;

  /**
   * Private constructor fed only by bind, so all four view fields are non-null.
   */
  private CellStatisticBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView statIcon,
      @NonNull TextView statisticKey, @NonNull TextView statisticValue,
      @NonNull LinearLayout valueContainer) {
    this.rootView = rootView;
    this.statIcon = statIcon;
    this.statisticKey = statisticKey;
    this.statisticValue = statisticValue;
    this.valueContainer = valueContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is not in any container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, then added to parent when requested, so bind receives the
    // cell root and not the parent. A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.cell_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellStatisticBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides the error. For example, if statistic_value and value_container are
      // both missing, the message names statistic_value, because the search stops there.
      id = R.id.stat_icon;
      ImageView statIcon = ViewBindings.findChildViewById(rootView, id);
      if (statIcon == null) {
        break missingId;
      }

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

      // The value container is resolved last, after both text views exist.
      id = R.id.value_container;
      LinearLayout valueContainer = ViewBindings.findChildViewById(rootView, id);
      if (valueContainer == null) {
        break missingId;
      }

      // The cell root must be a ConstraintLayout for this cast to succeed.
      return new CellStatisticBinding((ConstraintLayout) rootView, statIcon, statisticKey,
          statisticValue, valueContainer);
    }
    // Converts the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
