/*
 * Stores JSON text as files in a fixed app data directory and can seed them from bundled assets of
 * the same name. read copies an asset into the directory when no file exists, then returns the
 * file's text. write replaces a file's contents, and getAgeMinutes reports staleness from the
 * file's modification time. Failures are logged, not thrown.
 */
package zw.co.mobility.zimbr;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Date;

import zw.co.mobility.commons.HttpUtils;

public class JsonCache {
    private Context context;
    public JsonCache(Context context) {
        this.context = context;
    }
    /**
     * Checks the data directory first; the asset is opened and closed only to test that it exists.
     */
    private boolean isAvailable(String json, boolean lookInAssets) {
        File file = new File("/data/data/zw.co.mobility.zimbr/json/" + json);
        boolean available = file.exists();
        if (available == false && lookInAssets == true) {
            AssetManager assets = context.getAssets();
            try {
                assets.open(json).close();
                available = true;
            } catch (IOException e) { }
        }
        return available;
    }

    /**
     * Only the last directory level is created. The stream is copied with HttpUtils.copy and then
     * both streams are closed.
     */
    private void copyFromAssets(String json) throws IOException {
        AssetManager assets = context.getAssets();
        InputStream in = assets.open(json);
        File destDir = new File("/data/data/zw.co.mobility.zimbr/json/");
        if (!destDir.exists()) {
            destDir.mkdir();
        }
        String destPath = "/data/data/zw.co.mobility.zimbr/json/" + json;
        OutputStream out = new FileOutputStream(destPath);
        HttpUtils.copy(in, out);
        out.close();
        in.close();
    }

    /**
     * Returns -1 when neither a file nor an asset exists, and 0 when only the asset exists.
     * Otherwise it returns whole minutes since the last modification, truncated by integer
     * division: a file changed 150,000 ms ago reports 2.
     */
    public long getAgeMinutes(String file) {
        long age;

        if (isAvailable(file, true) == false) {
            age = -1;
        } else {
            String path = "/data/data/zw.co.mobility.zimbr/json/" + file;
            File json = new File(path);

            age = 0;
            if (json.exists()) {
                long lastModified = json.lastModified();
                Date aDate = new Date();

                long millis = aDate.getTime() - lastModified;
                long minutes = millis / (60 * 1000);

                age = minutes;
            }
        }
        return age;
    }

    /**
     * Creates the directory if needed and overwrites any existing file. Errors are logged and the
     * call returns normally.
     */
    public void write(String filename, String json) {
        File destDir = new File("/data/data/zw.co.mobility.zimbr/json/");
        if (!destDir.exists()) {
            destDir.mkdir();
        }
        FileOutputStream fout = null;

        try {
            String path = "/data/data/zw.co.mobility.zimbr/json/" + filename;
            fout = new FileOutputStream(path);
            // getBytes uses the platform default charset, which read also relies on when decoding.
            fout.write(json.getBytes());
        } catch (FileNotFoundException e) {
            Log.e("JsonCacheHelper", "File not found " + filename);
        } catch (IOException e) {
            Log.e("JsonCacheHelper", "Error writing file  " + filename);
        } finally {
            try {
                if (fout != null) {
                    fout.close();
                }
            } catch (IOException e) {
                Log.e("JsonCacheHelper", "Error closing stream");
            }
        }
    }

    /**
     * On a cache miss the asset is copied in first. If that fails, opening the file below also
     * fails and the method returns an empty string.
     */
    public String read(String filename) {

        if (isAvailable(filename, false) == false) {
            try {
                copyFromAssets(filename);
            } catch (IOException e) {
                Log.e("JsonCacheHelper", "File " + filename + " doesn't exist");
            }
        }

        FileInputStream fin = null;
        StringBuffer sb = new StringBuffer();

        try {
            String path = "/data/data/zw.co.mobility.zimbr/json/" + filename;
            fin = new FileInputStream(path);
            BufferedReader br = new BufferedReader(new InputStreamReader(fin));
            String line;
            while ((line = br.readLine()) != null) {
                // readLine drops line breaks, so lines are joined with no separator. For JSON this
                // only removes whitespace between tokens.
                sb.append(line);
            }
            br.close();
        } catch (FileNotFoundException e) {
            Log.e("JsonCacheHelper", "File not found " + filename);
        } catch (IOException e) {
            Log.e("JsonCacheHelper", "Error reading file  " + filename);
        } finally {
            try {
                if (fin != null) {
                    fin.close();
                }
            } catch (IOException e) {
                Log.e("JsonCacheHelper", "Error closing stream");
            }
        }
        // Callers cannot tell a missing or unreadable file from an empty one; both give "".
        return sb.toString();
    }

    /**
     * A null name returns false instead of building a path; otherwise both the file and the assets
     * are checked.
     */
    public boolean hasEntry(String json) {
        boolean result;
        if (json == null) {
            result = false;
        } else {
            result = isAvailable(json, true);
        }
        return result;
    }
}
