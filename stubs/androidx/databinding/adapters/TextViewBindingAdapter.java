/*
 * Stand-in for the data binding runtime's TextViewBindingAdapter (androidx.databinding:
 * databinding-adapters is not served by Maven Central): the text setter that binding classes call.
 */
package androidx.databinding.adapters;

import android.widget.TextView;

public class TextViewBindingAdapter {

  public static void setText(TextView view, CharSequence text) {
    // Setting the same text again would move the cursor and re-run text watchers, so it is skipped.
    CharSequence oldText = view.getText();
    if (text == oldText || (text == null && oldText.length() == 0)) {
      return;
    }
    if (text != null && text.toString().contentEquals(oldText)) {
      return;
    }
    view.setText(text);
  }
}
