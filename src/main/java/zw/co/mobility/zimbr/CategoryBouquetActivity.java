/*
 * Lets the user choose which news categories to follow. onCreate starts request 1 through
 * BaseDataActivity's load, and onSuccess parses the returned JSON into Category objects, marks
 * each one selected from the saved comma-separated hashes and shows them. The menu can select all
 * or none, after which the adapter is redrawn. onPause writes the selected hashes back under the
 * preference key category_hashes.
 */
package zw.co.mobility.zimbr;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import zw.co.mobility.zimbr.model.Category;

public class CategoryBouquetActivity extends BaseDataActivity {

    private ListView listView;

    int requestId = 1;

    /**
     * Stays null until the first successful load, so before then the select-all and select-none
     * actions and the save in onPause do nothing.
     */
    List categories;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bouquet);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Initialize
        listView = (ListView) findViewById(R.id.list);
        listView.setOnItemClickListener(new CategoryBouquetClickListener(this));

        load(1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.preferences_menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_item_select_all:
                if (categories != null)
                    for (Category category : (List<Category>) categories) {
                        category.setSelected(true);
                    }
                break;
            case R.id.menu_item_select_none:
                if (categories != null)
                    for (Category category : (List<Category>) categories) {
                        category.setSelected(false);
                    }
                break;
        }

        // Runs for every menu item, home included, so the rows redraw with their new selection
        // states, and the event is always reported as handled.
        notifyLoading();

        return true;
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onSuccess(int id, String content) {
        if (id == 1) {
            // A fresh list replaces any earlier one. If parsing fails partway, the categories read
            // before the error are still marked and shown.
            categories = new ArrayList<Category>();

            try {
                JSONObject jsonObject = new JSONObject(content);
                JSONArray jsonArray = jsonObject.getJSONArray("categories");
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    Category category = new Category();
                    category.setName(jsonObject.getString("name"));
                    category.setHash(jsonObject.getString("hash"));
                    category.setTheme(jsonObject.getString("theme"));
                    categories.add(category);
                }
            } catch (Exception e) {
                Log.e("zw.co.mobility.zimbr", e.getMessage());
            }

            // Read "previously saved" value
            String selectedCategories = PreferenceManager.getDefaultSharedPreferences(this).getString("category_hashes", "");
            for (Category category : (List<Category>) categories) {
                // An empty saved value selects every category. Otherwise a category is selected
                // when its hash appears in the saved string, so a saved "ab,cd," selects the
                // category whose hash is "cd".
                category.setSelected(selectedCategories.equals("") || selectedCategories.contains(category.getHash()));
            }

            CategoryBouquetAdapter adapter = new CategoryBouquetAdapter(this, categories);
            listView.setAdapter(adapter);
        }
    }

    @Override
    public void onFailure(int id, String message) {
        if (id == 1) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Each selected hash is followed by a comma, giving for example "ab,cd,". When none are
        // selected the empty string is saved, and onSuccess later reads that as all selected.
        String hashes = "";

        if (categories != null) {
            for (Category category : (List<Category>) categories) {
                if (category.isSelected()) {
                    hashes += category.getHash() + ",";
                }
            }

            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putString("category_hashes", hashes);
            editor.commit();
        }
    }

    /**
     * Asks the current adapter to redraw, and is skipped while no data has been loaded yet.
     */
    final void notifyLoading() {
        if (listView.getAdapter() != null)
            ((CategoryBouquetAdapter) listView.getAdapter()).notifyDataSetChanged();
    }
}
