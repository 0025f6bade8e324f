/*
 * Wraps the header_achievements layout, whose root is a LinearLayout, and exposes three children
 * found by ID plus the root itself. The inflate overloads end in bind, which resolves each child
 * in order and throws naming the first absent ID, so a constructed binding never holds a null
 * view. The achievementsLayout field and rootView refer to the same object, because bind takes
 * that view from the root rather than from a child lookup.
 */
package com.renmetix.fifaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.fifaplayer.R;

public final class HeaderAchievementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same LinearLayout as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final LinearLayout achievementsLayout;

  @NonNull
  public final Button sharingRef;

  @NonNull
  public final TextView textViewAchievements;

  @NonNull
  public final TextView textYour;

  /**
   * Private so that instances come only from bind, after every child has been found.
   */
  private HeaderAchievementsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout achievementsLayout, @NonNull Button sharingRef,
      @NonNull TextView textViewAchievements, @NonNull TextView textYour) {
    this.rootView = rootView;
    this.achievementsLayout = achievementsLayout;
    this.sharingRef = sharingRef;
    this.textViewAchievements = textViewAchievements;
    this.textYour = textYour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root gets no container layout params.
   */
  @NonNull
  public static HeaderAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null because addView is called on it directly.
   */
  @NonNull
  public static HeaderAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; the add is done separately so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.header_achievements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderAchievementsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its ID.
    int id;
    missingId: {
      // No lookup happens for this view, so it can never be the one reported missing; a root that
      // is not a LinearLayout fails here with ClassCastException before any child is searched.
      LinearLayout achievementsLayout = (LinearLayout) rootView;

      id = R.id.sharingRef;
      Button sharingRef = ViewBindings.findChildViewById(rootView, id);
      if (sharingRef == null) {
        break missingId;
      }

      id = R.id.textViewAchievements;
      TextView textViewAchievements = ViewBindings.findChildViewById(rootView, id);
      if (textViewAchievements == null) {
        break missingId;
      }

      id = R.id.textYour;
      TextView textYour = ViewBindings.findChildViewById(rootView, id);
      if (textYour == null) {
        break missingId;
      }

      return new HeaderAchievementsBinding((LinearLayout) rootView, achievementsLayout, sharingRef,
          textViewAchievements, textYour);
    }
    // getResourceName turns the ID left in id into its package:type/name form; for example, a
    // missing textYour yields a message naming that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
