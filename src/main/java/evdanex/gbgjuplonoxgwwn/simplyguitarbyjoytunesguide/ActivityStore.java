/*
 * Shows a one-column list of store entries fetched as JSON from AppConfig.storeData with Volley.
 * onCreate wires the back and next buttons, then builds an empty list, its StoreAdapter and the
 * RecyclerView before queuing a GET request. The response callback appends rows to that same list
 * and notifies the adapter. The success and error paths both hide the progress bar. Next opens
 * ActivitySeparatorA and back closes the screen, each after a zoom on the pressed button, with
 * fades from the finish and startActivity overrides.
 */
package evdanex.gbgjuplonoxgwwn.simplyguitarbyjoytunesguide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import evdanex.gbgjuplonoxgwwn.simplyguitarbyjoytunesguide.adapters.StoreAdapter;
import evdanex.gbgjuplonoxgwwn.simplyguitarbyjoytunesguide.controllers.AppConfig;
import evdanex.gbgjuplonoxgwwn.simplyguitarbyjoytunesguide.items.StoreData;

public class ActivityStore extends AppCompatActivity {


    private StoreAdapter adapterStore;

    RecyclerView recyclerView;

    /**
     * The list given to the adapter; the response callback appends to it in place and then calls
     * notifyDataSetChanged.
     */
    private List<StoreData> rowsStore;

    private JSONArray jsonArray_p;
    private JSONObject jsonObject_p;

    /**
     * Loop index of the response callback; as a field it keeps its last value after the loop.
     */
    private int i = 0;
    /**
     * With limit_p it fixes which indices of the result array are read: 0 to 29 with these values.
     */
    private int start_p = 0;
    private int limit_p = 30;
    /**
     * Static, so it outlives any single activity instance; it is created lazily in _init_store.
     */
    private static RequestQueue requestQueue;


    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.activity_store);
        _init_actions();
        _init_store();
        AppConfig._overrideFonts(getApplicationContext(),getWindow().getDecorView().getRootView());
    }


    /**
     * Needs the content view in place for its id lookups. The request is asynchronous, so this
     * returns before any rows exist and the progress bar stays visible until a callback runs.
     */
    private void _init_store() {

        //set rows
        rowsStore = new ArrayList<>();


        // adapter setup
        adapterStore = new StoreAdapter(ActivityStore.this, rowsStore);// Context, List<Data>

        //recyclerView
        // recycler list innit
        recyclerView = findViewById(R.id.recyclerView);
        // Span count 1 makes the grid a single vertical column.
        GridLayoutManager lLayout = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(lLayout);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapterStore);


        // Update HTTP JSON
        // store data
        JsonObjectRequest storeRequest = new JsonObjectRequest(
                Request.Method.GET,
                AppConfig.storeData,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try
                        {
                            // A missing "result" key makes getJSONArray throw JSONException, which
                            // the catch absorbs, leaving the list empty.
                            jsonArray_p = response.getJSONArray("result");
                            // Reads fixed indices 0 to 29. If the array holds, say, 12 entries,
                            // getJSONObject(12) throws JSONException; the loop stops and the 12
                            // rows already added remain.
                            for (i = start_p; i < limit_p; i++) {
                                jsonObject_p = jsonArray_p.getJSONObject(i);

                                StoreData ds = new StoreData();
                                // optString does not throw on a missing key, so an absent field
                                // does not end the loop.
                                ds.setSubjectName(jsonObject_p.optString("name"));
                                ds.setImage(jsonObject_p.optString("logo"));
                                ds.setLink(jsonObject_p.optString("link"));
                                ds.setType(jsonObject_p.optString("type"));
                                rowsStore.add(ds);

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Sits after the try/catch so the list refreshes even when parsing stopped
                        // part way.
                        adapterStore.notifyDataSetChanged();


                        // Reached on full and partial parses alike.
                        findViewById(R.id.progressBar).setVisibility(View.GONE);


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {


                        // On a network or HTTP error the list stays empty and only the spinner is
                        // removed.
                        findViewById(R.id.progressBar).setVisibility(View.GONE);

                    }
                }
        );


        // One request queue serves every opening of the store.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(getApplicationContext());
        // Volley delivers both callbacks on the main thread, which is why they can touch the list
        // and views directly.
        requestQueue.add(storeRequest);

    }




    private void _init_actions() {
        // Closing is deferred to the zoom's end callback.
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

                        finish();


                }
            });
            v.startAnimation(an);

        });


        // Navigation waits for the zoom to finish.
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
                    // This screen is not finished, so back from ActivitySeparatorA returns here.
                    final Intent intent = new Intent(getApplicationContext(), ActivitySeparatorA.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                }
            });
            v.startAnimation(ani);


        });




    }


    /**
     * Both closing paths, the back button and the system back key, reach this override, which adds
     * the exit fade.
     */
    @Override
    public void finish() {

        super.finish();

        // Must follow super.finish to affect this close.
        overridePendingTransitionExit();
    }

    /**
     * Also catches the launch from next, so it fades in.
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

        // Incoming screen fades in while this one fades out.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Overrides the pending Activity transition by performing the "Exit" animation.
     */
    protected void overridePendingTransitionExit() {

        // fade_out is used for both the returning screen and this one.
        overridePendingTransition(R.anim.fade_out, R.anim.fade_out);
    }


    /**
     * System back key; the exit fade is applied after the default handling.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
        overridePendingTransitionExit();
    }

}
