/*
 * Shows Song items in a RecyclerView and narrows them by title through a Filter. Two lists are
 * kept: allSongs is the full source, while filteredSongs is what the adapter counts and binds. The
 * filter builds a new list off the UI thread, and publishResults swaps it in and redraws. The
 * adapter subscribes to the default EventBus on construction and unsubscribes when detached from
 * its RecyclerView, refreshing a row when a like or unlike event names a song currently shown.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import com.jalmevex.nehasongs.R;
import com.jalmevex.nehasongs.videolisting.adapter.ListItemViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FilterableVideoAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Both fields start as the same list instance; filteredSongs is only reassigned here, never
     * modified in place.
     */
    List<Song> allSongs, filteredSongs;
    ListItemViewHolder.VideoActionListener listener;

    public FilterableVideoAdapter(List<Song> songs, ListItemViewHolder.VideoActionListener listener) {
        this.allSongs = songs;
        this.filteredSongs = songs;
        this.listener = listener;
        // Paired with the unregister in onDetachedFromRecyclerView.
        EventBus.getDefault().register(this);
    }

    public ListItemViewHolder createItemViewHolder(ViewGroup parent, int type) {
        View v = LayoutInflater.from(parent.getContext())
                               .inflate(R.layout.list_item, parent, false);
        return new ListItemViewHolder(v);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveRxEvent (KeyValue event) {
        // The song is looked up in filteredSongs because those are the positions the RecyclerView
        // shows; a song that is filtered out gives -1, and no row is refreshed.
        if (event.key == "videoLike" || event.key == "videoUnlike") {
            Song song = (Song) event.value;
            int index = this.filteredSongs.indexOf(song);
            if (index >= 0) notifyItemChanged(index);
        }
    }

    public void bindItem(ListItemViewHolder holder, int position) {
        // position indexes filteredSongs, the same list getItemCount reports on.
        holder.bind(position, filteredSongs.get(position));
        holder.setListener(listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ListItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getItemCount() {
        return filteredSongs.size();
    }

    @Override
    public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    // Matching is a case-insensitive substring test on the title: the query "lo"
                    // keeps "Hello" and "Lonely" but drops "Rain".
                    String filter = charSequence.toString();
                    // An empty query returns allSongs itself rather than a copy, so the two fields
                    // end up pointing at the same object again.
                    List<Song> filtered = allSongs;
                    if (!filter.isEmpty()) {
                        filtered = new ArrayList<Song>();
                        for (Song song : allSongs)
                            if (song.title.toLowerCase().contains(filter.toLowerCase())) filtered.add(song);
                    }

                    FilterResults fr = new FilterResults();
                    fr.values = filtered;
                    return fr;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // Replaces the whole list and redraws every row, since matching rows can shift
                    // to any position.
                    filteredSongs = (ArrayList<Song>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
    }
}
