/*
 * Gives typed access to the privacy policy layout's root, toolbar, banner placement, WebView and
 * title text. inflate always inflates without attaching, adds the root to parent itself when
 * asked, then hands the root to bind. bind checks the four views in a fixed order and builds the
 * instance only when all of them are found.
 */
package flud.fludnav.fludnavbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import flud.fludnav.fludnavbar.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar MainToolBar;

  @NonNull
  public final LinearLayout banneradsPlacement;

  @NonNull
  public final WebView privacypolicyweb;

  @NonNull
  public final TextView toolTitleText;

  private ActivityPrivacyPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar MainToolBar, @NonNull LinearLayout banneradsPlacement,
      @NonNull WebView privacypolicyweb, @NonNull TextView toolTitleText) {
    this.rootView = rootView;
    this.MainToolBar = MainToolBar;
    this.banneradsPlacement = banneradsPlacement;
    this.privacypolicyweb = privacypolicyweb;
    this.toolTitleText = toolTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // parent, which bind needs. Passing true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so on the first null the break leaves id naming
    // that view, and later views are not searched. For example, a layout without privacypolicyweb
    // fails after the toolbar and banner checks pass, and the message carries that id's resource
    // name.
    missingId: {
      id = R.id.MainToolBar;
      Toolbar MainToolBar = rootView.findViewById(id);
      if (MainToolBar == null) {
        break missingId;
      }

      id = R.id.bannerads_placement;
      LinearLayout banneradsPlacement = rootView.findViewById(id);
      if (banneradsPlacement == null) {
        break missingId;
      }

      id = R.id.privacypolicyweb;
      WebView privacypolicyweb = rootView.findViewById(id);
      if (privacypolicyweb == null) {
        break missingId;
      }

      id = R.id.tool_title_text;
      TextView toolTitleText = rootView.findViewById(id);
      if (toolTitleText == null) {
        break missingId;
      }

      return new ActivityPrivacyPolicyBinding((RelativeLayout) rootView, MainToolBar,
          banneradsPlacement, privacypolicyweb, toolTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
