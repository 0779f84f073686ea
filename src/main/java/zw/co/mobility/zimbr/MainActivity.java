/*
 * Home screen activity that fetches the news categories, shows them as tiles and in a navigation
 * drawer, and keeps the device registered for push messages. onCreate first checks Play Services
 * and starts registration when no usable registration id is stored. It then either reuses the
 * category list held in the DataHolder singleton or requests it with code 3. Results arrive in
 * onSuccess and onFailure keyed by request code (0 registration, 3 categories), and each undoes
 * the spinner or dialog that onLoading showed. Sub-screens started with code 1 trigger a reload
 * when they return result 1.
 */
package zw.co.mobility.zimbr;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;
import org.lucasr.twowayview.ItemClickSupport;
import org.lucasr.twowayview.widget.TwoWayView;

import zw.co.mobility.advert.AdvertView;
import zw.co.mobility.commons.UiUtils;
import zw.co.mobility.zimbr.model.Article;
import zw.co.mobility.zimbr.model.Category;
import zw.co.mobility.zimbr.model.Section;

public class MainActivity extends BaseDataActivity {

    static final String TAG = MainActivity.class.getCanonicalName();
    /**
     * Loading dialog, shown by onLoading only while the options menu is not yet inflated; a null
     * value tells onSuccess and onFailure to reset the refresh action view instead.
     */
    Dialog progressDialog;
    /**
     * Read in onCreate; sendRegistrationToServer posts this value as field "i".
     */
    String registrationId;
    AtomicInteger requestIds = new AtomicInteger();
    GoogleCloudMessaging gcm;
    /**
     * Null until onCreateOptionsMenu runs; onLoading uses that null to choose the dialog over the
     * action-bar spinner.
     */
    private MenuItem refreshItem;
    private TwoWayView categoryList;
    private ListView drawerList;
    DrawerLayout drawerLayout;
    private String title;
    /**
     * Category name from the launching intent; onSuccess opens that category once and then clears
     * this to null, so later reloads stay on the home screen.
     */
    private String category;
    private ActionBarDrawerToggle drawerToggle;
    private AdvertView advert;

    /**
     * Gets the current registration id for application on GCM service, if there
     * is one.
     *
     * @return registration id, or empty string if none is stored or it was
     *         stored by another app version.
     */
    private String getRegistrationId(Context context) {
        final SharedPreferences prefs = getGcmPreferences(context);
        String registrationId = prefs.getString("registration_id", "");
        if (registrationId.equals("")) {
            Log.i(TAG, "Registration not found.");

            return "";
        }

        // A registration id stored by another app version is not used.
        int registeredVersion = prefs.getInt("app_version", Integer.MIN_VALUE);
        int currentVersion = getAppVersion(context);

        // For example, an id stored under versionCode 5 and read after an upgrade to 6 returns "",
        // and onCreate then registers again.
        if (registeredVersion != currentVersion) {
            Log.i(TAG, "App version changed.");

            return "";
        }

        return registrationId;
    }

    /**
     * Saves the registration id, app versionCode, in the application's
     * {@code SharedPreferences}.
     *
     * @param context application's context.
     * @param regId   registration id
     */
    void storeRegistrationId(Context context, String regId) {
        final SharedPreferences prefs = getGcmPreferences(context);
        // getRegistrationId compares against the version saved next to the id, so both keys are
        // written together in one commit.
        int appVersion = getAppVersion(context);
        Log.i(TAG, "Saving registration for version " + appVersion);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("registration_id", regId);
        editor.putInt("app_version", appVersion);
        editor.commit();
    }

    /**
     * @return Application's version code from the {@code PackageManager}.
     */
    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The checked exception is rethrown unchecked, so callers never receive a version
            // value for this case.
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * @return Application's {@code SharedPreferences}.
     */
    private SharedPreferences getGcmPreferences(Context context) {
        // Registration data lives in a private file named after this class, apart from the default
        // preferences that hold paper and category choices.
        return getSharedPreferences(MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
    }

    /**
     * Check the device to make sure it has the Google Play Services APK. If
     * the error is not recoverable, the activity is finished.
     */
    private boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);

        // 0 means Google Play Services are available
        if (resultCode != 0) {
            // A recoverable error returns false but keeps the activity running; only an
            // unrecoverable one closes it.
            if (!GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                Log.i(TAG, "This device is not supported.");
                finish();
            }

            return false;
        }

