/*
 * Exercises the Room database through its four DAOs under Robolectric. The tests cover insert and
 * read-back, update and delete, the group-name filter and delete, lookup of groups by name, and
 * ordering. Before each test the database is built under the app's own file name, with queries
 * allowed on the main thread so DAO calls run inline. It is closed after each test.
 * fallbackToDestructiveMigration makes Room recreate the tables when the schema version has no
 * migration, instead of throwing.
 */
package com.apps.utmfinder.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import com.apps.utmfinder.GlobalClass;
import com.apps.utmfinder.db.AreaDao.Area;
import com.apps.utmfinder.db.CoordinateDao.Coordinate;
import com.apps.utmfinder.db.GroupDao.Group;
import com.apps.utmfinder.db.LineDao.Line;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The Room database that every screen opens: rows come back, and the group rules touch only the
 * named group's rows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    /**
     * Built fresh in open() and closed in close() around every test.
     */
    private AppDatabase db;

    @Before
    public void open() {
        // Robolectric runs the test on the main looper thread, where Room refuses queries unless
        // allowMainThreadQueries is set.
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, GlobalClass.DATABASE_NAME)
                .allowMainThreadQueries().fallbackToDestructiveMigration().build();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void eachDaoSavesARowThatComesBack() {
        Coordinate point = new Coordinate();
        point.setCoordinate_name("Well");
        point.setCoordinate_latlong("41.0082 28.9784");
        // 0xff00ff00 is negative as a Java int; the read-back below checks the ARGB value survives
        // storage unchanged.
        point.setColor(0xff00ff00);
        point.setGroup_name("Survey");
        db.coordinateDao().insertCoordinate(point);
        db.lineDao().insertLine(line("Road", "Survey"));
        db.areaDao().insertArea(area("Field", "Survey"));
        db.groupDao().insertGroup(new Group("Survey"));

        Coordinate savedPoint = db.coordinateDao().getAllCoordinates().get(0);
        assertEquals("Well", savedPoint.getCoordinate_name());
        assertEquals("41.0082 28.9784", savedPoint.getCoordinate_latlong());
        assertEquals(0xff00ff00, savedPoint.getColor());
        Line savedLine = db.lineDao().getAllLines().get(0);
        assertEquals("Road", savedLine.getLine_name());
        // A line's points are one string: "lat lon" pairs joined by ':'.
        assertEquals("41.0 29.0:41.1 29.2", savedLine.getPoints());
        assertEquals(0xffff0000, savedLine.getStroke_color());
        assertEquals("4", savedLine.getStroke_width());
        assertEquals("Field", db.areaDao().getAllAreas().get(0).getArea_name());
        Group savedGroup = db.groupDao().getAllGroups().get(0);
        assertEquals("Survey", savedGroup.getName());
        // The Group was built with only a name, so a positive id shows the database assigned one.
        assertTrue(savedGroup.getId() > 0);
        // createDate is filled in without the test setting it; only its length of 19 characters is
        // checked, not its content.
        assertEquals(19, savedGroup.getCreateDate().length());

        // Update and delete match the stored row by its key, so the row read back, which carries
        // its id, is used rather than a newly built Line.
        savedLine.setLine_name("Track");
        db.lineDao().updateLine(savedLine);
        assertEquals("Track", db.lineDao().getAllLines().get(0).getLine_name());
        db.lineDao().deleteLine(savedLine);
        assertTrue(db.lineDao().getAllLines().isEmpty());
    }

    @Test
    public void groupFilterAndGroupDeleteTouchOnlyThatGroup() {
        db.lineDao().insertLine(line("Road", "Survey"));
        db.lineDao().insertLine(line("River", "Trip"));
        db.areaDao().insertArea(area("Field", "Survey"));
        db.areaDao().insertArea(area("Lake", "Trip"));

        List<Line> survey = db.lineDao().getAllLinesFilterGroupName("Survey");
        assertEquals(1, survey.size());
        assertEquals("Road", survey.get(0).getLine_name());

        // Each DAO deletes only its own table's rows for the group, so lines and areas each need
        // their own call.
        db.lineDao().deleteWhereGroupName("Survey");
        db.areaDao().deleteWhereGroupName("Survey");
        assertEquals(1, db.lineDao().getAllLines().size());
        assertEquals("River", db.lineDao().getAllLines().get(0).getLine_name());
        assertEquals("Lake", db.areaDao().getAllAreas().get(0).getArea_name());
    }

    @Test
    public void groupsAreFoundByNameAndListedOldestFirst() {
        db.groupDao().insertGroup(new Group("Survey"));
        db.groupDao().insertGroup(new Group("Trip"));

        assertEquals(1, db.groupDao().getAllGroupsWhereName("Trip").size());
        assertTrue(db.groupDao().getAllGroupsWhereName("Other").isEmpty());
        List<Group> groups = db.groupDao().getAllGroups();
        // Trip was inserted second, so with the oldest listed first it is the last entry.
        assertEquals("Trip", groups.get(groups.size() - 1).getName());

        // Deletes whichever group the list gives first; only the remaining count is checked.
        db.groupDao().deleteGroup(groups.get(0));
        assertEquals(1, db.groupDao().getAllGroups().size());
    }

    @Test
    public void pointsByTimestampComeNewestFirst() {
        // Inserted out of date order, so the query's ordering, not insertion order, must decide
        // the result; P2000 in the middle is not checked.
        for (long date : new long[]{1000L, 3000L, 2000L}) {
            Coordinate point = new Coordinate();
            point.setCoordinate_name("P" + date);
            point.setCoordinate_created_date(date);
            db.coordinateDao().insertCoordinate(point);
        }
        List<Coordinate> points = db.coordinateDao().getAllCoordinates_timestamp_desc();
        assertEquals("P3000", points.get(0).getCoordinate_name());
        assertEquals("P1000", points.get(2).getCoordinate_name());
    }

    /**
     * Every line built here has the same points, length, colour and width; only the name and group
     * vary.
     */
    private static Line line(String name, String group) {
        Line line = new Line();
        line.setLine_name(name);
        line.setPoints("41.0 29.0:41.1 29.2");
        line.setLine_length("14987.16");
        line.setStroke_color(0xffff0000);
        line.setStroke_width("4");
        line.setGroup_name(group);
        return line;
    }

    /**
     * Three points, so the shape is a triangle; no colour or size is set.
     */
    private static Area area(String name, String group) {
        Area area = new Area();
        area.setArea_name(name);
        area.setPoints("41.0 29.0:41.1 29.2:41.0 29.2");
        area.setStroke_width("4");
        area.setGroup_name(group);
        return area;
    }
}
