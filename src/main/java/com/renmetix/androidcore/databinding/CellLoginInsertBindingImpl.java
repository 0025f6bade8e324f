/*
 * Binds a LoginInsertCellItem and a LoginInsertCellStyle onto a login cell made of a title, a
 * body, a login button and a register button. Each setter ORs a bit into a dirty mask and requests
 * a rebind. executeBindings later takes and clears that mask, reads only the getters the dirty
 * bits need, and pushes the values to the views through the project's binding helpers. Bit 0x1
 * drives item state (visibility, click listeners, button texts), bit 0x2 drives style state
 * (colors, paddings, text styles, icon), and the title and body text depend on both. Two reusable
 * listener objects forward clicks to whichever item was bound last.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.android.DataBindingPropertiesKt;
import com.renmetix.androidcore.engine.inserts.login.LoginInsert;
import com.renmetix.androidcore.engine.inserts.login.LoginInsertCellItem;
import com.renmetix.androidcore.engine.inserts.login.LoginInsertCellStyle;
import com.renmetix.androidcore.engine.styling.Icon;
import com.renmetix.androidcore.engine.styling.Spacing;
import com.renmetix.androidcore.engine.styling.SpacingProperty;
import com.renmetix.androidcore.engine.styling.TextStyle;

public class CellLoginInsertBindingImpl extends CellLoginInsertBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The buttons container has no binding expressions, so it is registered by id here to give
        // it slot 5 in the array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonsContainer, 5);
    }
    // views
    @NonNull
    private final Button registerButton;
    @NonNull
    private final Button loginButton;
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private OnClickListenerImpl loginClickListener;
    @Nullable
    private OnClickListenerImpl1 registerClickListener;

    private long mDirtyFlags = -1L;

    public CellLoginInsertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's six views into an array whose slots 0 to 5 the private
        // constructor casts to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CellLoginInsertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[1]
            );
        // Tags are cleared once each view has been captured into a field, so the views don't keep
        // them after lookup.
        this.bodyView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.registerButton = (Button) bindings[3];
        this.registerButton.setTag(null);
        this.loginButton = (Button) bindings[4];
        this.loginButton.setTag(null);
        this.titleView.setTag(null);
        // Ties this binding to the root view so that a later bind on that view can find this
        // instance.
        setRootTag(root);
        // Forces a full first pass, so with no item or style set the views still get the defaults:
        // null text, false visibility and color 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is outside the item (0x1) and style (0x2) bits but is part of every mask
                // tested in executeBindings (0x5, 0x6, 0x7), so it makes every group run: for
                // example 0x4 & 0x5 = 0x4, which is nonzero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings to query, so pending work means only that some dirty bit
            // is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the item and id 6 is the style. Any other id returns false so the caller knows
        // this layout lacks that variable. A value of the wrong type fails the cast with a
        // ClassCastException.
        if (1 == variableId) {
            setItem((LoginInsertCellItem) variable);
        }
        else if (6 == variableId) {
            setStyle((LoginInsertCellStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable LoginInsertCellItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's item property, then schedules executeBindings; the
        // field itself is written outside the lock.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable LoginInsertCellStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and reset under the lock, so a setter called during this pass adds
        // its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginInsertCellItem item = mItem;
        LoginInsertCellStyle style = mStyle;
        OnClickListenerImpl itemOnClickListener = null;
        OnClickListenerImpl1 itemOnRegisterClickListener = null;
        String itemBody = null;
        String itemTitle = null;
        LoginInsert itemInsert = null;
        String itemInsertLoginButtonText = null;
        String itemInsertRegisterButtonText = null;
        boolean itemShowRegisterButton = false;
        boolean itemCanShowTitle = false;
        boolean itemCanShowBody = false;
        boolean styleLowerCaseTitle = false;
        boolean styleLowerCaseBody = false;
        boolean styleUpperCaseBody = false;
        boolean styleUpperCaseTitle = false;
        Spacing styleSpacing = null;
        int styleTextBackgroundColor = 0;
        Icon styleLoginButtonIcon = null;
        TextStyle styleBodyTextStyle = null;
        TextStyle styleTitleTextStyle = null;
        int styleLightTextColor = 0;
        int styleThemeColor = 0;
        float paddingLeft = 0f;
        float paddingTop = 0f;
        float paddingRight = 0f;
        float paddingBottom = 0f;
        // For example, after only setStyle the mask is 0x2. This outer block runs, the 0x5 block
        // is skipped, and the 0x6 block runs. Only the style views and the two text bindings
        // update, and item views keep what they had.
        if ((dirtyFlags & 0x7L) != 0) {
            if (item != null) {
                itemBody = item.getBody();
                itemTitle = item.getTitle();
            }
            // Case flags are read whenever either bit is dirty, because the text bindings at the
            // end combine item text with these style flags.
            if (style != null) {
                styleLowerCaseTitle = style.getLowerCaseTitle();
                styleLowerCaseBody = style.getLowerCaseBody();
                styleUpperCaseBody = style.getUpperCaseBody();
                styleUpperCaseTitle = style.getUpperCaseTitle();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    itemShowRegisterButton = item.getShowRegisterButton();
                    itemCanShowTitle = item.getCanShowTitle();
                    itemCanShowBody = item.getCanShowBody();
                    // Each listener object is created once and reused across passes. setValue
                    // receives a non-null item here, so it returns the listener; when item is null
                    // the locals stay null and the buttons get no listener.
                    itemOnClickListener = ((loginClickListener == null) ? (loginClickListener = new OnClickListenerImpl()) : loginClickListener).setValue(item);
                    itemInsert = item.getInsert();
                    itemOnRegisterClickListener = ((registerClickListener == null) ? (registerClickListener = new OnClickListenerImpl1()) : registerClickListener).setValue(item);
                }
                // itemInsert stays null when item is null, so both button texts are bound as null.
                if (itemInsert != null) {
                    itemInsertLoginButtonText = itemInsert.getLoginButtonText();
                    itemInsertRegisterButtonText = itemInsert.getRegisterButtonText();
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (style != null) {
                    styleSpacing = style.getSpacing();
                    styleTextBackgroundColor = style.getTextBackgroundColor();
                    styleLoginButtonIcon = style.getLoginButtonIcon();
                    styleBodyTextStyle = style.getBodyTextStyle();
                    styleLightTextColor = style.getLightTextColor();
                    styleThemeColor = style.getThemeColor();
                    styleTitleTextStyle = style.getTitleTextStyle();
                }
                // Without a Spacing all four paddings stay at 0f.
                if (styleSpacing != null) {
                    paddingBottom = styleSpacing.value(SpacingProperty.CELL_PADDING_BOTTOM);
                    paddingLeft = styleSpacing.value(SpacingProperty.CELL_PADDING_LEFT);
                    paddingTop = styleSpacing.value(SpacingProperty.CELL_PADDING_TOP);
                    paddingRight = styleSpacing.value(SpacingProperty.CELL_PADDING_RIGHT);
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            DataBindingPropertiesKt.bindShow(this.bodyView, itemCanShowBody);
            DataBindingPropertiesKt.bindOnClick(this.registerButton, itemOnRegisterClickListener);
            TextViewBindingAdapter.setText(this.registerButton, itemInsertRegisterButtonText);
            DataBindingPropertiesKt.bindShow(this.registerButton, itemShowRegisterButton);
            DataBindingPropertiesKt.bindOnClick(this.loginButton, itemOnClickListener);
            TextViewBindingAdapter.setText(this.loginButton, itemInsertLoginButtonText);
            DataBindingPropertiesKt.bindShow(this.titleView, itemCanShowTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            DataBindingPropertiesKt.bind(this.bodyView, styleBodyTextStyle);
            // With no style the color is 0, which gives a transparent ColorDrawable background.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(styleTextBackgroundColor));
            DataBindingPropertiesKt.bindPaddings(this.rootLayout, paddingLeft, paddingTop, paddingRight, paddingBottom);
            // The register text uses the light color and the login text uses the theme color. The
            // tints below cross these: register is tinted with the theme color and login with the
            // light color.
            this.registerButton.setTextColor(styleLightTextColor);
            this.loginButton.setTextColor(styleThemeColor);
            DataBindingPropertiesKt.bindIcon(this.loginButton, styleLoginButtonIcon, null, styleThemeColor);
            DataBindingPropertiesKt.bind(this.titleView, styleTitleTextStyle);
            // setBackgroundTintList exists only from API 21, so on older devices the buttons keep
            // their untinted backgrounds.
            if (getBuildSdkInt() >= 21) {
                // api target 21

                this.registerButton.setBackgroundTintList(Converters.convertColorToColorStateList(styleThemeColor));
                this.loginButton.setBackgroundTintList(Converters.convertColorToColorStateList(styleLightTextColor));
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Text is bound whenever either side changes, since it needs the item string and the
            // style's case flags together.
            DataBindingPropertiesKt.bindText(this.bodyView, itemBody, styleUpperCaseBody, styleLowerCaseBody);
            DataBindingPropertiesKt.bindText(this.titleView, itemTitle, styleUpperCaseTitle, styleLowerCaseTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private LoginInsertCellItem value;
        /**
         * Returns this so the call can be passed straight to bindOnClick, or null when there is no
         * item, which leaves the button with no listener.
         */
        public OnClickListenerImpl setValue(LoginInsertCellItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls onClick on the item stored by the last setValue.
            value.onClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private LoginInsertCellItem value;
        public OnClickListenerImpl1 setValue(LoginInsertCellItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Sends register taps to onRegisterClick on the item stored by the last setValue.
            value.onRegisterClick(arg0);
        }
    }
}
