/*
 * Binds the rateus_layout resource, a LinearLayout root with three LinearLayout children found by
 * the ids nothanks, rate_now and remindme and exposed as public fields. Both inflate overloads end
 * in bind. It looks the children up in that order and builds the holder only if all three exist.
 * Otherwise it throws and names the first id that was missing.
 */
package flud.fludnav.fludnavbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import flud.fludnav.fludnavbar.R;

public final class RateusLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout nothanks;

  @NonNull
  public final LinearLayout rateNow;

  @NonNull
  public final LinearLayout remindme;

  private RateusLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout nothanks,
      @NonNull LinearLayout rateNow, @NonNull LinearLayout remindme) {
    this.rootView = rootView;
    this.nothanks = nothanks;
    this.rateNow = rateNow;
    this.remindme = remindme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rateus_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateusLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. For
    // example, if nothanks is found but rate_now is not, id equals R.id.rate_now and the message
    // names that resource.
    missingId: {
      id = R.id.nothanks;
      LinearLayout nothanks = rootView.findViewById(id);
      if (nothanks == null) {
        break missingId;
      }

      id = R.id.rate_now;
      LinearLayout rateNow = rootView.findViewById(id);
      if (rateNow == null) {
        break missingId;
      }

      id = R.id.remindme;
      LinearLayout remindme = rootView.findViewById(id);
      if (remindme == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new RateusLayoutBinding((LinearLayout) rootView, nothanks, rateNow, remindme);
    }
    // getResourceName gives the id in package:type/entry form, which is appended to the fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
