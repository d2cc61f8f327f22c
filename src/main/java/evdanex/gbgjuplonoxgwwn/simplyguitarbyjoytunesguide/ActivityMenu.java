/*
 * Builds the main menu screen, where each of two buttons plays a zoom animation on itself and
 * opens its target screen only once that animation ends. After the buttons are wired, the asset
 * font is applied across the whole window.
 */
package evdanex.gbgjuplonoxgwwn.simplyguitarbyjoytunesguide;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

import evdanex.gbgjuplonoxgwwn.simplyguitarbyjoytunesguide.controllers.AppConfig;

public class ActivityMenu extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        _init_action(R.id.ads, ActivitySpamA.class);
        _init_action(R.id.store, ActivityStore.class);
        // This runs after setContentView so that the inflated views exist. Views added to the
        // window later are not restyled.
        AppConfig._overrideFonts(getApplicationContext(), getWindow().getDecorView().getRootView());
    }

    /**
     * The target activity is started from onAnimationEnd, not from the click itself. A tap
     * therefore shows the full zoom_in before the fade transition to the next screen begins.
     */
    private void _init_action(int id, final Class<?> screen) {
        findViewById(id).setOnClickListener((v) -> {
            final Animation ani = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
            ani.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The application context only names the target component; startActivity is
                    // the activity's own method, so the new screen joins this task.
                    startActivity(new Intent(getApplicationContext(), screen));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            });
            v.startAnimation(ani);
        });
    }
}
