/*
 * Binds the accessibility permission setup layout to typed fields. inflate builds the view tree
 * from the layout resource and hands it to bind, which looks up the two required text views by id
 * and wraps them together with the root. The root must be a RelativeLayout, and a missing child
 * makes bind throw rather than return a partial binding.
 */
package flud.fludnav.fludnavbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import flud.fludnav.fludnavbar.R;

public final class ActivityAccessiblityPermssionSetUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accessibilityServiceBtn;

  @NonNull
  public final TextView subText;

  private ActivityAccessiblityPermssionSetUpBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accessibilityServiceBtn, @NonNull TextView subText) {
    this.rootView = rootView;
    this.accessibilityServiceBtn = accessibilityServiceBtn;
    this.subText = subText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccessiblityPermssionSetUpBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccessiblityPermssionSetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and then added by hand, so parent still
    // supplies layout parameters. When attachToParent is true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.activity_accessiblity_permssion_set_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccessiblityPermssionSetUpBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before checking the result. A break out of this block therefore
    // leaves id holding the first missing view, which the code after the block turns into a
    // resource name.
    missingId: {
      id = R.id.accessibility_service_btn;
      TextView accessibilityServiceBtn = rootView.findViewById(id);
      if (accessibilityServiceBtn == null) {
        break missingId;
      }

      id = R.id.sub_text;
      TextView subText = rootView.findViewById(id);
      if (subText == null) {
        break missingId;
      }

      return new ActivityAccessiblityPermssionSetUpBinding((RelativeLayout) rootView,
          accessibilityServiceBtn, subText);
    }
    // Example: if sub_text is absent, id holds R.id.sub_text and the thrown message ends with that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
