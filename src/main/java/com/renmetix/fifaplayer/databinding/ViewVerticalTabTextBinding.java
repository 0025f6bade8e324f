/*
 * Binds the two TextViews of the view_vertical_tab_text layout, with the layout's children added
 * directly into a parent the caller supplies. inflate attaches the children to that parent and
 * passes the parent to bind. bind looks up subtitle, then title, and on the first one missing
 * throws with that id's name.
 */
package com.renmetix.fifaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.fifaplayer.R;

public final class ViewVerticalTabTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ViewVerticalTabTextBinding(@NonNull View rootView, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerticalTabTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused up front because the inflated views are added to it and it becomes
    // the binding's root.
    if (parent== null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_vertical_tab_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVerticalTabTextBinding bind(@NonNull View rootView) {
    int id;
    // If subtitle is missing, the block breaks with id still set to R.id.subtitle, so title is
    // never looked up and the message names subtitle.
    missingId: {
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewVerticalTabTextBinding(rootView, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
