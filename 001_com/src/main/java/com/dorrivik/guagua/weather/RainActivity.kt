/*
 * Shows a rainfall screen built from the launching intent. It reads a location, a city name and a
 * serialized RainBean. It puts a marker at that point on a map and plots each percent value as a
 * chart point. Six clock labels run ten minutes apart from now. The activity forwards its
 * lifecycle calls to map_view, so map_view.onCreate must run before map_view.map is read.
 */
package com.dorrivik.guagua.weather

import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.MarkerOptions
import com.github.mikephil.charting.data.Entry
import com.dorrivik.guagua.weather.bean.RainBean
import com.dorrivik.wtjs.R
import com.blankj.utilcode.util.CollectionUtils
import app.weather.ui.ChartHelper
import kotlinx.android.synthetic.main.activity_rain.*
import java.text.SimpleDateFormat
import java.util.ArrayList

/**
 * 降水
 */
class RainActivity : FragmentActivity() {

    /**
     * Stays null until it is taken from map_view in onCreate, so every later use goes through a
     * null-safe call.
     */
    private var map: AMap? = null

    private var latitude = 0.0
    private var longitude = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rain)

        // If an extra is missing it falls back to 0.0, and the marker then sits at latitude 0,
        // longitude 0.
        latitude = intent.getDoubleExtra("lat", 0.0)
        longitude = intent.getDoubleExtra("lng", 0.0)

        // Map
        map_view.onCreate(savedInstanceState)
        // map_view.onCreate has already run just above, so map_view.map can be read here.
        if (map == null) {
            map = map_view.map
        }
        val options = MarkerOptions()
        options.position(LatLng(latitude, longitude))
        options.draggable(true)
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources,
                R.mipmap.zx_city_location_icon)))
        map?.addMarker(options)
        map?.uiSettings?.setZoomControlsEnabled(false)
        map?.uiSettings?.setScaleControlsEnabled(false)
        // Fixed zoom of 5 with no zoom or scale controls, so the user cannot change the view with
        // buttons.
        map?.moveCamera(CameraUpdateFactory.zoomTo(5f))

        val cityName = intent.getStringExtra("cityName")
        val bean = intent.getSerializableExtra("bean") as RainBean
        title_tv.text = cityName

        val labels = ArrayList<String>()

        val yVals = mutableListOf<Entry>()
        if (CollectionUtils.isNotEmpty(bean.percent)) {
            // The x value is the list index, so three percent items become the points (0, p0), (1,
            // p1) and (2, p2).
            for (i in bean.percent.indices) {
                yVals.add(Entry(i.toFloat(), bean.percent[i].percent))
            }
        }
        ChartHelper.setupChart(this, lineChart, yVals, labels)

        tips_tv.text = "${bean.notice}。"

        // 10 * 60 * 1000 is 600000 ms, so if now is 14:05 the labels read 14:05, 14:15, 14:25,
        // 14:35, 14:45 and 14:55.
        val sdf = SimpleDateFormat("HH:mm")
        val startTime = System.currentTimeMillis()
        time1_tv.text = sdf.format(startTime)
        time2_tv.text = sdf.format(startTime + 10 * 60 * 1000)
        time3_tv.text = sdf.format(startTime + 20 * 60 * 1000)
        time4_tv.text = sdf.format(startTime + 30 * 60 * 1000)
        time5_tv.text = sdf.format(startTime + 40 * 60 * 1000)
        time6_tv.text = sdf.format(startTime + 50 * 60 * 1000)

        close_iv.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        // map_view gets each lifecycle event right after the activity's own super call.
        super.onDestroy()
        map_view.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        map_view.onPause()
    }

    override fun onResume() {
        super.onResume()
        map_view.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        map_view.onSaveInstanceState(outState)
    }
}
