/*
 * Stand-in for the data binding runtime's ViewDataBinding (androidx.databinding:databinding-runtime
 * is not served by Maven Central). It inflates a layout, finds the layout's generated *BindingImpl
 * by the layout's name, fills the bindings array from the binding_N / layout/<name>_N tags and the
 * Impl's id table, and runs executeBindings when a rebind is pending.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Constructor;

public abstract class ViewDataBinding implements ViewBinding {

  private static final String BINDING_TAG_PREFIX = "binding_";
  private static final String LAYOUT_TAG_PREFIX = "layout/";

  private final View mRoot;
  private final Handler mUIThreadHandler = new Handler(Looper.getMainLooper());
  private boolean mPendingRebind = false;

  private final Runnable mRebindRunnable = new Runnable() {
    @Override
    public void run() {
      synchronized (ViewDataBinding.this) {
        mPendingRebind = false;
      }
      executePendingBindings();
    }
  };

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mRoot = root;
  }

  /** Included layouts; the app's layouts include none, so this only has to exist. */
  protected static class IncludedLayouts {
  }

  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  public abstract boolean setVariable(int variableId, @Nullable Object value);

  public abstract void invalidateAll();

  public abstract boolean hasPendingBindings();

  protected abstract void executeBindings();

  /** Runs the pending bindings now, on the calling thread. */
  public void executePendingBindings() {
    if (hasPendingBindings()) {
      executeBindings();
    }
  }

  /** Schedules executePendingBindings on the main thread, once per batch of changes. */
  protected void requestRebind() {
    synchronized (this) {
      if (mPendingRebind) {
        return;
      }
      mPendingRebind = true;
    }
    mUIThreadHandler.post(mRebindRunnable);
  }

  /** No property callbacks can be registered with this stand-in, so there is nobody to tell. */
  public void notifyPropertyChanged(int fieldId) {
  }

  protected void setRootTag(View view) {
    view.setTag(this);
  }

  @NonNull
  @Override
  public View getRoot() {
    return mRoot;
  }

  protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater,
      int layoutId, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    View view = inflater.inflate(layoutId, parent, attachToParent);
    if (attachToParent) {
      view = parent.getChildAt(parent.getChildCount() - 1);
    }
    return bind(bindingComponent, view, layoutId);
  }

  /**
   * Builds the Impl of the given layout for a view inflated from it: layout "activity_exit" of
   * package p gives p.databinding.ActivityExitBindingImpl.
   */
  @SuppressWarnings("unchecked")
  protected static <T extends ViewDataBinding> T bind(Object bindingComponent, View root, int layoutId) {
    String name = root.getResources().getResourceEntryName(layoutId);
    String pkg = root.getResources().getResourcePackageName(layoutId);
    StringBuilder className = new StringBuilder(pkg).append(".databinding.");
    for (String part : name.split("_")) {
      if (!part.isEmpty()) {
        className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
      }
    }
    className.append("BindingImpl");
    try {
      Constructor<?> constructor = Class.forName(className.toString())
          .getConstructor(DataBindingComponent.class, View.class);
      return (T) constructor.newInstance((DataBindingComponent) bindingComponent, root);
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("No binding for layout " + name, e);
    }
  }

  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
      int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(root, bindings, viewsWithIds);
    return bindings;
  }

  private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds) {
    int index = -1;
    Object tag = view.getTag();
    if (tag instanceof String) {
      String tagText = (String) tag;
      if (tagText.startsWith(LAYOUT_TAG_PREFIX)) {
        index = Integer.parseInt(tagText.substring(tagText.lastIndexOf('_') + 1));
      } else if (tagText.startsWith(BINDING_TAG_PREFIX)) {
        index = Integer.parseInt(tagText.substring(BINDING_TAG_PREFIX.length()));
      }
    }
    if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
      index = viewsWithIds.get(view.getId(), -1);
    }
    if (index >= 0 && bindings[index] == null) {
      bindings[index] = view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        mapBindings(group.getChildAt(i), bindings, viewsWithIds);
      }
    }
  }
}
