/*
 * Shows a fixed three-column grid of cities and, once one is tapped, returns its name and numeric
 * id to the host activity with result code 10000 and finishes it. The grid names come from the
 * same list that later turns a tapped position back into a CityInfo, so both must keep the same
 * order. A location request runs when the view is created and again on each tap of the retry text.
 * The result is stored in currentCity and shown in current_tv. Tapping the location row returns
 * that city by the same result path, but only once a location has succeeded.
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
import app.support.util.common.NetworkUtils
import app.common.AppContext
import app.city.model.CityInfo
import app.weather.location.LocatedCity
import app.weather.location.LocationHelper
import kotlinx.android.synthetic.main.fragment_city_find.*

class QuickAddFragment : Fragment() {

    // Index-aligned with the adapter's name list, so a click position picks the matching CityInfo
    // here.
    private var cities: MutableList<CityInfo> = mutableListOf()

    // Empty until a location request succeeds, and reset to empty by onError, which the
    // location-row guard relies on.
    private var currentCity: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_city_find, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The item decoration is given the same span count, 3, so its spacing matches the grid
        // columns.
        recycler_view.layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        recycler_view.addItemDecoration(
            GridItemDecoration(3, resources.getDimensionPixelSize(R.dimen.cp_grid_item_space))
        )

        // Fixed grid of cities. The order here is the display order, and each entry's cityId is
        // returned as the "id" extra. A recreated view refills it from the start.
        cities.clear()
        cities.add(CityInfo(2, "北京市", "北京市", "北京市", 39.904138, 116.407112))
        cities.add(CityInfo(24, "天津市", "天津市", "天津市", 39.13000573, 117.1999887))
        cities.add(CityInfo(250, "哈尔滨市", "黑龙江省", "哈尔滨市", 45.75521417, 126.6225811))
        cities.add(CityInfo(39, "上海市", "上海市", "上海市", 31.230427, 121.473523))
        cities.add(CityInfo(1045, "南京市", "江苏省", "南京市", 32.08534463, 118.7980508))
        cities.add(CityInfo(1185, "杭州市", "浙江省", "杭州市", 30.25258003, 120.1650798))
        cities.add(CityInfo(1407, "青岛市", "山东省", "青岛市", 36.08764486, 120.3429589))
        cities.add(CityInfo(379, "郑州市", "河南省", "郑州市", 34.76467175, 113.6548802))
        cities.add(CityInfo(537, "武汉市", "湖北省", "武汉市", 30.637462, 114.335269))
        cities.add(CityInfo(886, "广州市", "广东省", "广州市", 23.129173, 113.264432))
        cities.add(CityInfo(892, "深圳市", "广东省", "深圳市", 22.543137, 114.058229))
        cities.add(CityInfo(52, "重庆市", "重庆市", "重庆市", 29.54407809, 106.5227016))
        cities.add(CityInfo(2635, "成都市", "四川省", "成都市", 30.66999375, 104.0713203))
        cities.add(CityInfo(2182, "西安市", "陕西省", "西安市", 34.26591218, 108.883189))
        cities.add(CityInfo(650, "长沙市", "湖南省", "长沙市", 28.19765946, 112.9684653))
        cities.add(CityInfo(1093, "苏州市", "江苏省", "苏州市", 31.298829, 120.585372))
        cities.add(CityInfo(104, "大连市", "辽宁省", "大连市", 38.94382049, 121.5765993))
        cities.add(CityInfo(94, "沈阳市", "辽宁省", "沈阳市", 41.80199341, 123.3833914))
        cities.add(CityInfo(1286, "南昌市", "江西省", "南昌市", 28.675991, 115.89992))
        cities.add(CityInfo(189, "吉林市", "吉林省", "吉林市", 43.85085241, 126.5670014))
        cities.add(CityInfo(1020, "海口市", "海南省", "海口市", 20.03920587, 110.3433604))
        cities.add(CityInfo(1022, "三亚市", "海南省", "三亚市", 18.234043, 109.50782))
        cities.add(CityInfo(776, "南宁市", "广西壮族自治区", "南宁市", 22.806543, 108.31177))
        cities.add(CityInfo(2827, "昆明市", "云南省", "昆明市", 25.05102907, 102.7021004))

        // Names are copied in list order, so position n in the adapter is cities[n]. For example,
        // position 3 is cityId 39.
        val list: MutableList<String> = arrayListOf()
        for (city: CityInfo in cities) {
            list.add(city.name)
        }
        val adapter = QuickCityAdapter(list)
        recycler_view.adapter = adapter

        adapter.setOnCityClickListener(object : QuickCityAdapter.OnCityClickListener {
            override fun onCityClick(city: String, position: Int) {
                val info: CityInfo = cities[position]
                activity?.apply {
                    // The id extra is sent as a String, so cityId 1045 arrives as "1045".
                    setResult(10000, Intent().putExtra("city", city).putExtra("id", info.cityId.toString()))
                }
                if (activity != null) {
                    activity?.finish()
                }
            }
        })

        // 当前城市
        locate()

        again_tv.setOnClickListener(View.OnClickListener {
            locate()
        })

        location_ll.setOnClickListener(View.OnClickListener {
            // Taps are ignored while no network is reported.
            if (!NetworkUtils.isAvailable(activity)) {
                return@OnClickListener
            }

            // Rejects both the never-located state and the failure text that onError writes to the
            // label.
            if (TextUtils.isEmpty(currentCity) || TextUtils.equals(currentCity, "定位失败")) {
                return@OnClickListener
            }

            activity?.apply {
                // Unlike a grid tap, this result carries no "id" extra, only the located city
                // name.
                setResult(10000, Intent().putExtra("city", currentCity))
            }
            if (activity != null) {
                activity?.finish()
            }
        })
    }

    // Each call starts a new asynchronous request. Because every callback writes the same field
    // and label, the last callback to arrive decides what is shown and returned.
    private fun locate() {
        LocationHelper.getInstance().requestLocation(AppContext.getContext(), object : LocationHelper.LocationCallback {
            override fun onSuccess(location: LocatedCity) {
                currentCity = location.city
                // An answer that comes after the view is gone only keeps the city.
                if (view != null) current_tv.text = currentCity
            }

            override fun onError(permissionError: Boolean) {
                // The label shows the failure text while the field is cleared, so a tap on the row
                // after an error is ignored by the empty check.
                if (view != null) current_tv.text = "定位失败"
                currentCity = ""
            }
        })
    }

    // Adds nothing beyond the superclass behaviour.
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
