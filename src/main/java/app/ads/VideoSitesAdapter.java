/*
 * Shows the names from one string array as a grid of rows. A tap opens the URL at the same index
 * of a second array in a new browser tab through BrowserFragment.loadUrl.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Downloader.VideoDownloader.MainActivity;
import com.Downloader.VideoDownloader.R;

/**
 * The home screen's grid of video sites; a tap opens the site in a browser tab.
 */
public class VideoSitesAdapter extends RecyclerView.Adapter {

    public final MainActivity activity;
    /**
     * Paired with urls index for index; the item count comes from names, so urls needs at least as
     * many entries.
     */
    public final String[] names;
    public final String[] urls;

    public VideoSitesAdapter(MainActivity activity) {
        this.activity = activity;
        names = activity.getResources().getStringArray(R.array.video_site_names);
        urls = activity.getResources().getStringArray(R.array.video_site_urls);
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TextView name = holder.itemView.findViewById(R.id.siteName);
        name.setText(names[position]);
        // The listener captures the position at bind time; a rebound row gets a new listener with
        // its new position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.browserFragment.loadUrl(urls[position]);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_video_site, parent, false)) {
        };
    }
}
