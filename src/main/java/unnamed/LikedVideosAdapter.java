/*
 * Shows the liked songs in a RecyclerView and keeps that list in step with like and unlike events
 * from the default EventBus. A like event inserts the song at the top. An unlike event removes the
 * song at its current index. Each change is announced with a targeted notify call so the
 * RecyclerView updates only that row. The adapter subscribes on construction and unsubscribes when
 * detached.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmevex.nehasongs.R;
import com.jalmevex.nehasongs.videolisting.adapter.ListItemViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LikedVideosAdapter extends RecyclerView.Adapter {

    /**
     * This is the caller's own list, so the inserts and removals below change it for the caller
     * too.
     */
    List<Song> items;
    ListItemViewHolder.VideoActionListener listener;

    public LikedVideosAdapter(List<Song> songs, ListItemViewHolder.VideoActionListener listener) {
        this.items = songs;
        this.listener = listener;
        EventBus.getDefault().register(this);
    }

    public ListItemViewHolder createItemViewHolder(ViewGroup parent, int type) {
        View v = LayoutInflater.from(parent.getContext())
                               .inflate(R.layout.list_item, parent, false);
        return new ListItemViewHolder(v);
    }

    public void bindItem(ListItemViewHolder holder, int position) {
        holder.bind(position, items.get(position));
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveRxEvent (KeyValue event) {
        if (event.key == "videoLike") {
            Song song = (Song) event.value;
            // The newest like goes to position 0, and every existing row shifts down by one.
            items.add(0, song);
            notifyItemInserted(0);
        }
        if (event.key == "videoUnlike") {
            Song song = (Song) event.value;
            // indexOf relies on Song equality to find the entry. The list is changed before
            // notifyItemRemoved, so the count the RecyclerView reads already matches.
            int index = items.indexOf(song);
            items.remove(index);
            notifyItemRemoved(index);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
