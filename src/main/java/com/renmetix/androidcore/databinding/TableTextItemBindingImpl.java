/*
 * Binds a KeyValueTableItem to a row made of a ConstraintLayout root, a plain View used as an
 * error marker and two TextViews for title and value. It also writes user edits of the value
 * TextView back into the item. Setters and the three observed fields (title, value, error) only
 * set bits in mDirtyFlags and request a rebind, and executeBindings clears those bits and updates
 * the affected views. Table style colours and text styles are read once per item change, while the
 * text watcher is attached only on a full invalidation.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

@SuppressWarnings("unchecked")
public class TableTextItemBindingImpl extends TableTextItemBinding  {
	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds = null;
	/**
	 * Pending-change bits are 0x1 title, 0x2 value, 0x4 error, 0x8 item replaced and 0x10 full
	 * rebind. The value is -1 until the constructor's invalidateAll sets 0x10.
	 */
	private long mDirtyFlags = -1L;
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
	@NonNull
	private final android.view.View mboundView1;
	@NonNull
	private final android.widget.TextView mboundView2;
	@NonNull
	private final android.widget.TextView mboundView3;


	/**
	 * Two-way path: fires when the value TextView's text changes and stores the new string in
	 * item.value, dropping the edit if the item or its value observable is null. Storing it marks
	 * bit 0x2 through onChangeItemValue, which leads to a rebind of that same text.
	 */
	private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
		@Override
		public void onChange() {

			// mboundView3 is read only when the callback runs, after the constructor has assigned
			// it, even though this field initializer runs first.
			java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);

			com.renmetix.androidcore.engine.table.row.KeyValueTableItem item = mItem;
			androidx.databinding.ObservableField<java.lang.String> value = null;
			boolean itemJavaLangObjectNull = false;
			itemJavaLangObjectNull = (((item) != (null)));

			if (itemJavaLangObjectNull) {
				if (item != null) {
					value = item.getValue();
				}
				boolean valueJavaLangObjectNull = false;
				valueJavaLangObjectNull = (((value) != (null)));

				if (valueJavaLangObjectNull) {
					if (value != null) {
						value.set(callbackArg_0);
					}

				}

			}
		}
	};

	private TableTextItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings ) {
		// Three observable local fields: item.title (0), item.value (1) and item.error (2).
		super(bindingComponent, root, 3
				);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (android.view.View) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView2 = (android.widget.TextView) bindings[2];
		this.mboundView2.setTag(null);
		this.mboundView3 = (android.widget.TextView) bindings[3];
		this.mboundView3.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public TableTextItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Four mapped views: root (0), error marker View (1), title TextView (2) and value
		// TextView (3).
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x10 also gates the text-watcher setup, so only a full invalidation reattaches the
			// inverse-binding listener.
			mDirtyFlags = 0x10L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Only variable id 1 (the item) is accepted and any other id returns false; a wrong object
		// type for id 1 throws ClassCastException.
		if (1 == variableId) {
			setItem((com.renmetix.androidcore.engine.table.row.KeyValueTableItem) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setItem(@Nullable com.renmetix.androidcore.engine.table.row.KeyValueTableItem Item) {
		this.mItem = Item;
		synchronized(this) {
			// 0x8 is in every group mask except the 0x10-only watcher block, so a new item
			// rewrites the title, value, error marker and styles.
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeItemTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
			case 1 :
				return onChangeItemValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
			case 2 :
				return onChangeItemError((androidx.databinding.ObservableField<com.renmetix.androidcore.engine.table.TableItemError>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeItemTitle(androidx.databinding.ObservableField<java.lang.String> ItemTitle, int fieldId) {
		// Only fieldId 0, the whole-value change an ObservableField reports on set, marks the
		// title dirty.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeItemValue(androidx.databinding.ObservableField<java.lang.String> ItemValue, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeItemError(androidx.databinding.ObservableField<com.renmetix.androidcore.engine.table.TableItemError> ItemError, int fieldId) {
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
			// Copy and clear under the lock, so edits that arrive mid-pass set new bits and lead
			// to another pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		boolean ItemErrorJavaLangObjectNull = false;
		int ItemErrorJavaLangObjectNullViewGONEViewVISIBLE = 0;
		java.lang.String ItemValue = null;
		com.renmetix.androidcore.engine.styling.TextStyle TableTextStyle = null;
		int ItemTitleViewVISIBLEViewGONE = 0;
		com.renmetix.androidcore.engine.table.row.KeyValueTableItem Item = mItem;
		androidx.databinding.ObservableField<com.renmetix.androidcore.engine.table.TableItemError> ItemError = null;
		com.renmetix.androidcore.engine.table.TableItemError ItemErrorValue = null;
		boolean ItemTitleJavaLangObjectNull = false;
		androidx.databinding.ObservableField<java.lang.String> ItemValue1 = null;
		com.renmetix.androidcore.engine.styling.TextStyle TableRowTitleTextStyle = null;
		java.lang.String ItemTitle = null;
		int TableTextBackgroundColor = 0;
		androidx.databinding.ObservableField<java.lang.String> ItemTitle1 = null;
		com.renmetix.androidcore.engine.table.Table Table = null;
		com.renmetix.androidcore.engine.table.TableStyle TableStyle = null;

		if ((dirtyFlags & 0x1fL) != 0) {


			// 0x19 = title | item | all. Example: setting item.title to null makes ItemTitle null,
			// so the title TextView gets null text and is hidden with GONE.
			if ((dirtyFlags & 0x19L) != 0) {
				if (Item != null) {
					// read item.title
					ItemTitle1 = Item.getTitle();
				}
				updateRegistration(0, ItemTitle1);


				if (ItemTitle1 != null) {
					// read item.title.get()
					ItemTitle = ItemTitle1.get();
				}


				// read item.title.get() != null
				ItemTitleJavaLangObjectNull = (ItemTitle) != (null);
				if((dirtyFlags & 0x19L) != 0) {
					if(ItemTitleJavaLangObjectNull) {
							dirtyFlags |= 0x40L;
					}
					else {
							dirtyFlags |= 0x20L;
					}
				}


					// read item.title.get() != null ? View.VISIBLE : View.GONE
					ItemTitleViewVISIBLEViewGONE = ((ItemTitleJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
			}
			if ((dirtyFlags & 0x1aL) != 0) {
				if (Item != null) {
					// read item.value
					ItemValue1 = Item.getValue();
				}
				updateRegistration(1, ItemValue1);


				if (ItemValue1 != null) {
					// read item.value.get()
					ItemValue = ItemValue1.get();
				}
			}
			// Style values are not observed, so they refresh only on a new item or a full
			// invalidation; a null item, table or style leaves colour 0 and null text styles.
			if ((dirtyFlags & 0x18L) != 0) {



					if (Item != null) {
						// read item.table
						Table = Item.getTable();
					}


					if (Table != null) {
						// read item.table.style
						TableStyle = Table.getStyle();
					}


					if (TableStyle != null) {
						// read item.table.style.rowTitleTextStyle
						TableRowTitleTextStyle = TableStyle.getRowTitleTextStyle();
						// read item.table.style.textBackgroundColor
						TableTextBackgroundColor = TableStyle.getTextBackgroundColor();
						// read item.table.style.bodyTextStyle
						TableTextStyle = TableStyle.getBodyTextStyle();
					}
			}
			// 0x1c = error | item | all. Any non-null TableItemError shows the marker View, while
			// a null error or a null item hides it with GONE.
			if ((dirtyFlags & 0x1cL) != 0) {
				if (Item != null) {
					// read item.error
					ItemError = Item.getError();
				}
				updateRegistration(2, ItemError);


				if (ItemError != null) {
						// read item.error.get()
						ItemErrorValue = ItemError.get();
				}
				ItemErrorJavaLangObjectNull = (ItemErrorValue) != (null);
				if((dirtyFlags & 0x1cL) != 0) {
					if(ItemErrorJavaLangObjectNull) {
							dirtyFlags |= 0x100L;
					}
					else {
							dirtyFlags |= 0x80L;
					}
				}


					// read item.error.get() != null ? View.VISIBLE : View.GONE
					ItemErrorJavaLangObjectNullViewGONEViewVISIBLE = ((ItemErrorJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
			}
		}
		// batch finished
		if ((dirtyFlags & 0x18L) != 0) {

			androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(TableTextBackgroundColor));
			// The title and value TextViews take different styles: the row-title style and the
			// table's body style.
			com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.mboundView2, TableRowTitleTextStyle);
			com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.mboundView3, TableTextStyle);
		}
		if ((dirtyFlags & 0x1cL) != 0) {

			this.mboundView1.setVisibility(ItemErrorJavaLangObjectNullViewGONEViewVISIBLE);
		}
		if ((dirtyFlags & 0x19L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ItemTitle);
			this.mboundView2.setVisibility(ItemTitleViewVISIBLEViewGONE);
		}
		if ((dirtyFlags & 0x1aL) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ItemValue);
		}
		// Runs only on full invalidation, attaching the listener that carries user edits back to
		// item.value; the three other watcher callbacks are passed null.
		if ((dirtyFlags & 0x10L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
		}
	}
}
