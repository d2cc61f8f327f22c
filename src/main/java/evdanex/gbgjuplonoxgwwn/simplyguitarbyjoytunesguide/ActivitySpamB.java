/*
 * Second ad page in the chain, built the same way as the first. It inflates activity_spam_b, wires
 * back and next, plays entry animations and passes its ad containers, loader and button row to
 * AdsManager.showNatives. Back zooms the button and then closes the screen. Next zooms it and then
 * opens ActivitySpamC. Overrides of finish and startActivity add fade transitions to each close
 * and launch.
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

public class ActivitySpamB extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Lets content extend under the system bars; the following line hides the navigation bar
        // in sticky immersive mode.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Must come before the init calls, which all find views by id in this layout.
        setContentView(R.layout.activity_spam_b);
        _init_actions();
        _init_anim();
        _init_adsManager();

        // Called last, on the decor view's root, so the full view tree is in place when the fonts
        // call walks it.
        AppConfig._overrideFonts(getApplicationContext(),getWindow().getDecorView().getRootView());
    }


    /**
     * Collects the page's ad slots and button row by id; how they are filled is up to the ads
     * manager.
     */
    private void _init_adsManager() {
        final RelativeLayout relativeLayoutHook = findViewById(R.id.layout);
        final FrameLayout adPlaceHolder = findViewById(R.id.fl_adplaceholder);
        final LinearLayout buttonLayoutHook = findViewById(R.id.btns);

        final NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);


        // Hands the ad containers, the loader and the button row to the ads manager. The activity
        // goes in both as the context and as the activity.
        AdsManager.showNatives(this,
                adPlaceHolder,
                relativeLayoutHook,
                nativeAdLayout,
                this,
                findViewById(R.id.loader),
                buttonLayoutHook);
    }

    private void _init_actions() {
        // Closing waits for the zoom's end callback rather than happening on the tap itself.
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

                        // Passes through the finish override, which sets the exit fade.
                        finish();






                }
            });
            v.startAnimation(an);

        });


        // Navigation happens only in onAnimationEnd, after the zoom has played.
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
                    // The next page of the chain. This screen stays on the back stack, since it is
                    // not finished here.
                    final Intent intent = new Intent(getApplicationContext(), ActivitySpamC.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                }
            });
            v.startAnimation(ani);


        });




    }


    /**
     * Runs all seven entry animations together in onCreate: slide_up for the decor shape, title,
     * subtitle and ad box, zin for back, the second subtitle and next. Each view is given a
     * separately loaded Animation.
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
     * Single place where the exit fade is attached, whether closing came from the back button or
     * the system back key.
     */
    @Override
    public void finish() {

        super.finish();

        // Must follow super.finish for the transition to apply to this close.
        overridePendingTransitionExit();
    }

    /**
     * Catches the launch from the next button as well, so every start from this screen fades in.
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

        // Incoming screen fades in, this one fades out.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Overrides the pending Activity transition by performing the "Exit" animation.
     */
    protected void overridePendingTransitionExit() {

        // Both the returning screen and this one get fade_out.
        overridePendingTransition(R.anim.fade_out, R.anim.fade_out);
    }


    /**
     * System back key; after the default handling the exit fade is applied.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        overridePendingTransitionExit();
    }
}
