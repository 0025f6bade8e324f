/*
 * Declares the quiz insert cell's binding: it exposes the button, dismiss icon, cell layout and
 * title view of cell_quiz_insert, keeps a QuizCellItem and a FormCellStyle for an implementation
 * to bind, and offers static inflate and bind factories. Every inflate overload ends in
 * inflateInternal with this layout id, and the shorter ones supply DataBindingUtil's default
 * component.
 */
package com.renmetix.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;

public abstract class CellQuizInsertBinding extends androidx.databinding.ViewDataBinding {

    /**
     * All four views are final, marked non-null and assigned once by the constructor from the
     * implementation's mapped view array.
     */
    @NonNull
    public final android.widget.Button button;
    @NonNull
    public final android.widget.ImageView dismissIconView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout surveyCellLayout;
    @NonNull
    public final android.widget.TextView titleTextView;
    /**
     * Written only through the implementation's setters; the getters below return whatever was
     * last set, which may be null.
     */
    @Bindable
    protected com.renmetix.androidcore.engine.inserts.forms.QuizCellItem mItem;
    @Bindable
    protected com.renmetix.androidcore.engine.inserts.forms.FormCellStyle mStyle;

    /**
     * _localFieldCount tells the base class how many observable slots the implementation
     * registers.
     */
    protected CellQuizInsertBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.Button button,
        android.widget.ImageView dismissIconView,
        androidx.constraintlayout.widget.ConstraintLayout surveyCellLayout,
        android.widget.TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.dismissIconView = dismissIconView;
        this.surveyCellLayout = surveyCellLayout;
        this.titleTextView = titleTextView;
    }
    /**
     * Abstract so the implementation can record its dirty bits before requesting a rebind.
     */
    public abstract void setItem(@Nullable com.renmetix.androidcore.engine.inserts.forms.QuizCellItem Item);
    public abstract void setStyle(@Nullable com.renmetix.androidcore.engine.inserts.forms.FormCellStyle Style);

    public com.renmetix.androidcore.engine.inserts.forms.QuizCellItem getItem() {
        return mItem;
    }

    public com.renmetix.androidcore.engine.inserts.forms.FormCellStyle getStyle() {
        return mStyle;
    }

    @NonNull
    public static CellQuizInsertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null root is allowed, in which case attachToRoot has no parent to attach to.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
  @NonNull
  @Deprecated
  public static CellQuizInsertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CellQuizInsertBinding>inflateInternal(inflater, R.layout.cell_quiz_insert, root, attachToRoot, component);
    }
    @NonNull
    public static CellQuizInsertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
  @NonNull
  @Deprecated
  public static CellQuizInsertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CellQuizInsertBinding>inflateInternal(inflater, R.layout.cell_quiz_insert, null, false, component);
    }
    @NonNull
    public static CellQuizInsertBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
  @Deprecated
  public static CellQuizInsertBinding bind(@NonNull View view, @Nullable Object component) {
        // bind returns the binding already tied to the view or creates one for this layout id; the
        // cast holds only if the view came from cell_quiz_insert.
        return (CellQuizInsertBinding)bind(component, view, R.layout.cell_quiz_insert);
    }
}
