package categories;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One report category of the bug-report prompt (from the remote settings' report categories):
 * slug, title and its sub-categories.
 */
public final class ReportCategory {
    public String slug;
    public String title;
    public List subCategories;

    public static ReportCategory fromJson(JSONObject json) {
        ReportCategory category = new ReportCategory();
        category.slug = json.optString("slug", null);
        category.title = json.optString("title", null);
        JSONArray subs = json.optJSONArray("subs");
        category.subCategories = subs != null ? parseArray(subs) : null;
        return category;
    }

    public static ArrayList parseArray(JSONArray array) {
        ArrayList list = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                list.add(fromJson(item));
            }
        }
        return list;
    }

    /** Sub-categories of the top-level category with this slug, or null when absent. */
    public static List parseList(JSONArray array, String slug) {
        for (Object item : parseArray(array)) {
            ReportCategory category = (ReportCategory) item;
            if (slug.equals(category.slug)) {
                return category.subCategories;
            }
        }
        return null;
    }
}
