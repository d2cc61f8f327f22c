/*
 * Shows the separator screen, whose back button plays a zoom animation on itself and then closes
 * the screen. Every close goes through the overridden finish, which swaps in a fade-out
 * transition, and the window's text views get the asset font.
 */
package evdanex.gbgjuplonoxgwwn.simplyguitarbyjoytunesguide;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

import evdanex.gbgjuplonoxgwwn.simplyguitarbyjoytunesguide.controllers.AppConfig;

public class ActivitySeparatorA extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_separator);
        findViewById(R.id.back).setOnClickListener((v) -> {
            final Animation an = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
            an.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // finish is called only after the zoom ends, so the tap feedback is visible
                    // before the screen leaves.
                    finish();
                }
            });
            v.startAnimation(an);
        });
        AppConfig._overrideFonts(getApplicationContext(), getWindow().getDecorView().getRootView());
    }

    /**
     * Overriding finish makes every path that closes the activity use fade_out for both the
     * entering and the leaving screen. That covers the back button above and any other caller of
     * finish.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_out, R.anim.fade_out);
    }
}
