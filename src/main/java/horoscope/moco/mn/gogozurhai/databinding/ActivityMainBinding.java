/*
 * Binds the activity_main layout to typed view references and nests a DrawerMenuBinding for the
 * included drawer_menu layout. Static tables give each view a slot in an 11-entry array, which the
 * constructor fills through mapBindings and then casts into the public final fields. Dirty flags
 * tie the two bindings together. Invalidation and pending checks pass through to the drawer menu,
 * a change it reports marks this binding dirty, and executing bindings clears the flags and runs
 * the drawer menu's bindings. The static inflate and bind factories create instances and require
 * the root view to carry the activity_main tag.
 */
package horoscope.moco.mn.gogozurhai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import horoscope.moco.mn.gogozurhai.R;
import horoscope.moco.mn.gogozurhai.customviews.SimpleCursorWheelLayout;

public class ActivityMainBinding extends ViewDataBinding {
    /**
     * Tells mapBindings that the view in slot 1 (the DrawerLayout) holds an include of
     * drawer_menu, whose binding goes in slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of plain views to their slots in the bindings array. Slots 3 to 10 come
     * from here, while slots 0 to 2 come from the layout tags and the include.
     */
    private static final SparseIntArray sViewsWithIds;
    public final SimpleCursorWheelLayout cursorWheelLayout;
    public final DrawerLayout drawerLayout;
    public final DrawerMenuBinding drawerMenu;
    public final FrameLayout horoscopeFragment;
    public final FloatingActionButton horoscopeSwitchButton;
    public final FloatingActionButton horoscopeSwitchButtonOther;
    public final LinearLayout linearlayout;
    /**
     * Bit 0 marks a change reported by the drawer menu binding and bit 1 marks a full
     * invalidation. Starting at -1 sets every bit, so the first pass counts as dirty.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public final Toolbar myToolbar;
    public final TextView toolbarTitle;
    public final FrameLayout wheelGroup;

    static {
        // 11 is the slot count: the root at 0, the DrawerLayout at 1, the include at 2, and the
        // eight id-mapped views at 3 to 10.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"drawer_menu"}, new int[]{2}, new int[]{R.layout.drawer_menu});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearlayout, 3);
        sViewsWithIds.put(R.id.my_toolbar, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(R.id.horoscope_fragment, 6);
        sViewsWithIds.put(R.id.wheel_group, 7);
        sViewsWithIds.put(R.id.cursor_wheel_layout, 8);
        sViewsWithIds.put(R.id.horoscope_switch_button, 9);
        sViewsWithIds.put(R.id.horoscope_switch_button_other, 10);
    }

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, id 0, which onFieldChange routes to the drawer
        // menu binding.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.cursorWheelLayout = (SimpleCursorWheelLayout) bindings[8];
        this.drawerLayout = (DrawerLayout) bindings[1];
        // Clearing the tag removes the binding marker from the view once it has been mapped.
        this.drawerLayout.setTag(null);
        this.drawerMenu = (DrawerMenuBinding) bindings[2];
        // Links the nested binding to this one as its container, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.drawerMenu);
        this.horoscopeFragment = (FrameLayout) bindings[6];
        this.horoscopeSwitchButton = (FloatingActionButton) bindings[9];
        this.horoscopeSwitchButtonOther = (FloatingActionButton) bindings[10];
        this.linearlayout = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myToolbar = (Toolbar) bindings[4];
        this.toolbarTitle = (TextView) bindings[5];
        this.wheelGroup = (FrameLayout) bindings[7];
        // Stores this binding on the root view, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1, then invalidates the nested binding too, so both rebind on the next
            // pass.
            this.mDirtyFlags = 2;
        }
        this.drawerMenu.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included drawer menu also counts, even when this binding's own flags
        // are clear.
        if (this.drawerMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is rejected with false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDrawerMenu((DrawerMenuBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeDrawerMenu(DrawerMenuBinding DrawerMenu, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Sets bit 0 and returns true so the framework schedules a rebind. Other field
                    // ids are ignored.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are read and reset under the lock, so a change arriving after this point stays
            // set for the next pass.
            this.mDirtyFlags = 0;
        }
        // This binding has no expressions of its own; its work here is to run the drawer menu's
        // pending bindings.
        executeBindingsOn(this.drawerMenu);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment and goes through bind, so the tag check below
        // applies.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }

    public static ActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag "layout/activity_main_0" marks a root view inflated from activity_main. Any
        // other tag, including null, throws a RuntimeException naming the tag found.
        if ("layout/activity_main_0".equals(view.getTag())) {
            return new ActivityMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
