/*
 * Shows one static help page. newInstance attaches an empty argument bundle, and onCreateView
 * inflates layout_help_five without attaching it to the container. The inflated view and its
 * context are kept in fields.
 */
package flud.fludnav.fludnavbar.ui.main.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import flud.fludnav.fludnavbar.R;

public class FifthFragment extends Fragment {

  Context context;
  View view;

  public static FifthFragment newInstance() {
    Bundle bundle = new Bundle();
    FifthFragment fragment = new FifthFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    view = inflater.inflate(R.layout.layout_help_five, container, false);
    // context is taken from the inflated view, so it stays null until onCreateView has run.
    context = view.getContext();

    return view;
  }
}
