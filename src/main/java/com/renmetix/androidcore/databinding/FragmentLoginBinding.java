/*
 * Gives typed access to the login screen's skip button and video view, and holds the
 * LoginViewModel the screen is bound to. The inflate method builds the binding from fragment_login
 * through ViewDataBinding.inflateInternal with the default binding component, and bind attaches
 * one to a view that is already inflated. A generated subclass implements setModel, and getModel
 * reads back the stored mModel.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.welcome.LoginViewModel;

/**
 * Typed access to the views of R.layout.fragment_login plus the bound LoginViewModel.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button skipLoginButton;

  @NonNull
  public final VideoView videoView;

  /**
   * Null until the subclass's setModel stores a model; getModel returns it unchanged.
   */
  @Bindable
  protected LoginViewModel mModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the view arguments are stored in the
   * declared order.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button skipLoginButton, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.skipLoginButton = skipLoginButton;
    this.videoView = videoView;
  }

  public LoginViewModel getModel() {
    return mModel;
  }

  public abstract void setModel(@Nullable LoginViewModel model);

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login,
        root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    // The cast expects the view's layout to be fragment_login.
    return (FragmentLoginBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_login);
  }
}
