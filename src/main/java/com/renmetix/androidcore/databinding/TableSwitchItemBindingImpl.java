/*
 * Binds a SwitchTableItem to a layout made of a ConstraintLayout root and one SwitchMaterial. It
 * keeps the switch's text, checked state, enabled state, alpha, click handling, text styling and
 * thumb tint in step with the item and its table's style. Setters and observable callbacks only
 * set bits in mDirtyFlags and ask for a rebind. executeBindings later reads and clears those bits
 * and updates just the views whose inputs changed. Three observables on the item (enabled,
 * isSelected, title) are watched through local field ids 0 to 2, and item replacement and full
 * invalidation use bits 0x8 and 0x10.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

@SuppressWarnings("unchecked")
public class TableSwitchItemBindingImpl extends TableSwitchItemBinding  {
	/**
	 * Pending-change bits are 0x1 enabled, 0x2 isSelected, 0x4 title, 0x8 item replaced and 0x10
	 * full rebind. The value starts at -1 (all bits set) until invalidateAll in the constructor
	 * narrows it to 0x10.
	 */
	private long mDirtyFlags = -1L;
	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds = null;
	/**
	 * Cached click listener. It is created on the first bind with a non-null item and then reused,
	 * with setValue only swapping its target item.
	 */
	private TableSwitchItemBindingImpl.OnClickListenerImpl mItemOnClickAndroidViewViewOnClickListener;
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

	public TableSwitchItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Maps the layout's two views into the bindings array (root at index 0, switch at index 1)
		// before the private constructor runs.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	private TableSwitchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 3 is the number of observable local fields this binding watches: item.enabled,
		// item.isSelected and item.title.
		super(bindingComponent, root, 3
				, (com.google.android.material.switchmaterial.SwitchMaterial) bindings[1]
				);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		// Clearing the tags leaves the root and switch with no tag once they have been mapped;
		// setRootTag then ties the root view to this binding.
		this.mboundView0.setTag(null);
		this.switch1.setTag(null);
		setRootTag(root);
		// Marks everything dirty so the first executeBindings writes every view.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Setting only 0x10 is enough, because every group test in executeBindings includes
			// that bit, so every view is rewritten.
			mDirtyFlags = 0x10L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Any set bit, including the 0x10 of a fresh invalidateAll, means executeBindings
			// still has work to do.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Variable id 1 is the item. Any other id is rejected with false, and a value for id 1
		// that is not a SwitchTableItem throws ClassCastException.
		if (1 == variableId) {
			setItem((com.renmetix.androidcore.engine.table.row.SwitchTableItem) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setItem(@Nullable com.renmetix.androidcore.engine.table.row.SwitchTableItem Item) {
		this.mItem = Item;
		synchronized(this) {
			// Bit 0x8 is part of every group mask, so a new item rewrites all switch properties
			// and re-registers all three observables.
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeItemEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
			case 1 :
				return onChangeItemIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
			case 2 :
				return onChangeItemTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeItemEnabled(androidx.databinding.ObservableBoolean ItemEnabled, int fieldId) {
		// fieldId 0 is what ObservableBoolean and ObservableField report when their value is set,
		// so only a whole-value change marks bit 0x1. Returning true tells the base class a rebind
		// is needed.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeItemIsSelected(androidx.databinding.ObservableBoolean ItemIsSelected, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeItemTitle(androidx.databinding.ObservableField<java.lang.String> ItemTitle, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Copies and clears the flags under the lock. A change that arrives while views are
			// being written sets fresh bits and causes another pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		boolean ItemIsSelected = false;
		boolean ItemEnabled = false;
		float androidxDatabindingViewDataBindingSafeUnboxItemEnabledFloat35Float0 = 0.0f;
		int androidxDatabindingViewDataBindingSafeUnboxTableThemeColor = 0;
		com.renmetix.androidcore.engine.styling.TextStyle TableTextStyle = null;
		java.lang.String ItemTitle = null;
		com.renmetix.androidcore.engine.table.Table Table = null;
		com.renmetix.androidcore.engine.table.TableStyle TableStyle = null;
		android.view.View.OnClickListener androidxDatabindingViewDataBindingSafeUnboxTableOnClickItemOnClickAndroidViewViewOnClickListener = null;
		com.renmetix.androidcore.engine.table.row.SwitchTableItem Item = mItem;
		androidx.databinding.ObservableField<java.lang.String> ItemTitle1 = null;
		int TableTextBackgroundColor = 0;
		androidx.databinding.ObservableBoolean ItemIsSelected1 = null;
		androidx.databinding.ObservableBoolean ItemEnabled1 = null;

		// 0x1f covers all five input bits; when none is set, no item fields are read.
		if ((dirtyFlags & 0x1fL) != 0) {


			// 0x19 = enabled (0x1) | item (0x8) | all (0x10). Example: a new item sets 0x8, so
			// this block reads enabled, while a change to isSelected alone (0x2) skips it.
			if ((dirtyFlags & 0x19L) != 0) {
				if (Item != null) {
					// read item.enabled
					ItemEnabled1 = Item.getEnabled();
				}
				// Points local field 0 at the current enabled observable so its later changes
				// reach onChangeItemEnabled. With a null item the observable is null and enabled
				// stays false, so the switch is shown disabled at alpha 0.35.
				updateRegistration(0, ItemEnabled1);


				if (ItemEnabled1 != null) {
					// read item.enabled.get()
					ItemEnabled = ItemEnabled1.get();
				}
				if((dirtyFlags & 0x19L) != 0) {
					if(ItemEnabled) {
							dirtyFlags |= 0x40L;
					}
					else {
							dirtyFlags |= 0x20L;
					}
				}


				// read item.enabled.get() ? 1.0f : 0.35f
				androidxDatabindingViewDataBindingSafeUnboxItemEnabledFloat35Float0 = ((ItemEnabled) ? (1.0f) : (0.35f));
			}
			if ((dirtyFlags & 0x1aL) != 0) {
				if (Item != null) {
					// read item.isSelected
					ItemIsSelected1 = Item.isSelected();
				}
				updateRegistration(1, ItemIsSelected1);


				if (ItemIsSelected1 != null) {
					// read item.isSelected.get()
					ItemIsSelected = ItemIsSelected1.get();
				}
			}
			if ((dirtyFlags & 0x1cL) != 0) {
				if (Item != null) {
					// read item.title
					ItemTitle1 = Item.getTitle();
				}
				updateRegistration(2, ItemTitle1);


				if (ItemTitle1 != null) {
					// read item.title.get()
					ItemTitle = ItemTitle1.get();
				}
			}
			// The click target, table style colours and text style are not observed, so they are
			// re-read only when the item is replaced or everything is invalidated.
			if ((dirtyFlags & 0x18L) != 0) {



					// The listener is reused and just retargeted at this item; setValue returns it
					// because the item is non-null here.
					if (Item != null) {
						// read item.table
						Table = Item.getTable();
						// read item::onClick
						androidxDatabindingViewDataBindingSafeUnboxTableOnClickItemOnClickAndroidViewViewOnClickListener = (((mItemOnClickAndroidViewViewOnClickListener == null) ? (mItemOnClickAndroidViewViewOnClickListener = new TableSwitchItemBindingImpl.OnClickListenerImpl()) : mItemOnClickAndroidViewViewOnClickListener).setValue(Item));
					}


					if (Table != null) {
						// read item.table.style
						TableStyle = Table.getStyle();
					}


					// With a null item, table or style, the colours stay 0 and the text style
					// stays null. The root then gets a ColorDrawable of colour 0 and the thumb
					// tint is passed 0.
					if (TableStyle != null) {
						// read item.table.style.themeColor
						androidxDatabindingViewDataBindingSafeUnboxTableThemeColor = TableStyle.getThemeColor();
						// read item.table.style.textBackgroundColor
						TableTextBackgroundColor = TableStyle.getTextBackgroundColor();
						// read item.table.style.bodyTextStyle
						TableTextStyle = TableStyle.getBodyTextStyle();
					}
			}
		}
		// batch finished
		if ((dirtyFlags & 0x18L) != 0) {

			androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(TableTextBackgroundColor));
			com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.switch1, androidxDatabindingViewDataBindingSafeUnboxTableOnClickItemOnClickAndroidViewViewOnClickListener);
			com.renmetix.androidcore.android.DataBindingPropertiesKt.bindTextStyling(this.switch1, TableTextStyle);
			com.renmetix.androidcore.android.DataBindingPropertiesKt.bindThumbTint(this.switch1, androidxDatabindingViewDataBindingSafeUnboxTableThemeColor);
		}
		if ((dirtyFlags & 0x19L) != 0) {

			// View.setAlpha exists from API 11, so older builds skip the fade and only get
			// setEnabled.
			if (getBuildSdkInt() >= 11) {

					this.switch1.setAlpha(androidxDatabindingViewDataBindingSafeUnboxItemEnabledFloat35Float0);
			}
			this.switch1.setEnabled(ItemEnabled);
		}
		if ((dirtyFlags & 0x1aL) != 0) {

			androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switch1, ItemIsSelected);
		}
		if ((dirtyFlags & 0x1cL) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.switch1, ItemTitle);
		}
	}
	// Listener Stub Implementations
	public static class OnClickListenerImpl implements android.view.View.OnClickListener{
		private com.renmetix.androidcore.engine.table.row.SwitchTableItem value;
		/**
		 * Returns null for a null item so no listener is bound for it; otherwise returns this for
		 * chaining.
		 */
		public OnClickListenerImpl setValue(com.renmetix.androidcore.engine.table.row.SwitchTableItem value) {
			this.value = value;
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) {
			// Forwards the click to the bound item; value is non-null whenever setValue handed
			// this listener out.
			this.value.onClick(arg0);
		}
	}
}
