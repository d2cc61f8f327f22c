/*
 * Shows one full-screen ad page in a chain of such screens. On creation it inflates its layout,
 * wires the back and next buttons, starts entry animations and hands the ad containers to
 * AdsManager.showNatives. Back plays a zoom on the pressed button and then closes the screen. Next
 * plays the same zoom and then opens ActivitySpamB. The finish and startActivity overrides attach
 * fade transitions, so each close or launch from this screen fades, whichever path triggers it.
 */
package evdanex.gbgjuplonoxgwwn.simplyguitarbyjoytunesguide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdLayout;

import evdanex.gbgjuplonoxgwwn.simplyguitarbyjoytunesguide.controllers.AdsManager;
import evdanex.gbgjuplonoxgwwn.simplyguitarbyjoytunesguide.controllers.AppConfig;

public class ActivitySpamA extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Lets the window draw into the status and navigation bar areas. The next line hides the
        // navigation bar, which in sticky immersive mode reappears only briefly after a swipe.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // The layout must be set before the init methods below, since each looks views up by id
        // and findViewById finds nothing before the content view exists.
        setContentView(R.layout.activity_spam_a);
        _init_actions();
        _init_anim();
        _init_adsManager();
        // Runs after the other setup steps and is given the root of the decor view, so the call
        // sees the whole inflated layout.
        AppConfig._overrideFonts(getApplicationContext(),getWindow().getDecorView().getRootView());
    }


    /**
     * Looks up the page's containers by id and passes them on; what gets shown in them is decided
     * by the ads manager.
     */
    private void _init_adsManager() {
        final RelativeLayout relativeLayoutHook = findViewById(R.id.layout);
        final FrameLayout adPlaceHolder = findViewById(R.id.fl_adplaceholder);
        final LinearLayout buttonLayoutHook = findViewById(R.id.btns);

        final NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);


        // The activity is passed twice, as the context and as the activity. The
        // loader view and the button row go along with the ad containers.
        AdsManager.showNatives(this,
                adPlaceHolder,
                relativeLayoutHook,
                nativeAdLayout,
                this,
                findViewById(R.id.loader),
                buttonLayoutHook);
    }

    private void _init_actions() {
        // The click is acted on only when the zoom ends, through onAnimationEnd, so the button
        // visibly reacts before the screen closes.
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
                    // Goes through the finish override below, which adds the exit fade.
                    finish();
                }
            });
            v.startAnimation(an);

        });


        // Same pattern as back: the zoom plays first and navigation waits for the end callback.
        findViewById(R.id.next).setOnClickListener((v) -> {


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
                    // This activity is not finished here, so it stays on the back stack and back
                    // from ActivitySpamB returns to it.
                    final Intent intent = new Intent(getApplicationContext(), ActivitySpamB.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                }
            });
            v.startAnimation(ani);


        });




    }


    /**
     * Starts every entry animation at once when the screen is created. The decor shape, title,
     * subtitle and ad box slide up, while back, the second subtitle and next use zin. Each view
     * gets its own Animation loaded from the resource.
     */
    private void _init_anim() {



        final Animation an_decor = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        final Animation an_title = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        final Animation an_subtitle = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        final Animation an_ads = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        final Animation an_back = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zin);
        final Animation an_subtitle2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zin);
        final Animation an_next = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zin);


        findViewById(R.id.shape_a).startAnimation(an_decor);
        findViewById(R.id.app_title).startAnimation(an_title);
        findViewById(R.id.app_subtitle).startAnimation(an_subtitle);
        findViewById(R.id.box_ads).startAnimation(an_ads);
        findViewById(R.id.back).startAnimation(an_back);
        findViewById(R.id.app_subtitle_2).startAnimation(an_subtitle2);
        findViewById(R.id.next).startAnimation(an_next);

    }


    /**
     * Both ways this screen closes, the back button's animation end and the system back key, pass
     * through here, so the exit fade is set in one place.
     */
    @Override
    public void finish() {

        super.finish();

        // overridePendingTransition takes effect only when called right after finish or
        // startActivity, hence this order.
        overridePendingTransitionExit();
    }

    /**
     * Also covers the launch from the next button, so the enter fade applies to it.
     */
    @Override
    public void startActivity(Intent intent) {

        super.startActivity(intent);

        overridePendingTransitionEnter();
    }


    /**
     * Overrides the pending Activity transition by performing the "Enter" animation.
     */
    protected void overridePendingTransitionEnter() {

        // The new screen fades in while this one fades out.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Overrides the pending Activity transition by performing the "Exit" animation.
     */
    protected void overridePendingTransitionExit() {

        // Uses fade_out for both sides, so the screen being returned to is also given the fade_out
        // resource.
        overridePendingTransition(R.anim.fade_out, R.anim.fade_out);
    }


    /**
     * Handles the system back key; the exit fade is applied after the default handling.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();

        overridePendingTransitionExit();
    }
}
