/*
 * Handles the frame categories response. It keeps the raw response on the FramesCategory screen
 * and closes the progress loader. It then rebuilds the title list from the "name" of each object
 * in the "Categories" array, notes which index matches the screen's tabName, and builds the tabs
 * starting at that index.
 */
package app.editor.ui;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.melbera.progress.ProgressDialogBuilder;
import photoframe.photo.art.frame.editor.FramesCategory;

public class CategoriesResponseListener implements Response.Listener<String> {
    public final FramesCategory category;
    public final ProgressDialogBuilder loader;

    public CategoriesResponseListener(FramesCategory category, ProgressDialogBuilder loader) {
        this.category = category;
        this.loader = loader;
    }

    @Override
    public void onResponse(String response) {
        // A null response does nothing, so the loader stays on screen.
        if (response != null) {
            try {
                // The raw text is kept before parsing, so it is stored even when the JSON turns
                // out to be invalid.
                category.responseData = response;
                loader.dismiss();
                // A fresh list, so a repeated response replaces the titles instead of appending to
                // them.
                category.titles = new ArrayList<>();
                JSONArray categoriesArray = new JSONObject(response).getJSONArray("Categories");
                for (int i = 0; i < categoriesArray.length(); i++) {
                    String categoryName = categoriesArray.getJSONObject(i).getString("name");
                    category.titles.add(categoryName);
                    // With duplicate names the last match wins; when nothing matches, tabPosition
                    // keeps whatever value it had before.
                    if (category.tabName != null && category.tabName.equals(categoryName)) {
                        category.tabPosition = i;
                    }
                }
                FramesCategory.setupTabs(category, category.tabPosition);
            } catch (JSONException e) {
                e.printStackTrace();
                loader.dismiss();
            } catch (Exception e2) {
                e2.printStackTrace();
                loader.dismiss();
            }
        }
    }
}
