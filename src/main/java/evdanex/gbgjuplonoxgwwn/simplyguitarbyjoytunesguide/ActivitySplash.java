/*
 * Splash screen that initialises the ads manager, shows a square wave progress view and runs a
 * background countdown. The countdown drains the view from 100 toward 0 in steps of one every 50
 * ms, then opens ActivityMenu and finishes. The worker thread changes the shared progressStatus
 * field and posts updates to the main thread through handler. onStop interrupts the thread and
 * onRestart starts a new one that carries on from the current value.
 */
package evdanex.gbgjuplonoxgwwn.simplyguitarbyjoytunesguide;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import me.itangqi.waveloadingview.WaveLoadingView;

import evdanex.gbgjuplonoxgwwn.simplyguitarbyjoytunesguide.controllers.AdsManager;
import evdanex.gbgjuplonoxgwwn.simplyguitarbyjoytunesguide.controllers.AppConfig;

public class ActivitySplash extends AppCompatActivity {

    /**
     * Created during construction on the main thread, so posted runnables run on the UI thread,
     * where the wave view can be touched.
     */
    private Handler handler = new Handler();
    private WaveLoadingView mWaveLoadingView;
    /**
     * Not reset when the countdown restarts, so a restarted thread continues from the value left
     * behind.
     */
    private int progressStatus = 100;
    private Thread countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.activity_splash);
        AdsManager.initialiseAll(this);
        _init_actions();
        AppConfig._overrideFonts(getApplicationContext(), getWindow().getDecorView().getRootView());
    }

    private void _init_actions() {

        mWaveLoadingView = findViewById(R.id.waveLoadingView);
        mWaveLoadingView.setShapeType(WaveLoadingView.ShapeType.SQUARE);
        mWaveLoadingView.setAmplitudeRatio(25);
        mWaveLoadingView.setWaveColor(getResources().getColor(R.color.mainColor));
        mWaveLoadingView.setAnimDuration(500);
        mWaveLoadingView.startAnimation();

        // init splash screen action
        countdown = new Thread(new Runnable() {
            @Override
            public void run() {
                // Update the progress status

                while (progressStatus > 0) {
                    if (progressStatus < 2) {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            // An interrupt from onStop ends up here or at the later sleep;
                            // returning ends the thread without opening the menu.
                            return;
                        }


                        final Intent i = new Intent(getApplicationContext(), ActivityMenu.class);
                        startActivity(i);
                        finish();
                    }
                    progressStatus -= 1;

                    // The runnable reads progressStatus when it runs, not when posted, so the view
                    // shows the field's value at that moment.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {

                            mWaveLoadingView.setProgressValue(progressStatus);
                        }
                    });
                    try {
                        // Sleep for 50 milliseconds.
                        //Just to display the progress slowly
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        });
        countdown.start(); // Start the operation
    }

    /**
     * The countdown stops while the splash is hidden or rotated, so the menu opens once and only in
     * front; coming back resumes it.
     */
    @Override
    protected void onStop() {
        super.onStop();
        countdown.interrupt();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reconfigures the wave view and starts a fresh thread. If the old one stopped at 40, the
        // new one counts down from 40.
        _init_actions();
    }

    /**
     * Empty body, so the back key does nothing on the splash.
     */
    @Override
    public void onBackPressed() {

    }


}