        return true;
    }

    /**
     * Sends the registration id and app version to the server.
     */
    final void sendRegistrationToServer() {
        // Request code 0 routes the server's reply to the registration branches of onSuccess and
        // onFailure.
        HashMap<String, String> postData = new HashMap<>();
        postData.put("i", registrationId);
        postData.put("v", String.valueOf(getAppVersion(this)));

        post(0, postData);
    }

    private void registerWithGcm() {
        // onCreate calls this only when getRegistrationId returned an empty string.
        new RegisterTask(this).execute(null, null, null);
    }

    /**
     * Parses the provided JSON document and returns the list of categories.
     */
    private List<Category> parseCategories(String json) {
        // Expected input is an array of categories, each holding a "timelines" array of sections,
        // each holding an "articles" array; the three loops mirror that nesting.
        List<Category> categories = new ArrayList<>();

        try {
            // Parse the JSON statements
            JSONArray statements = new JSONArray(json);
            for (int i = 0; i < statements.length(); i++) {
                JSONObject statement = statements.getJSONObject(i);

                // A category is added only after all its sections parse, so an error drops the
                // category being built and every later one, while earlier ones are returned.
                Category category = new Category();
                category.setName(statement.getString("name"));
                category.setSummary(statement.getString("summary"));
                category.setTheme(statement.getString("theme"));

                List<Section> sections = new ArrayList<>();
                JSONArray timelines = statement.getJSONArray("timelines");
                for (int j = 0; j < timelines.length(); j++) {
                    JSONObject timeline = timelines.getJSONObject(j);

                    Section section = new Section();
                    section.setTitle(timeline.getString("title"));

                    List<Article> articles = new ArrayList<>();
                    JSONArray articlesTransform = timeline.getJSONArray("articles");
                    for (int k = 0; k < articlesTransform.length(); k++) {
                        JSONObject articleTransform = articlesTransform.getJSONObject(k);

                        Article article = new Article();
                        article.setTitle(articleTransform.getString("title"));
                        article.setSource(articleTransform.getString("source"));
                        article.setLink(articleTransform.getString("link"));
                        article.setSummary(articleTransform.getString("summary"));
                        article.setThumbnail(articleTransform.getString("thumbnail"));
                        // "new" and "stale" arrive as integers; any non-zero value, such as 2,
                        // sets the flag.
                        article.setNew(articleTransform.getInt("new") != 0);
                        article.setStale(articleTransform.getInt("stale") != 0);
                        article.setTheme(articleTransform.getString("theme"));

                        articles.add(article);
                    }
                    section.setArticles(articles);

                    sections.add(section);
                }
                category.setSections(sections);

                categories.add(category);
            }

        } catch (Exception e) {
            // On a parse error the list built so far, possibly empty, is returned instead of an
            // exception.
            Log.e("zw.co.mobility.zimbr", e.getMessage());
        }

        return categories;
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        if (requestCode == 0) {
            Log.i(TAG, "Device registered successfully");

        } else if (requestCode == 3) {
            // The parsed list replaces the shared DataHolder copy, so a recreated activity can
            // show it without a new request.
            List<Category> categories = parseCategories(json);
            DataHolder dataHolder = DataHolder.getInstance();
            dataHolder.items = categories;

            int index = 0;
            // Finds the notified category's position, defaulting to 0: for categories A, B, C and
            // a notified B, index becomes 1. With no match the first category is opened.
            for (int i = 0; i < categories.size(); i++) {
                Category thisCategory = categories.get(i);
                if (thisCategory.getName().equals(category)) {
                    index = i;
                    break;
                }
            }

            // category comes from the launching intent (NotificationService sets it), so only a
            // notification tap opens CategoryActivity here, once.
            if (category != null && category.length() > 0) {
                // open category to see target article
                Intent intent = new Intent(this, CategoryActivity.class);
                // CategoryActivity receives the position as "i" and the notification title as "t".
                intent.putExtra("i", index);
                intent.putExtra("t", title);
                startActivity(intent);
                category = null;
            }

            // The tile list and the drawer are both rebuilt from the same parsed list.
            categoryList.setAdapter(new CategoryAdapter(this, categories));
            MenuAdapter menuAdapter = new MenuAdapter(this, categories);
            drawerList.setAdapter(menuAdapter);
        }

        // reset progress if necessary; registration (request 0) shows it too
        if (progressDialog == null) {
            // No dialog means the spinner sits in the refresh item's action view, so collapsing it
            // and clearing the view restores the plain refresh button.
            MenuItemCompat.collapseActionView(refreshItem);
            MenuItemCompat.setActionView(refreshItem, null);
        } else {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            // With the field cleared, the next callback takes the spinner branch unless onLoading
            // shows a new dialog first.
            progressDialog = null;
        }
    }

    @Override
    public void onFailure(int requestCode, String response) {
        if (requestCode == 0) {
            Log.e(TAG, "Device registration failed");

        } else if (requestCode == 3) {
            // The server's failure text is shown as given.
            Toast.makeText(this, response, Toast.LENGTH_SHORT).show();
        }

        // reset progress if necessary; registration (request 0) shows it too
        if (progressDialog == null) {
            MenuItemCompat.collapseActionView(refreshItem);
            MenuItemCompat.setActionView(refreshItem, null);
        } else {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onLoading() {
        // On the first load from onCreate the options menu is normally not inflated yet, so a
        // full-screen dialog is shown; later loads use the action-bar spinner.
        if (refreshItem != null) {
            MenuItemCompat.setActionView(refreshItem, R.layout.view_refresh_action);
            MenuItemCompat.expandActionView(refreshItem);
        } else {
            progressDialog = new Dialog(this, R.style.SplashScreen);
            progressDialog.setContentView(R.layout.dialog_loading);
            // Cancelling the dialog only hides it; the pending request's callback still finds it
            // not showing and clears the field.
            progressDialog.setCancelable(true);
            progressDialog.show();
        }
    }

    public void loadCategories() {
        // Sends the saved paper and category selections, each "" when never saved;
        // PaperBouquetActivity stores paper_hashes as comma-joined hashes with a trailing comma,
        // such as "a1,b2,".
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
        HashMap<String, String> postData = new HashMap<>();
        postData.put("p", sharedPrefs.getString("paper_hashes", ""));
        postData.put("c", sharedPrefs.getString("category_hashes", ""));
        post(3, postData);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 is shared by the search, paper and category screens; only a result of 1 reloads
        // the categories.
        switch (requestCode) {
            case 1:
                if (resultCode == 1)
                    loadCategories();
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarding keeps the drawer indicator in step after configuration changes that this
        // activity handles itself.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        categoryList = (TwoWayView) findViewById(R.id.list);
        ItemClickSupport.addTo(categoryList).setOnItemClickListener(new CategoryTileClickListener(this));
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        drawerToggle = new MainDrawerToggle(this, this, drawerLayout, R.string.title_main, R.string.title_main);
        drawerToggle.setDrawerIndicatorEnabled(true);

        // Registering the toggle as the drawer listener lets it update the indicator as the drawer
        // opens and closes.
        drawerLayout.setDrawerListener(drawerToggle);

        // Enabling the home button is what routes taps on the indicator to
        // drawerToggle.onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        drawerList = (ListView) findViewById(R.id.menu);
        drawerList.setOnItemClickListener(new MenuItemClickListener(this));

        // Both extras are null on a normal launch and set when the app is opened from a push
        // notification.
        title = getIntent().getStringExtra("title");
        category = getIntent().getStringExtra("category");

        // Check device for Play Services APK. If check succeeds, proceed with
        //  GCM registration.
        if (checkPlayServices()) {
            gcm = GoogleCloudMessaging.getInstance(this);
            registrationId = getRegistrationId(this);

            // An empty id, whether never stored or stored for another versionCode, starts a new
            // registration.
            if (registrationId.equals("")) {
                registerWithGcm();
            }
        } else {
            Log.i(TAG, "No valid Google Play Services APK found.");
        }

        // AppRater is told of a launch only on a fresh start, not when the activity is recreated
        // from saved state.
        if (savedInstanceState == null)
            zw.co.mobility.commons.AppRater.appLaunched(this);

        // The DataHolder singleton outlives this activity, so after a recreation the cached list
        // is shown at once with no request; the first launch shows an empty tile adapter while
        // code 3 loads.
        if (DataHolder.getInstance().items == null) {
            categoryList.setAdapter(new CategoryAdapter(this));
            loadCategories();

        } else {
            List<Category> categories = DataHolder.getInstance().items;
            categoryList.setAdapter(new CategoryAdapter(this, categories));
            MenuAdapter menuAdapter = new MenuAdapter(this, categories);
            drawerList.setAdapter(menuAdapter);
        }

        advert = (AdvertView) findViewById(R.id.advert);
        advert.loadAdvert();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.default_menu, menu);
        // Storing the item here makes later loads use the action-bar spinner instead of the
        // dialog.
        refreshItem = menu.findItem(R.id.menu_item_refresh_articles);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back never finishes the activity directly; it asks for confirmation in a yes/no
                // dialog whose answer goes to ActivityCallbacks.
                UiUtils.showDialog(this, R.string.title_quit, R.string.message_quit, R.string.yes, R.string.no, new ActivityCallbacks(this));
                handled = true;
                break;
            default:
                handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toggle drawer
        if (!drawerToggle.onOptionsItemSelected(item)) {
            // Items the drawer toggle does not consume are dispatched here; every path returns
            // true.
            switch (item.getItemId()) {
                case R.id.menu_item_refresh_articles:
                    // The spinner is shown before the request, and onSuccess or onFailure
                    // collapses it.
                    MenuItemCompat.setActionView(refreshItem, R.layout.view_refresh_action);
                    MenuItemCompat.expandActionView(refreshItem);
                    loadCategories();
                    break;

                case R.id.menu_item_search_articles:
                    Intent searchIntent = new Intent(this, SearchActivity.class);
                    // The three sub-screens use request code 1, which onActivityResult turns into
                    // a category reload on result 1.
                    startActivityForResult(searchIntent, 1);
                    break;

                case R.id.menu_item_preferred_papers:
                    Intent paperIntent = new Intent(this, PaperBouquetActivity.class);
                    startActivityForResult(paperIntent, 1);
                    break;

                case R.id.menu_item_preferred_categories:
                    Intent categoryIntent = new Intent(this, CategoryBouquetActivity.class);
                    startActivityForResult(categoryIntent, 1);
                    break;
            }
        }

        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with advert.register in onResume, so the advert view stays registered only while
        // the activity is in front.
        advert.unregister();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncing after state restore makes the indicator match whether the drawer was left open.
        drawerToggle.syncState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        advert.register();
    }
}
