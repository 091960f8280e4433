package com.dorrivik.guagua.weather;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dorrivik.wtjs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddCityActivityTest {

    @Test
    public void searchShowsTheCityDatabasesMatchesOrTheEmptyView() throws Exception {
        AddCityActivity activity = Robolectric.buildActivity(AddCityActivity.class).setup().get();
        EditText search = activity.findViewById(R.id.search_edit);

        search.setText("海淀");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.city_search_rv).getVisibility());
        ((androidx.recyclerview.widget.RecyclerView) activity.findViewById(R.id.city_search_rv))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.root_ll).performClick();
        assertEquals(10000, shadowOf(activity).getResultCode());
        assertEquals("海淀区", shadowOf(activity).getResultIntent().getStringExtra("city"));
        assertEquals("5", shadowOf(activity).getResultIntent().getStringExtra("id"));

        search.setText("火星");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_city_ll).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.city_search_rv).getVisibility());
    }
}
