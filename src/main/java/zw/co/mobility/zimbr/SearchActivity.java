/*
 * Searches articles by free text and lists the matches. search posts the field's text with request
 * code 4. onLoading hides the keyboard and shows a loading dialog. onSuccess parses the returned
 * article array into an ArticleListAdapter, and both onSuccess and onFailure dismiss the dialog
 * for code 4.
 */
package zw.co.mobility.zimbr;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import zw.co.mobility.zimbr.model.Article;

public class SearchActivity extends BaseDataActivity {

    private TextView searchField;
    ListView resultList;
    List<Article> results;
    /**
     * Set by onLoading and cleared once a code 4 response arrives.
     */
    Dialog progressDialog;
    int currentPage = 1;

    final void search() {
        HashMap<String, String> postData = new HashMap<>();
        // The raw field text is sent as "s", even when empty.
        postData.put("s", searchField.getText().toString());
        post(4, postData);
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        if (requestCode == 4) {
            // Each response replaces the previous results instead of adding to them.
            results = new ArrayList<>();

            try {
                JSONArray items = new JSONArray(json);
                for (int i = 0; i < items.length(); i++) {
                    JSONObject jArticle = items.getJSONObject(i);
                    Article article = new Article();
                    article.setTitle(jArticle.getString("title"));
                    // Unlike category articles, search results carry a "date"; a missing field
                    // stops parsing and keeps the articles read so far.
                    article.setDate(jArticle.getString("date"));
                    article.setSource(jArticle.getString("source"));
                    article.setLink(jArticle.getString("link"));
                    article.setSummary(jArticle.getString("summary"));
                    article.setThumbnail(jArticle.getString("thumbnail"));
                    article.setNew(jArticle.getInt("new") != 0);
                    article.setStale(jArticle.getInt("stale") != 0);
                    article.setTheme(jArticle.getString("theme"));
                    results.add(article);
                }

            } catch (Exception e) {
                Log.e("zw.co.mobility.zimbr", e.getMessage());
            }

            // The adapter is set even after a parse error, so the list shows the partial or empty
            // results.
            ArticleListAdapter adapter = new ArticleListAdapter(this, results);
            resultList.setAdapter(adapter);

            if (progressDialog != null) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    @Override
    public void onFailure(int requestCode, String response) {
        if (requestCode == 4) {
            Toast.makeText(this, response, Toast.LENGTH_SHORT).show();

            // reset progress if necessary
            if (progressDialog != null) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    @Override
    public void onLoading() {
        // The keyboard is hidden through whichever view has focus; with no focused view it is left
        // alone.
        if (getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // Cancelling only hides the dialog; the response callback still finds it not showing and
        // clears the field.
        progressDialog = new Dialog(this, android.R.style.Theme_Panel);
        progressDialog.setContentView(R.layout.dialog_loading);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        searchField = (TextView) findViewById(R.id.find);
        searchField.setOnEditorActionListener(new SearchEditorActionListener(this));

        resultList = (ListView) findViewById(R.id.list);
        resultList.setOnItemClickListener(new SearchItemClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;

        switch (item.getItemId()) {
            // Home calls finish and then, with no break, falls through to the default branch, so
            // the superclass also handles the item.
            case android.R.id.home:
                finish();
            default:
                handled = super.onOptionsItemSelected(item);
                break;
            case R.id.menu_item_refresh_articles:
                search();
                handled = true;
                break;
        }

        return handled;
    }
}
