/*
 * Looks up the three child views of the info disclaimer layout and wraps them with the layout's
 * root, failing fast if any view is absent. Both inflate overloads inflate without attaching and
 * then call bind, so every creation path runs the same lookups.
 */
package com.renmetix.fifaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.fifaplayer.R;

public final class FragmentInfoDisclaimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeDetails;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final ImageView fifaLogo;

  private FragmentInfoDisclaimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeDetails, @NonNull TextView disclaimerText,
      @NonNull ImageView fifaLogo) {
    this.rootView = rootView;
    this.closeDetails = closeDetails;
    this.disclaimerText = disclaimerText;
    this.fifaLogo = fifaLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind always receives the layout's own root.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_info_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoDisclaimerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the most recent lookup's id, so a break reports exactly the missing view.
    // Lookups run in order and stop at the first absent view.
    missingId: {
      id = R.id.close_details;
      // Searches only the children of rootView, not rootView itself.
      ImageButton closeDetails = ViewBindings.findChildViewById(rootView, id);
      if (closeDetails == null) {
        break missingId;
      }

      id = R.id.disclaimer_text;
      TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.fifa_logo;
      ImageView fifaLogo = ViewBindings.findChildViewById(rootView, id);
      if (fifaLogo == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentInfoDisclaimerBinding((ConstraintLayout) rootView, closeDetails,
          disclaimerText, fifaLogo);
    }
    // Converts the numeric id into its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
