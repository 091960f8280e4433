// The views of layout activity_add_city by id, as the Kotlin Android Extensions plugin (not available here) would give them.
package kotlinx.android.synthetic.main.activity_add_city

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dorrivik.wtjs.R
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Each property looks the view up again on every read. The !! throws NullPointerException when the
 * current content view has no such id, for example before setContentView.
 */
val Activity.home_close_iv: ImageView get() = findViewById<ImageView>(R.id.home_close_iv)!!
val Activity.city_search_rv: RecyclerView get() = findViewById<RecyclerView>(R.id.city_search_rv)!!
val Activity.no_city_ll: LinearLayout get() = findViewById<LinearLayout>(R.id.no_city_ll)!!
val Activity.content_ll: LinearLayout get() = findViewById<LinearLayout>(R.id.content_ll)!!
/**
 * The view with this id must be a ViewPager or a subclass, or the read throws ClassCastException.
 */
val Activity.view_pager: ViewPager get() = findViewById<ViewPager>(R.id.view_pager)!!
val Activity.magic_indicator: MagicIndicator get() = findViewById<MagicIndicator>(R.id.magic_indicator)!!
/**
 * As extensions of every Activity, these compile on any screen, but only an activity showing this
 * layout finds the views.
 */
val Activity.search_edit: EditText get() = findViewById<EditText>(R.id.search_edit)!!
