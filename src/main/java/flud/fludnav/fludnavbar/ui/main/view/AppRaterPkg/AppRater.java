package flud.fludnav.fludnavbar.ui.main.view.AppRaterPkg;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import flud.fludnav.fludnavbar.util.OnSingleClickListener;

/**
 * Rate dialog: rate now opens the store page of the package, the other two choices just close it.
 */
public class AppRater {

    public static void showRateDialog(final Context mContext, int layout, int noThanksId, int remindMeId,
                                      int rateNowId, String packageName, boolean cancelable, int theme) {
        // -1 means the default dialog theme.
        final Dialog dialog = theme == -1 ? new Dialog(mContext) : new Dialog(mContext, theme);
        View view = LayoutInflater.from(mContext).inflate(layout, null);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);

        // An empty name rates the calling app itself.
        final String pkg = packageName == null || packageName.isEmpty() ? mContext.getPackageName() : packageName;

        view.findViewById(rateNowId).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                try {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
                } catch (ActivityNotFoundException e) {
                    // No store app installed: open the store page in a browser.
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
                }
                dialog.dismiss();
            }
        });
        view.findViewById(remindMeId).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(noThanksId).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
