/*
 * Holds activity-wide UI state as LiveData: the current location, a counter, the compass switch,
 * the saved groups, points, lines and areas, and separate "showing" lists of points, lines and
 * areas. Fragments get the same instance through a ViewModelProvider on the activity, write
 * database results through the setters and observe the getters. Every setter uses setValue, so it
 * must be called on the main thread, and observers receive the list object exactly as it was
 * passed in. Setting the group list also derives and publishes the list of group names.
 */
package com.apps.utmfinder.ui.model;

import android.location.Location;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.apps.utmfinder.db.AreaDao.Area;
import com.apps.utmfinder.db.CoordinateDao.Coordinate;
import com.apps.utmfinder.db.GroupDao.Group;
import com.apps.utmfinder.db.LineDao.Line;

import java.util.ArrayList;
import java.util.List;

public class LocationViewModel extends ViewModel {
    private String TAG = "LocationViewModel";
    public int i = 0;
    private MutableLiveData<Location> locationLiveData = null;
    private MutableLiveData<Integer> reklamSayacLiveData = null;
    private MutableLiveData<Boolean> compassEnabledMutableLiveData = null;

    private MutableLiveData<List<Group>> groupListMutableLiveData = null;
    private MutableLiveData<List<String>> groupNameListMutableLiveData = null;
    private MutableLiveData<List<Coordinate>> pointListMutableLiveData = null;
    private MutableLiveData<List<Line>> lineListMutableLiveData = null;
    private MutableLiveData<List<Area>> areaListMutableLiveData = null;

    /**
     * The showing lists are separate from the full lists above, and nothing here keeps the two in
     * step, so callers must set both when the data changes.
     */
    private MutableLiveData<List<Coordinate>> showingPointListMutableLiveData = null;
    private MutableLiveData<List<Line>> showingLineListMutableLiveData = null;
    private MutableLiveData<List<Area>> showingAreaListMutableLiveData = null;

    public LocationViewModel() {
        locationLiveData = new MutableLiveData<>();
        reklamSayacLiveData = new MutableLiveData<>();
        compassEnabledMutableLiveData = new MutableLiveData<>();

        groupListMutableLiveData = new MutableLiveData<>();
        groupNameListMutableLiveData = new MutableLiveData<>();
        pointListMutableLiveData = new MutableLiveData<>();
        lineListMutableLiveData = new MutableLiveData<>();
        areaListMutableLiveData = new MutableLiveData<>();

        showingPointListMutableLiveData = new MutableLiveData<>();
        showingLineListMutableLiveData = new MutableLiveData<>();
        showingAreaListMutableLiveData = new MutableLiveData<>();

        // The counter starts at 1, so an observer receives a value as soon as it subscribes.
        setReklamSayacLiveData(1);
    }

    public MutableLiveData<Location> getLocationLiveData() {
        return locationLiveData;
    }

    public void setLocationLiveData(Location location) {
        locationLiveData.setValue(location);
    }

    public MutableLiveData<Integer> getReklamSayacLiveData() {
        return reklamSayacLiveData;
    }

    public void setReklamSayacLiveData(Integer i) {
        reklamSayacLiveData.setValue(i);
    }

    public void setCompassEnabledMutableLiveData(Boolean isCompassEnabled) {
        compassEnabledMutableLiveData.setValue(isCompassEnabled);
    }

    /**
     * groupList must not be null, because it is iterated to build the names.
     */
    public void setGroupListMutableLiveData(List<Group> groupList) {
        groupListMutableLiveData.setValue(groupList);

        // Names keep the group order, so index n in both lists refers to the same group; for
        // example, groups [A, B] give names ["A", "B"].
        List<String> groupNameList = new ArrayList<>();
        for (Group group : groupList) {
            groupNameList.add(group.getName());
        }
        // Published after the group list, and setValue notifies observers right away, so an
        // observer of the group list that reads the name list at that moment still sees the
        // previous names.
        groupNameListMutableLiveData.setValue(groupNameList);
    }

    public void setPointListMutableLiveData(List<Coordinate> pointList) {
        pointListMutableLiveData.setValue(pointList);
    }

    public void setLineListMutableLiveData(List<Line> lineList) {
        lineListMutableLiveData.setValue(lineList);
    }

    public void setAreaListMutableLiveData(List<Area> areaList) {
        areaListMutableLiveData.setValue(areaList);
    }

    public void setShowingPointListMutableLiveData(List<Coordinate> pointList) {
        showingPointListMutableLiveData.setValue(pointList);
    }

    public void setShowingLineListMutableLiveData(List<Line> lineList) {
        showingLineListMutableLiveData.setValue(lineList);
    }

    public void setShowingAreaListMutableLiveData(List<Area> areaList) {
        showingAreaListMutableLiveData.setValue(areaList);
    }

    public MutableLiveData<List<Group>> getGroupListMutableLiveData() {
        return groupListMutableLiveData;
    }

    public MutableLiveData<List<String>> getGroupNameListMutableLiveData() {
        return groupNameListMutableLiveData;
    }

    public MutableLiveData<List<Coordinate>> getPointListMutableLiveData() {
        return pointListMutableLiveData;
    }

    public MutableLiveData<List<Line>> getLineListMutableLiveData() {
        return lineListMutableLiveData;
    }

    public MutableLiveData<List<Area>> getAreaListMutableLiveData() {
        return areaListMutableLiveData;
    }

    public MutableLiveData<List<Coordinate>> getShowingPointListMutableLiveData() {
        return showingPointListMutableLiveData;
    }

    public MutableLiveData<List<Line>> getShowingLineListMutableLiveData() {
        return showingLineListMutableLiveData;
    }

    public MutableLiveData<List<Area>> getShowingAreaListMutableLiveData() {
        return showingAreaListMutableLiveData;
    }

    public MutableLiveData<Boolean> getCompassEnabledMutableLiveData() {
        return compassEnabledMutableLiveData;
    }

    /**
     * Logs at error level under the class tag, whatever the message is about.
     */
    public void writeLog(String logMsg) {
        Log.e(TAG, logMsg);
    }

    /**
     * Runs once, when the scope that owns this view model ends.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        writeLog("Sonlandırıldı...");
    }

}
