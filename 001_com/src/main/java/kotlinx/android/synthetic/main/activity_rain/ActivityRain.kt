// The views of layout activity_rain by id, as the Kotlin Android Extensions plugin (not available here) would give them.
package kotlinx.android.synthetic.main.activity_rain

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.amap.api.maps2d.MapView
import com.dorrivik.wtjs.R
import com.github.mikephil.charting.charts.LineChart

/**
 * Each read runs findViewById again, and the !! throws NullPointerException if the activity's
 * content view lacks the id.
 */
val Activity.map_view: MapView get() = findViewById<MapView>(R.id.map_view)!!
val Activity.title_tv: TextView get() = findViewById<TextView>(R.id.title_tv)!!
val Activity.tips_tv: TextView get() = findViewById<TextView>(R.id.tips_tv)!!
val Activity.time1_tv: TextView get() = findViewById<TextView>(R.id.time1_tv)!!
val Activity.time2_tv: TextView get() = findViewById<TextView>(R.id.time2_tv)!!
val Activity.time3_tv: TextView get() = findViewById<TextView>(R.id.time3_tv)!!
val Activity.time4_tv: TextView get() = findViewById<TextView>(R.id.time4_tv)!!
val Activity.time5_tv: TextView get() = findViewById<TextView>(R.id.time5_tv)!!
val Activity.time6_tv: TextView get() = findViewById<TextView>(R.id.time6_tv)!!
/**
 * The view with this id must be a LineChart or a subclass, or the read throws ClassCastException.
 */
val Activity.lineChart: LineChart get() = findViewById<LineChart>(R.id.lineChart)!!
/**
 * close_iv is also declared in the activity_today_weather package, so a file importing both needs
 * an alias for one.
 */
val Activity.close_iv: ImageView get() = findViewById<ImageView>(R.id.close_iv)!!
