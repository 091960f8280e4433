// The views of layout fragment_city_find by id, as the Kotlin Android Extensions plugin (not available here) would give them.
package kotlinx.android.synthetic.main.fragment_city_find

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrivik.wtjs.R

/**
 * requireView throws IllegalStateException when the fragment has no view, that is, before
 * onCreateView returns or after onDestroyView. A missing id then fails at the !!.
 */
val Fragment.recycler_view: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
/**
 * These four names also exist in the fragment_city_quick_find package, so importing both packages
 * makes them ambiguous.
 */
val Fragment.again_tv: TextView get() = requireView().findViewById<TextView>(R.id.again_tv)!!
val Fragment.location_ll: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.location_ll)!!
val Fragment.current_tv: TextView get() = requireView().findViewById<TextView>(R.id.current_tv)!!
