/*
 * Writes and reads lesson resource versions in one SQLite table whose primary key is the course
 * and lesson pair. save inserts all three columns and replaces any row with the same pair.
 * queryVersions reads res_version for one pair and fills the ids from its own arguments.
 */
package ai.zile.app.course.lesson.version.dao;

import ai.zile.app.course.lesson.version.entity.LessonVersion;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per course and lesson: saving a lesson's version replaces the one stored before.
 */
public class LessonVersionDao {
    static final String TABLE = "lesson_version";
    /**
     * Public so the database helper's onCreate can run it when the database file is first created.
     */
    public static final String CREATE = "CREATE TABLE " + TABLE + " (course_id INTEGER NOT NULL, lesson_id INTEGER NOT NULL,"
            + " res_version INTEGER NOT NULL, PRIMARY KEY (course_id, lesson_id))";

    private final SQLiteOpenHelper helper;

    public LessonVersionDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public void save(LessonVersion version) {
        ContentValues values = new ContentValues();
        values.put("course_id", version.courseId);
        values.put("lesson_id", version.lessonId);
        values.put("res_version", version.resVersion);
        // Saving course 3 lesson 5 at version 2, then at version 4, leaves one row holding 4.
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Returns an empty list when nothing is saved for the pair. The primary key allows at most one
     * element.
     */
    public List<LessonVersion> queryVersions(int courseId, int lessonId) {
        List<LessonVersion> versions = new ArrayList<>();
        // try-with-resources closes the cursor even if reading throws.
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"res_version"},
                "course_id = ? AND lesson_id = ?", new String[]{String.valueOf(courseId), String.valueOf(lessonId)},
                null, null, null)) {
            while (cursor.moveToNext()) {
                LessonVersion version = new LessonVersion();
                version.courseId = courseId;
                version.lessonId = lessonId;
                version.resVersion = cursor.getInt(0);
                versions.add(version);
            }
        }
        return versions;
    }
}
