/*
 * Lets the user drill from provinces to a province's cities to a city's areas in one reused grid
 * adapter, then returns the tapped area name to the host activity with result code 10000. Which
 * level is on screen is not stored anywhere: the click and back handlers infer it from which of
 * provinces, provinceCities and cityAreas are non-empty. Four names skip the middle level and open
 * their areas straight from the province list. A separately requested current location can be
 * returned from current_ll instead. Each level change swaps the adapter's data, scrolls to the top
 * and updates location_tv.
 */
package com.dorrivik.guagua.weather

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrivik.guagua.weather.city.adapter.decoration.GridItemDecoration
import com.dorrivik.guagua.weather.view.QuickCityAdapter
import com.dorrivik.wtjs.R
import com.blankj.utilcode.util.CollectionUtils
import app.support.util.common.NetworkUtils
import app.common.AppContext
import app.city.db.CityDatabase
import app.weather.location.LocatedCity
import app.weather.location.LocationHelper
import kotlinx.android.synthetic.main.fragment_city_quick_find.*

class QuickFindFragment : Fragment() {
    // Opened in onViewCreated and queried again on every tap that goes one level deeper.
    private lateinit var mDBManager: CityDatabase

    private lateinit var adapter: QuickCityAdapter

    // Top level. The other two lists stay empty until a deeper level is opened, and emptying them
    // is how the back handler steps up.
    var provinces: MutableList<String> = mutableListOf()

    var provinceCities: MutableList<String> = mutableListOf()

    var cityAreas: MutableList<String> = mutableListOf()

    var selectedProvince = ""

    // Set when areas are loaded. The back handler uses it to tell the four direct-to-area names
    // apart.
    var selectedCity = ""

    // Empty until located and reset by onError. current_ll refuses to return it while empty.
    var locatedCity = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_city_quick_find, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 所有城市
        mDBManager = CityDatabase(AppContext.getContext())
        // Copied into a fresh ArrayList, so the fragment works on its own list rather than the one
        // the query returned.
        provinces = ArrayList(mDBManager.queryProvinces())
        // A recreated view starts again at the top level, so the deeper lists are cleared.
        provinceCities.clear()
        cityAreas.clear()

        recycler_view.layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        recycler_view.addItemDecoration(
            GridItemDecoration(3, resources.getDimensionPixelSize(R.dimen.cp_grid_item_space))
        )

        // The header row stays hidden at the top level and is shown by the first tap.
        location_ll.visibility = View.GONE

        adapter = QuickCityAdapter(provinces)

        recycler_view.adapter = adapter

        adapter.setOnCityClickListener(object : QuickCityAdapter.OnCityClickListener {
            override fun onCityClick(city: String, position: Int) {
                location_ll.visibility = View.VISIBLE

                // A non-empty cityAreas means the grid is showing areas, so this tap is final.
                // Trace: a province tap fills provinceCities, then a city tap fills cityAreas, and
                // the third tap lands here.
                if (CollectionUtils.isNotEmpty(cityAreas)) {
                    activity!!.setResult(10000, Intent().putExtra("city", city))
                    activity!!.finish()

                } else if (TextUtils.equals(city, "北京市") || TextUtils.equals(city, "天津市") ||
                    TextUtils.equals(city, "上海市") || TextUtils.equals(city, "重庆市")) {
                    // These four names are tested before provinceCities, so from the top level
                    // they go straight to their areas and set both selection fields to the same
                    // name.
                    selectedCity = city
                    selectedProvince = city
                    location_tv.text = city

                    cityAreas = ArrayList(mDBManager.searchCityNames("city", city))
                    adapter.setCities(cityAreas)
                    recycler_view.scrollToPosition(0)

                } else if (CollectionUtils.isNotEmpty(provinceCities)) {
                    // provinceCities filled and cityAreas empty means the grid shows one
                    // province's cities, so the tapped name is searched as a city.
                    selectedCity = city
                    location_tv.text = city

                    cityAreas = ArrayList(mDBManager.searchCityNames("city", city))
                    adapter.setCities(cityAreas)
                    recycler_view.scrollToPosition(0)

                } else {
                    // Both deeper lists are empty, so this is a top-level tap. The name is
                    // searched as a province.
                    selectedProvince = city
                    location_tv.text = city

                    provinceCities = ArrayList(mDBManager.searchCityNames("province", city))
                    adapter.setCities(provinceCities)
                    recycler_view.scrollToPosition(0)
                }
            }
        })

        back_iv.setOnClickListener(View.OnClickListener {
            // This branch steps back out of one of the four direct-to-area names, returning
            // straight to provinces because provinceCities was never filled for them.
            if ((TextUtils.equals(selectedCity, "北京市") || TextUtils.equals(selectedCity, "天津市") ||
                TextUtils.equals(selectedCity, "上海市") || TextUtils.equals(selectedCity, "重庆市")) &&
                CollectionUtils.isNotEmpty(cityAreas) &&
                CollectionUtils.isNotEmpty(provinces)) {
                location_ll.visibility = View.GONE
                adapter.setCities(provinces)
                recycler_view.scrollToPosition(0)
                location_tv.text = selectedCity
                cityAreas.clear()
                return@OnClickListener
            }

            // This branch steps back from areas to the province's cities and keeps the header
            // visible, since that level is still below the top.
            if (CollectionUtils.isNotEmpty(provinceCities) && CollectionUtils.isNotEmpty(cityAreas)) {
                location_ll.visibility = View.VISIBLE
                adapter.setCities(provinceCities)
                recycler_view.scrollToPosition(0)
                location_tv.text = selectedProvince
                cityAreas.clear()
                return@OnClickListener
            }

            // This branch steps back from a province's cities to the top level. When already at
            // the top, no branch matches and the tap does nothing.
            if (CollectionUtils.isNotEmpty(provinceCities) && CollectionUtils.isNotEmpty(provinces)) {
                location_ll.visibility = View.GONE
                adapter.setCities(provinces)
                recycler_view.scrollToPosition(0)
                location_tv.text = selectedCity
                provinceCities.clear()
            }
        })

        current_ll.setOnClickListener(View.OnClickListener {
            if (!NetworkUtils.isAvailable(activity)) {
                return@OnClickListener
            }

            // Skips both the never-located state and the failure text.
            if (TextUtils.isEmpty(locatedCity) || TextUtils.equals(locatedCity, "定位失败")) {
                return@OnClickListener
            }

            activity?.apply {
                setResult(10000, Intent().putExtra("city", locatedCity))
            }
            if (activity != null) {
                activity?.finish()
            }
        })

        // 当前城市
        again_tv.setOnClickListener(View.OnClickListener {
            locate()
        })

        locate()
    }

    // Requests a location asynchronously. The label is touched only while the view exists, but
    // locatedCity is always updated.
    private fun locate() {
        LocationHelper.getInstance().requestLocation(AppContext.getContext(), object : LocationHelper.LocationCallback {
            override fun onSuccess(location: LocatedCity) {
                locatedCity = location.city
                // An answer that comes after the view is gone only keeps the city.
                if (view != null) current_tv.text = locatedCity
            }

            override fun onError(permissionError: Boolean) {
                if (view != null) current_tv.text = "定位失败"
                locatedCity = ""
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
