/*
 * Third ad page in the chain, set up like the two before it. It inflates activity_spam_c, binds
 * back and next, starts entry animations and gives its ad containers to AdsManager.showNatives.
 * Back closes the screen after a zoom on the button. Next, after the same zoom, opens
 * ActivitySeparatorB and so leaves the chain of ad pages. Fade transitions are attached through
 * the finish and startActivity overrides, so every close and launch fades.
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

public class ActivitySpamC extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Allows drawing beyond the system bar areas; the next call hides the navigation bar until
        // a swipe briefly shows it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Set before the init calls so their id lookups find the views.
        setContentView(R.layout.activity_spam_c);
        _init_actions();
        _init_anim();
        _init_adsManager();
        // Last step, applied to the decor root once the layout and other setup are done.
        AppConfig._overrideFonts(getApplicationContext(),getWindow().getDecorView().getRootView());
    }


    /**
     * Gathers the page's ad containers by id and hands them over; their content is chosen by the
     * ads manager.
     */
    private void _init_adsManager() {
        final RelativeLayout relativeLayoutHook = findViewById(R.id.layout);
        final FrameLayout adPlaceHolder = findViewById(R.id.fl_adplaceholder);
        final LinearLayout buttonLayoutHook = findViewById(R.id.btns);

        final NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);


        // The ads manager receives the ad slots, the loader and the button row. The activity is
        // passed twice, as the context and as the activity.
        AdsManager.showNatives(this,
                adPlaceHolder,
                relativeLayoutHook,
                nativeAdLayout,
                this,
                findViewById(R.id.loader),
                buttonLayoutHook);
    }


    private void _init_actions() {
        // The finish call is deferred to the zoom's end callback, so the press animation is seen
        // first.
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

                        // Runs through the finish override and its exit fade.
                        finish();


                }
            });
            v.startAnimation(an);

        });


        // The launch waits for the zoom to end.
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
                    // Leaves the ad pages for ActivitySeparatorB; this screen is not finished, so
                    // back returns to it.
                    final Intent intent = new Intent(getApplicationContext(), ActivitySeparatorB.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                }
            });
            v.startAnimation(ani);


        });




    }


    /**
     * Starts all entry animations at once on creation. Four views slide up (decor shape, title,
     * subtitle, ad box) and three use zin (back, second subtitle, next), each with its own loaded
     * Animation.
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
     * Exit fade is set here for every close, from the back button or the system back key.
     */
    @Override
    public void finish() {

        super.finish();

        // Called right after super.finish, which is when overridePendingTransition applies to the
        // close.
        overridePendingTransitionExit();
    }

    /**
     * Includes the launch of ActivitySeparatorB, so it fades in.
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

        // The new screen fades in as this one fades out.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Overrides the pending Activity transition by performing the "Exit" animation.
     */
    protected void overridePendingTransitionExit() {

        // fade_out is used for both sides of the transition.
        overridePendingTransition(R.anim.fade_out, R.anim.fade_out);
    }


    /**
     * System back key; the exit fade follows the default handling.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();

        overridePendingTransitionExit();
    }
}
