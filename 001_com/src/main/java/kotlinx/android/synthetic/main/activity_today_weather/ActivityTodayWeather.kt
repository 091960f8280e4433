// The views of layout activity_today_weather by id, as the Kotlin Android Extensions plugin (not available here) would give them.
package kotlinx.android.synthetic.main.activity_today_weather

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.dorrivik.guagua.weather.view.SunriseView
import com.dorrivik.wtjs.R

/**
 * Every property looks its view up again on each read. The !! throws NullPointerException when the
 * content view lacks the id, as before setContentView.
 */
val Activity.temp_num_tv: TextView get() = findViewById<TextView>(R.id.temp_num_tv)!!
val Activity.temp_tv: TextView get() = findViewById<TextView>(R.id.temp_tv)!!
val Activity.top_title_tv: TextView get() = findViewById<TextView>(R.id.top_title_tv)!!
/**
 * content1_tv to content6_tv map one to one onto ids of the same names.
 */
val Activity.content1_tv: TextView get() = findViewById<TextView>(R.id.content1_tv)!!
val Activity.content2_tv: TextView get() = findViewById<TextView>(R.id.content2_tv)!!
val Activity.content3_tv: TextView get() = findViewById<TextView>(R.id.content3_tv)!!
val Activity.content4_tv: TextView get() = findViewById<TextView>(R.id.content4_tv)!!
val Activity.content5_tv: TextView get() = findViewById<TextView>(R.id.content5_tv)!!
val Activity.content6_tv: TextView get() = findViewById<TextView>(R.id.content6_tv)!!
val Activity.title4_tv: TextView get() = findViewById<TextView>(R.id.title4_tv)!!
val Activity.sun_up_tv: TextView get() = findViewById<TextView>(R.id.sun_up_tv)!!
val Activity.sun_down_tv: TextView get() = findViewById<TextView>(R.id.sun_down_tv)!!
val Activity.current_time_tv: TextView get() = findViewById<TextView>(R.id.current_time_tv)!!
/**
 * The view with this id must be the app's SunriseView or a subclass, or the read throws
 * ClassCastException.
 */
val Activity.sun_view: SunriseView get() = findViewById<SunriseView>(R.id.sun_view)!!
/**
 * Shares its name with close_iv in the activity_rain package, so a file importing both must alias
 * one.
 */
val Activity.close_iv: ImageView get() = findViewById<ImageView>(R.id.close_iv)!!
