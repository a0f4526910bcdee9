/*
 * Holds typed references to the main activity layout: its root RelativeLayout and a required
 * CornerStretchView. Both inflate overloads end in bind, which looks the view up by id and throws
 * if it is absent. Because the constructor is private, every instance holds both references.
 */
package flud.fludnav.fludnavbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import flud.fludnav.fludnavbar.R;
import flud.fludnav.fludnavbar.ui.main.view.custom.CornerStretchView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CornerStretchView stretchCustomView;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull CornerStretchView stretchCustomView) {
    this.rootView = rootView;
    this.stretchCustomView = stretchCustomView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block exits early when the lookup fails, leaving id set to the missing view's id,
   * whose resource name then goes into the exception. rootView must itself be a RelativeLayout, or
   * the cast throws ClassCastException.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.stretch_custom_view;
      CornerStretchView stretchCustomView = rootView.findViewById(id);
      if (stretchCustomView == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, stretchCustomView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
