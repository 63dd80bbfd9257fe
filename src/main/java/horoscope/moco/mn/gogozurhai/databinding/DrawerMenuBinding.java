/*
 * Binds the drawer_menu layout's views to typed public fields, exposing collapse buttons, icons,
 * item containers and menu item views. The static id table gives each of 28 views a slot from 1 to
 * 28. The constructor has mapBindings fill a 29-entry array, with slot 0 as the root
 * NestedScrollView, before casting each entry into its field. The layout declares no variables or
 * observed fields, so the dirty flag only records whether a full invalidation is waiting, and
 * executing bindings just clears it. ActivityMainBinding holds one of these for its include and
 * calls invalidateAll, hasPendingBindings and execution on it, while the static inflate and bind
 * factories build instances after checking the drawer_menu root tag.
 */
package horoscope.moco.mn.gogozurhai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import horoscope.moco.mn.gogozurhai.R;
import horoscope.moco.mn.gogozurhai.customviews.DrawerMenuItemView;

public class DrawerMenuBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts, so mapBindings has no include slots to
     * fill.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Each resource id maps to its slot in the bindings array, and a view whose id has no entry
     * here gets no slot. A new entry needs a unique slot below the size passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    public final DrawerMenuItemView ajilMergejilMenuItem;
    public final DrawerMenuItemView amjiltButeelMenuItem;
    public final LinearLayout easternHoroscopeMenuCollapseButton;
    public final DrawerMenuItemView easternUnuudurMenuItem;
    public final DrawerMenuItemView emegteiMenuItem;
    public final DrawerMenuItemView eregteiMenuItem;
    public final DrawerMenuItemView eruulMendMenuItem;
    public final DrawerMenuItemView hairDurlalBaGerleltMenuItem;
    public final DrawerMenuItemView hairDurlalMenuItem;
    public final DrawerMenuItemView jilBaOrdMenuItem;
    public final DrawerMenuItemView jiliinBelgeTemdegMenuItem;
    public final DrawerMenuItemView jiliinUnguMenuItem;
    public final DrawerMenuItemView mahbodMenuItem;
    /**
     * Bit 0 is the only flag this binding sets itself. The -1 given at construction makes the
     * first pass see every bit set.
     */
    private long mDirtyFlags;
    /**
     * The root NestedScrollView held in slot 0; it has no public field.
     */
    private final NestedScrollView mboundView0;
    public final ImageView menuEasternCollapseIcon;
    public final LinearLayout menuEasternLinearContainer;
    public final LinearLayout menuOtherLinearContainer;
    public final ImageView menuWesternCollapseIcon;
    public final LinearLayout menuWesternLinearContainer;
    public final DrawerMenuItemView nuhurlulMenuItem;
    public final DrawerMenuItemView ordniiZohitsolMenuItem;
    public final DrawerMenuItemView otherBirthdayMenuItem;
    public final DrawerMenuItemView otherHelpMenuItem;
    public final TextView test;
    public final TextView test2;
    public final LinearLayout westernHoroscopeMenuCollapseButton;
    public final DrawerMenuItemView westernUnuudurMenuItem;
    public final DrawerMenuItemView yurunhiiShinjMenuItem;
    public final DrawerMenuItemView zanBaidalMenuItem;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.western_horoscope_menu_collapse_button, 1);
        sViewsWithIds.put(R.id.test, 2);
        sViewsWithIds.put(R.id.menu_western_collapse_icon, 3);
        sViewsWithIds.put(R.id.menu_western_linear_container, 4);
        sViewsWithIds.put(R.id.western_unuudur_menu_item, 5);
        sViewsWithIds.put(R.id.zan_baidal_menu_item, 6);
        sViewsWithIds.put(R.id.amjilt_buteel_menu_item, 7);
        sViewsWithIds.put(R.id.eruul_mend_menu_item, 8);
        sViewsWithIds.put(R.id.ajil_mergejil_menu_item, 9);
        sViewsWithIds.put(R.id.hair_durlal_menu_item, 10);
        sViewsWithIds.put(R.id.eregtei_menu_item, 11);
        sViewsWithIds.put(R.id.emegtei_menu_item, 12);
        sViewsWithIds.put(R.id.ordnii_zohitsol_menu_item, 13);
        sViewsWithIds.put(R.id.mahbod_menu_item, 14);
        sViewsWithIds.put(R.id.eastern_horoscope_menu_collapse_button, 15);
        sViewsWithIds.put(R.id.test2, 16);
        sViewsWithIds.put(R.id.menu_eastern_collapse_icon, 17);
        sViewsWithIds.put(R.id.menu_eastern_linear_container, 18);
        sViewsWithIds.put(R.id.eastern_unuudur_menu_item, 19);
        sViewsWithIds.put(R.id.jiliin_ungu_menu_item, 20);
        sViewsWithIds.put(R.id.yurunhii_shinj_menu_item, 21);
        sViewsWithIds.put(R.id.jil_ba_ord_menu_item, 22);
        sViewsWithIds.put(R.id.hair_durlal_ba_gerlelt_menu_item, 23);
        sViewsWithIds.put(R.id.jiliin_belge_temdeg_menu_item, 24);
        sViewsWithIds.put(R.id.nuhurlul_menu_item, 25);
        sViewsWithIds.put(R.id.menu_other_linear_container, 26);
        sViewsWithIds.put(R.id.other_birthday_menu_item, 27);
        sViewsWithIds.put(R.id.other_help_menu_item, 28);
    }

    public DrawerMenuBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, matching onFieldChange, which never reports a change.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 29 covers the root slot 0 plus the 28 id-mapped slots. Giving a view a slot number above
        // 28 would need a larger count here.
        Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.ajilMergejilMenuItem = (DrawerMenuItemView) bindings[9];
        this.amjiltButeelMenuItem = (DrawerMenuItemView) bindings[7];
        this.easternHoroscopeMenuCollapseButton = (LinearLayout) bindings[15];
        this.easternUnuudurMenuItem = (DrawerMenuItemView) bindings[19];
        this.emegteiMenuItem = (DrawerMenuItemView) bindings[12];
        this.eregteiMenuItem = (DrawerMenuItemView) bindings[11];
        this.eruulMendMenuItem = (DrawerMenuItemView) bindings[8];
        this.hairDurlalBaGerleltMenuItem = (DrawerMenuItemView) bindings[23];
        this.hairDurlalMenuItem = (DrawerMenuItemView) bindings[10];
        this.jilBaOrdMenuItem = (DrawerMenuItemView) bindings[22];
        this.jiliinBelgeTemdegMenuItem = (DrawerMenuItemView) bindings[24];
        this.jiliinUnguMenuItem = (DrawerMenuItemView) bindings[20];
        this.mahbodMenuItem = (DrawerMenuItemView) bindings[14];
        // Slot 0 is the root, which mapBindings fills from the layout tag rather than from the id
        // table.
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clearing the tag removes the binding marker from the root after mapping.
        this.mboundView0.setTag(null);
        this.menuEasternCollapseIcon = (ImageView) bindings[17];
        this.menuEasternLinearContainer = (LinearLayout) bindings[18];
        this.menuOtherLinearContainer = (LinearLayout) bindings[26];
        this.menuWesternCollapseIcon = (ImageView) bindings[3];
        this.menuWesternLinearContainer = (LinearLayout) bindings[4];
        this.nuhurlulMenuItem = (DrawerMenuItemView) bindings[25];
        this.ordniiZohitsolMenuItem = (DrawerMenuItemView) bindings[13];
        this.otherBirthdayMenuItem = (DrawerMenuItemView) bindings[27];
        this.otherHelpMenuItem = (DrawerMenuItemView) bindings[28];
        this.test = (TextView) bindings[2];
        this.test2 = (TextView) bindings[16];
        this.westernHoroscopeMenuCollapseButton = (LinearLayout) bindings[1];
        this.westernUnuudurMenuItem = (DrawerMenuItemView) bindings[5];
        this.yurunhiiShinjMenuItem = (DrawerMenuItemView) bindings[21];
        this.zanBaidalMenuItem = (DrawerMenuItemView) bindings[6];
        // Stores this binding on the root view, so the binding can be found from the view
        // afterwards.
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind right after construction.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used, so invalidation sets the whole flag word to 1.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        // The read shares the lock with executeBindings, so it sees either the flags before the
        // reset or the cleared value, never a partial update.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared for drawer_menu, so any variable id is refused.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to mark dirty.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting under the lock is all this pass does, since there are no
        // expressions to evaluate. This is the work ActivityMainBinding reaches through
        // executeBindingsOn.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static DrawerMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DrawerMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding created for it, cast to this
        // type.
        return (DrawerMenuBinding) DataBindingUtil.inflate(inflater, R.layout.drawer_menu, root, attachToRoot, bindingComponent);
    }

    public static DrawerMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DrawerMenuBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the root to bind so the tag check applies.
        return bind(inflater.inflate(R.layout.drawer_menu, null, false), bindingComponent);
    }

    public static DrawerMenuBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DrawerMenuBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not inflated from drawer_menu, or one with a null tag, fails this check and
        // throws a RuntimeException that reports the tag found.
        if ("layout/drawer_menu_0".equals(view.getTag())) {
            return new DrawerMenuBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
