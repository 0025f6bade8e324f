/*
 * Binds a layout inflated directly into a given parent, so that parent serves as root and the
 * binding tracks its ImageButton and title TextView. inflate rejects a null parent, adds the
 * layout to it, then binds the parent. bind can also be called on a view that already contains
 * these children.
 */
package com.renmetix.fifaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.fifaplayer.R;

public final class ViewCircleTextButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton button;

  @NonNull
  public final TextView title;

  private ViewCircleTextButtonBinding(@NonNull View rootView, @NonNull ImageButton button,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCircleTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the new views to it, which is why bind runs on
    // parent and not on the return value.
    inflater.inflate(R.layout.view_circle_text_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCircleTextButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both ids are searched below the root only; a missing one leaves id set to it for the
      // exception message.
      id = R.id.button;
      ImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewCircleTextButtonBinding(rootView, button, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
