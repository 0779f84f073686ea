/*
 * Lets the user choose which newspapers feed the category list. onCreate requests the paper list
 * with code 2, and onSuccess parses it and marks each paper selected from the saved hashes. The
 * menu toggles all papers on or off. onPause writes the chosen hashes back to the default
 * preferences, where MainActivity.loadCategories reads them.
 */
package zw.co.mobility.zimbr;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import zw.co.mobility.zimbr.model.Bouquet;

public class PaperBouquetActivity extends BaseDataActivity {

    private ListView paperList;
    /**
     * Papers from the last response, null until one arrives; the menu and onPause skip their work
     * while it is null.
     */
    List<Bouquet> papers;

    final void refreshList() {

        // Bouquet objects are changed in place, so the existing adapter only needs to be told to
        // redraw.
        BouquetAdapter adapter = (BouquetAdapter) paperList.getAdapter();
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        if (requestCode == 2) {

            // Clear previous items
            papers = new ArrayList<>();

            try {
                JSONObject object = new JSONObject(json);
                JSONArray papersTransform = object.getJSONArray("papers");

                for (int i = 0; i < papersTransform.length(); i++) {
                    JSONObject paperTransform = papersTransform.getJSONObject(i);

                    Bouquet paper = new Bouquet();
                    paper.setName(paperTransform.getString("name"));
                    paper.setUrl(paperTransform.getString("url"));
                    paper.setHash(paperTransform.getString("hash"));
                    paper.setThumbnail(paperTransform.getString("thumbnail"));
                    paper.setTheme(paperTransform.getString("theme"));

                    papers.add(paper);
                }

            } catch (Exception e) {
                // A parse error keeps the papers read so far, so the list may be partial or empty.
                Log.e("zw.co.mobility.zimbr", e.getMessage());
            }

            // check preferred papers
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
            String paperHashes = sharedPrefs.getString("paper_hashes", "");
            // An empty saved value, whether never saved or saved with nothing selected, marks
            // every paper selected; otherwise a paper is selected when its hash occurs in the
            // string, so "a1,b2," selects papers a1 and b2.
            for (Bouquet paper : papers)
                paper.setSelected(paperHashes.equals("") || paperHashes.contains(paper.getHash()));

            BouquetAdapter adapter = new BouquetAdapter(this, papers);
            paperList.setAdapter(adapter);
        }
    }

    @Override
    public void onFailure(int requestCode, String response) {
        if (requestCode == 2) {
            Toast.makeText(this, response, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bouquet);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        paperList = (ListView) findViewById(R.id.list);
        paperList.setOnItemClickListener(new PaperBouquetClickListener(this));

        // Request code 2 matches the branches in onSuccess and onFailure.
        load(2);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.preferences_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_item_select_all:
                if (papers != null)
                    for (Bouquet paper : papers)
                        paper.setSelected(true);

                break;
            case R.id.menu_item_select_none:
                if (papers != null)
                    for (Bouquet paper : papers)
                        paper.setSelected(false);

                break;

        }

        // Runs for every item, including home, after any selection change.
        refreshList();
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // save preferred papers
        if (papers != null) {
            // Builds the hashes joined by commas with a trailing comma, such as "a1,b2,"; with
            // none selected the saved value is "".
            String paperHashes = "";
            for (Bouquet paper : papers) {
                if (paper.isSelected())
                    paperHashes += paper.getHash() + ",";
            }

            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putString("paper_hashes", paperHashes);
            editor.commit();
        }
    }
}
