/*
 * Lists every song from SongLibrary in a vertical RecyclerView and narrows the list as the user
 * types in the search box. onAttach takes the hosting context as the item-action listener, and
 * onCreateView passes that listener and the song list to the adapter, so attach must happen before
 * the view is created. Each text change is sent to the adapter's filter. Queries of three or more
 * characters are also logged to Analytics once the edit completes.
 */
package com.jalmevex.nehasongs.videolisting.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevex.nehasongs.R;
import com.jalmevex.nehasongs.videolisting.adapter.ListItemViewHolder;

import java.util.List;

import unnamed.Analytics;
import unnamed.FilterableVideoAdapter;
import unnamed.Song;
import unnamed.SongLibrary;

public class AllVideosFragment extends Fragment {

    private List<Song> videos;
    private FilterableVideoAdapter adapter;
    private ListItemViewHolder.VideoActionListener listener;

    @BindView(R.id.video_listing_view) RecyclerView videoListingView;
    @BindView(R.id.search_view) EditText searchView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast is the only check that the host handles item actions, and the rethrown
            // exception names the offending context.
            listener = (ListItemViewHolder.VideoActionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement ListItemViewHolder.VideoActionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_all_videos, container, false);
        // Binding must happen before videoListingView and searchView are used below, since both
        // fields are null until then.
        ButterKnife.bind(this, rootView);
        
        videos = SongLibrary.getSongs();
        videoListingView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new FilterableVideoAdapter(videos, listener);
        videoListingView.setAdapter(adapter);
        videoListingView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s holds the whole current text, not just the edited characters, so each
                // keystroke filters from the complete query.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field again instead of using s. A two-character query such as "ab" is
                // not logged, while "abc" is.
                String query = searchView.getText().toString();
                if (!query.isEmpty() && query.length() >= 3) {
                    Analytics.logSearch(query);
                }
            }
        });
        return rootView;
    }


}
