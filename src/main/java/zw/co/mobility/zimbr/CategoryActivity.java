/*
 * Shows the articles of one category in a sectioned list whose rows fade in. The category is
 * picked by the index extra "i" into DataHolder's items list. If the extra "t" holds an article
 * title, the list scrolls to the first article with exactly that title. Item clicks go to
 * CategoryItemClickListener, and the home button closes the screen.
 */
package zw.co.mobility.zimbr;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.nhaarman.listviewanimations.swinginadapters.prepared.AlphaInAnimationAdapter;

import zw.co.mobility.theme.FontActivity;
import zw.co.mobility.zimbr.model.Article;
import zw.co.mobility.zimbr.model.Category;

public class CategoryActivity extends FontActivity {

    ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listView = (ListView) findViewById(R.id.list);
        listView.setOnItemClickListener(new CategoryItemClickListener(this));

        // A missing extra defaults to index 0, the first item in the shared list, and the cast
        // requires that item to be a Category.
        int categoryIndex = getIntent().getIntExtra("i", 0);
        Category category = (Category) DataHolder.getInstance().items.get(categoryIndex);

        setTitle(category.getTitle());

        applyTitleFont();

        SectionedArticleAdapter adapter = new SectionedArticleAdapter(this, category.getSections());

        AlphaInAnimationAdapter animAdapter = new AlphaInAnimationAdapter(adapter);
        // Each row fades in over 300 ms, and the wrapper is told which list it animates.
        animAdapter.setAnimationDurationMillis(300L);
        animAdapter.setAbsListView(listView);
        listView.setAdapter(animAdapter);

        String t = getIntent().getStringExtra("t");
        if (t != null) {
            // Some positions hold rows that are not articles, and the instanceof check skips them.
            // The loop stops at the first match, and with no match the list stays at the top.
            for (int i = 0; i < adapter.getCount(); i++) {
                Object selectedItem = adapter.getItem(i);
                if (selectedItem instanceof Article) {
                    if (((Article) selectedItem).getTitle().equals(t)) {
                        listView.setSelection(i);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
