package app.city.callback;

import app.city.model.CityInfo;

public interface CityPickerCallback {
    void onOpen();

    void onSelected(int level, CityInfo cityInfo);

    void onCancel();
}
