package app.city.callback;

import app.city.model.CityInfo;

public interface CityListener {

    void onCitiesLoaded(int type, CityInfo cityInfo);

    void onReset();
}
