/*
 * Stand-in for the like button widget, which no registry serves: a button reading "Like" on grey
 * or "Liked" on pink. A tap flips it and tells the listener.
 */
package com.like;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import unnamed.LikeToggleListener;

public class LikeButton extends TextView {

    private boolean liked;
    private LikeToggleListener listener;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setPadding(24, 12, 24, 12);
        setLiked(false);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setLiked(!liked);
                if (listener == null) {
                    return;
                }
                if (liked) {
                    listener.onLiked(LikeButton.this);
                } else {
                    listener.onUnliked(LikeButton.this);
                }
            }
        });
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        setText(liked ? "Liked" : "Like");
        setTextColor(liked ? Color.WHITE : Color.BLACK);
        setBackgroundColor(liked ? 0xFFC2185B : 0xFFE0E0E0);
    }

    public void setOnLikeListener(LikeToggleListener listener) {
        this.listener = listener;
    }
}
