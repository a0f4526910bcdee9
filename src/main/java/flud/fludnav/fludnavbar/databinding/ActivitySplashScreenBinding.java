/*
 * Wraps the splash screen layout: a RelativeLayout root and its required splashMainContent
 * LinearLayout. bind is the only path to the private constructor, so both fields are set only
 * after the lookup succeeds.
 */
package flud.fludnav.fludnavbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import flud.fludnav.fludnavbar.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout splashMainContent;

  private ActivitySplashScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout splashMainContent) {
    this.rootView = rootView;
    this.splashMainContent = splashMainContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that root is its own top view. Attaching is done by
    // hand afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    int id;
    // If splashMainContent is missing, id still holds its id, and getResourceName turns that into
    // the name shown in the NullPointerException message.
    missingId: {
      id = R.id.splash_main_content;
      LinearLayout splashMainContent = rootView.findViewById(id);
      if (splashMainContent == null) {
        break missingId;
      }

      return new ActivitySplashScreenBinding((RelativeLayout) rootView, splashMainContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
