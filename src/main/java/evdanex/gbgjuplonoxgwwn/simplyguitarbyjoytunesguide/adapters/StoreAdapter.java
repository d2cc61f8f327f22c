/*
 * Binds a list of store rows to RecyclerView items, each showing a name, a type and a logo loaded
 * over the network. Tapping a row opens that row's link with an ACTION_VIEW intent. Logo requests
 * go through one Volley queue shared by every adapter instance, and each adapter keeps its own
 * small bitmap cache keyed by image URL.
 */
package evdanex.gbgjuplonoxgwwn.simplyguitarbyjoytunesguide.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;

import java.util.List;

import evdanex.gbgjuplonoxgwwn.simplyguitarbyjoytunesguide.R;
import evdanex.gbgjuplonoxgwwn.simplyguitarbyjoytunesguide.items.StoreData;

public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.Holder> {

    private final Context context;
    private final List<StoreData> rows;
    private final ImageLoader imageLoader;
    /**
     * Static, so it is created once and reused by later adapters. It is built from the application
     * context, so it does not hold on to any one activity.
     */
    private static RequestQueue queue;

    public StoreAdapter(Context context, List<StoreData> rows) {
        this.context = context;
        this.rows = rows;
        // sizeOf is not overridden, so the limit counts entries rather than bytes. At most 20
        // bitmaps are kept per adapter, and the least recently used is evicted first.
        final LruCache<String, Bitmap> cache = new LruCache<>(20);
        if (queue == null) queue = Volley.newRequestQueue(context.getApplicationContext());
        imageLoader = new ImageLoader(queue, new ImageLoader.ImageCache() {
            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_store, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final StoreData data = rows.get(position);
        holder.name.setText(data.getSubjectName());
        holder.type.setText(data.getType());
        // NetworkImageView asks the loader, which checks the cache through getBitmap before
        // requesting the URL and stores the result with putBitmap.
        holder.logo.setImageUrl(data.getImage(), imageLoader);
        // The listener captures this position's data. When the holder is recycled and bound again,
        // the listener is replaced, so a tap always opens the row currently shown.
        holder.itemView.setOnClickListener((v) ->
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getLink()))));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * Caches the three child views once per inflated item, so binding does not search the layout
     * again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView name, type;
        final NetworkImageView logo;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            type = itemView.findViewById(R.id.type);
            logo = itemView.findViewById(R.id.logo);
        }
    }
}
