/*
 * Shows only the songs marked liked, in a vertical RecyclerView. The list is a snapshot built in
 * onCreateView by scanning SongLibrary once. A song liked or unliked later appears or disappears
 * only when the view is created again. The host's listener from onAttach is handed to the adapter,
 * so attach must come first.
 */
package com.jalmevex.nehasongs.videolisting.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevex.nehasongs.R;
import com.jalmevex.nehasongs.videolisting.adapter.ListItemViewHolder;

import java.util.ArrayList;
import java.util.List;

import unnamed.LikedVideosAdapter;
import unnamed.Song;
import unnamed.SongLibrary;

public class LikedVideosFragment extends Fragment {

    @BindView(R.id.video_listing_view) RecyclerView videoListingView;

    private LikedVideosAdapter adapter;
    private List<Song> videos;
    private ListItemViewHolder.VideoActionListener listener;

    @Override
    public void onAttach(Context context) {
        // The hosting activity must implement VideoActionListener, otherwise attaching fails
        // immediately.
        super.onAttach(context);
        try {
            listener = (ListItemViewHolder.VideoActionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement ListItemViewHolder.VideoActionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_liked_videos, container, false);
        ButterKnife.bind(this, rootView);
        List<Song> allSongs = SongLibrary.getSongs();
        // A new list is built on each view creation, so the adapter never holds SongLibrary's own
        // list. If no song is liked, the adapter gets an empty list, not null.
        videos = new ArrayList<>();

        for (Song song : allSongs) {
            // Order is kept from SongLibrary. For example, liked songs at library positions 2 and
            // 5 become rows 0 and 1.
            if (song.isLiked) {
                videos.add(song);
            }
        }
        videoListingView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new LikedVideosAdapter(videos, listener);
        videoListingView.setAdapter(adapter);
        videoListingView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));

        return rootView;
    }



}
