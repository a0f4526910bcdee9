/*
 * Demo screen that hides the navigation bar and hosts a layout containing a CornerStretchView. Two
 * listeners are attached to that view: one that shows the action and slot as a toast, and one for
 * touch parameters that does nothing. The action type is compared with the view's constants, and
 * any value other than main or cancel is treated as secondary.
 */
package flud.fludnav.fludnavbar.ui.main.view;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import flud.fludnav.fludnavbar.databinding.ActivityMainBinding;
import flud.fludnav.fludnavbar.ui.main.view.custom.CornerStretchView;

/**
 * Hosts the corner stretch view and reports each stretch action with its slot as a toast.
 */
public class MainActivity extends AppCompatActivity  {

    private ActivityMainBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system UI flags are applied to the decor view before the layout is inflated.
        fullScreenCall();
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        initActivity();
    }

    public void fullScreenCall() {
        // This branch covers API levels 12 to 18 and only hides the navigation bar, which the
        // system shows again on the first touch. At level 11 or lower neither branch runs.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            // Sticky immersive mode keeps the bar hidden; a swipe shows it briefly and it then
            // hides again without the app doing anything.
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    private void initActivity(){
        // The stretch listener receives each completed action together with the slot it was made
        // in.
        binding.stretchCustomView.setOnViewStretchedListener(stretchListener());
        // The view calls this on every touch; it resizes itself, and the demo has no window to update.
        binding.stretchCustomView.setOnViewStretchedParamTouchListener(new CornerStretchView.ChangeTouchParams() {
            @Override
            public void isTouchable(boolean bool) {
            }
        });
    }

    private CornerStretchView.StretchViewActions stretchListener(){
        return new CornerStretchView.StretchViewActions() {
            @Override
            public void singleAction(int actionType, int selectedSlot) {
                // For example, a main action in slot 2 shows "MainAction >>>2".
                if (actionType== CornerStretchView.CornerStretchViewConstants.MAIN_ACTION_VALUE){
                    Toast.makeText(MainActivity.this, "MainAction >>>" + selectedSlot, Toast.LENGTH_SHORT).show();
                }else if (actionType == CornerStretchView.CornerStretchViewConstants.CANCEL_ACTION_VALUE){
                    Toast.makeText(MainActivity.this, "CancelAction >>>" + selectedSlot, Toast.LENGTH_SHORT).show();
                }else {
                    // This is the fallback for every action type that is neither main nor cancel.
                    Toast.makeText(MainActivity.this, "SecondaryAction >>>" + selectedSlot, Toast.LENGTH_SHORT).show();
                }
            }
        };
    }
}
