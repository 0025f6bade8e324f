/*
 * Binds the item_section layout to typed fields holding its title, title row and widget container,
 * plus the root itself. The inflate overloads create the layout and pass its root to bind. bind
 * can also be called on a root inflated elsewhere, and it finds every required child before it
 * builds the immutable holder.
 */
package com.renmetix.fifaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.fifaplayer.R;

public final class ItemSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleSection;

  @NonNull
  public final ConstraintLayout topOfSections;

  @NonNull
  public final LinearLayout widgetContainer;

  private ItemSectionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull LinearLayout titleSection, @NonNull ConstraintLayout topOfSections,
      @NonNull LinearLayout widgetContainer) {
    this.rootView = rootView;
    this.title = title;
    this.titleSection = titleSection;
    this.topOfSections = topOfSections;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but passing false lets the inflater derive layout parameters from parent
    // without attaching, so root stays the inflated layout rather than the parent; attachToParent
    // true then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the search, so breaking out leaves id naming the first
    // missing view in lookup order.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_section;
      LinearLayout titleSection = ViewBindings.findChildViewById(rootView, id);
      if (titleSection == null) {
        break missingId;
      }

      // The root itself fills this field with no lookup or null check; a root of another type
      // fails this cast.
      ConstraintLayout topOfSections = (ConstraintLayout) rootView;

      id = R.id.widget_container;
      LinearLayout widgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer == null) {
        break missingId;
      }

      return new ItemSectionBinding((ConstraintLayout) rootView, title, titleSection,
          topOfSections, widgetContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
