package com.dorrivik.guagua.basic.img.img;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.core.image.loader.impl.ScrollImageLoader;

public class RecyclerScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // Requests pause only while the list flings on its own. A touch drag or reaching idle
        // resumes them, so a pause always ends at the next drag or stop.
        switch (newState) {
            case RecyclerView.SCROLL_STATE_DRAGGING:
                ScrollImageLoader.resumeRequests();
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                ScrollImageLoader.pauseRequests();
                break;
            case RecyclerView.SCROLL_STATE_IDLE:
                ScrollImageLoader.resumeRequests();
                break;
        }
    }
}
