package storage;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONException;

import model.Bug;

/** A store of bug reports: read them all, insert one, delete one by id, close it. */
public interface BugStore {
    ArrayList getBugs(Context context);

    void insertBug(Bug bug) throws JSONException;

    void deleteBug(String id);

    void close();
}
