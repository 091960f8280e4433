/*
 * Fetches one recommended list into VideoAdapter's queue, then shows it in batches of four videos
 * plus an ad item, pulling the next batch whenever the load-more module asks. Playback follows the
 * fragment: it pauses on pause or hide, resumes when shown or on a visible resume unless
 * setPlayable(false) skipped that once, and all players are released on destroy.
 */
package com.dorrivik.guagua.video

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.base.observer.ApiObserver
import app.network.base.response.BaseResponse
import com.dorrivik.guagua.customView.jzvd.Jzvd
import com.dorrivik.guagua.customView.jzvd.OnVideoListener
import com.dorrivik.guagua.smallvideo.bean.VideoDataBean
import com.dorrivik.guagua.video.adapter.VideoAdapter
import com.dorrivik.guagua.video.api.VideoApi
import com.dorrivik.network_api.errorhandler.ExceptionHandle
import com.dorrivik.wtjs.R
import e.app.main.util.VideoHistoryUtils

/**
 * The short-video tab: the recommended videos, a batch at a time from VideoAdapter's queue, each batch followed by an ad item.
 */
class VideoFragment : Fragment() {
    /**
     * Null until onViewCreated, so the public methods do nothing before then.
     */
    private var adapter: VideoAdapter? = null
    private var videoListener: OnVideoListener? = null

    /** False skips the next automatic resume only, as in SmallVideoFragment. */
    private var playable = true

    fun setOnVideoListener(listener: OnVideoListener?) {
        videoListener = listener
        // Before the view exists the listener is only kept, and onViewCreated hands it to the
        // adapter.
        adapter?.setVideoListener(listener)
    }

    fun setPlayable(playable: Boolean) {
        this.playable = playable
    }

    /** Loads the first videos again when the tab is shown while the feed is still empty. */
    fun onTabShown() {
        // A null adapter gives null, which is not true, so nothing loads before the view exists.
        if (adapter?.data?.isEmpty() == true) loadFirstVideos()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_video, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.video_list)
        list.layoutManager = LinearLayoutManager(context)
        adapter = VideoAdapter(context, -1, ArrayList(), list).apply {
            setVideoListener(videoListener)
            // Load-more only drains the queue; no new request is made.
            loadMoreModule.setOnLoadMoreListener { showNextVideos() }
            list.adapter = this
        }
        loadFirstVideos()
    }

    private fun loadFirstVideos() {
        // Ids from the watch history are excluded.
        VideoApi.getRecommendList(VideoHistoryUtils.getExcludedIdList(), object : ApiObserver<BaseResponse<List<VideoDataBean>?>>(null) {
            override fun onNext(r: BaseResponse<List<VideoDataBean>?>) {
                val adapter = adapter ?: return
                // A null list returns early, leaving the queue as it was.
                adapter.videoList = r.data?.toMutableList() ?: return
                // Only the very first video is flagged to play on its own.
                adapter.videoList.firstOrNull()?.isAutoPlay = true
                showNextVideos()
            }

            override fun onFailure(e: ExceptionHandle.ResponseThrowable) {
                Log.e("video", "get recommend list error", e)
            }
        })
    }

    private fun showNextVideos() {
        val adapter = adapter ?: return
        // Stops at the first null from takeNextVideo and takes at most four: a queue of 6 shows 4
        // + ad, then 2 + ad, then fails.
        val videos = generateSequence { adapter.takeNextVideo() }.take(BATCH).toList()
        if (videos.isEmpty()) {
            // An empty queue marks load-more failed instead of adding a lone ad.
            adapter.loadMoreModule.loadMoreFail()
            return
        }
        adapter.addData(videos + VideoDataBean(isAd = true))
        adapter.loadMoreModule.loadMoreComplete()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) Jzvd.goOnPlayOnPause() else Jzvd.goOnPlayOnResume()
    }

    override fun onPause() {
        super.onPause()
        Jzvd.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        // A hidden tab stays paused.
        if (!isHidden && playable) Jzvd.goOnPlayOnResume()
        playable = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops playback when the fragment is destroyed.
        Jzvd.releaseAllVideos()
    }

    companion object {
        private const val BATCH = 4
    }
}
