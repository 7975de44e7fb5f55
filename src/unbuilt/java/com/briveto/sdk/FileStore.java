/*
 * Persists byte arrays and JSON values as files in one subdirectory of the app's files directory,
 * using each key directly as a file name. The JSON overloads turn values into bytes with toString
 * and getBytes, and the loaders turn them back with new String, both in the platform default
 * charset. When the unique or uniquefy flag is set, bytes pass through Util.frob on store and
 * Util.unfrob on load, each with mKey and sSign.
 */
package com.briveto.sdk;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

import org.json.JSONException;

public class FileStore {
    private static final String TAG = "FileStore";
    private static final int sSign = 0x31415927;

    private byte[] mKey;
    private File mFile;

    public FileStore(String dirName, byte[] key, Context context) {
        File dir = context.getFilesDir();
        mKey = key;
        mFile = new File(dir, dirName);
        // A failed mkdirs is only logged; later stores then fail and are logged per key.
        if(!mFile.exists()) {
            if (!mFile.mkdirs()) {
                Logger.e(TAG, "Could not create file store");
            }
        }
    }

    public void storeObject(String key, JSONObject jsonObject, boolean unique) {
        if(key == null) { throw new NullPointerException("Key is required"); }
        if(jsonObject == null) { throw new NullPointerException("jsonObject is required"); }

        storeObject(key, jsonObject.toString().getBytes(), unique);
    }

    public void storeObject(String key, JSONArray jsonArray, boolean unique) {
        if(key == null) { throw new NullPointerException("Key is required"); }
        if(jsonArray == null) { throw new NullPointerException("jsonArray is required"); }

        storeObject(key, jsonArray.toString().getBytes(), unique);
    }

    public void storeObject(String key, byte[] data, boolean unique) {

        if (unique) {
            data = Util.frob(data, mKey, sSign);
        }

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(getFile(key));
            out.write(data);
            out.flush();
        } catch (Exception e) {
            Logger.w(TAG, "Could not store %s", key);
        } finally {
            Util.closeSilently(out);
        }
    }

    public JSONObject loadJSONObject(String key, boolean uniquefy) {
        JSONObject result = null;

        if(key != null) {
            String data = new String(loadByteArray(key, uniquefy));
            try {
                // An empty or missing file yields a new empty object, while unparsable text yields
                // null, as does a null key.
                if(TextUtils.isEmpty(data)) {
                    result = new JSONObject();
                } else {
                    result = JSONObject.fromString(data);
                }
            } catch (JSONException e) {
                Logger.w(TAG, "Could not load JSONObject %s", key);
            }
        }
        return result;
    }

    public JSONArray loadJSONArray(String key, boolean uniquefy) {
        JSONArray result = null;
        if(key != null) {
            String data = new String(loadByteArray(key, uniquefy));
            try {
                // Same rule as loadJSONObject: empty text gives an empty array, and bad text gives
                // null.
                if(TextUtils.isEmpty(data)) {
                    result = new JSONArray();
                } else {
                    result = JSONArray.fromString(data);
                }
            } catch (JSONException e) {
                Logger.w(TAG, "Could not load JSONArray %s", key);
            }
        }
        return result;
    }

    public byte[] loadByteArray(String key, boolean uniquefy) {
        byte[] result = null;
        if(key != null) {
            File f = getFile(key);
            // A missing file has length 0, so the result is an empty array rather than null. The
            // buffer is filled by one read call, and if opening or reading fails the zero-filled
            // buffer is still returned.
            result = new byte[(int)f.length()];

            FileInputStream in = null;
            try {
                in = new FileInputStream(f);
                in.read(result);
            } catch (Exception e) {
                Logger.w(TAG, "Could not load byte array %s", key);
            } finally {
                Util.closeSilently(in);
            }
            if (uniquefy) {
                result = Util.unfrob(result, mKey, sSign);
            }
        }
        return result;
    }

    /**
     * Prefix filtering and the meaning of the encrypted flag are left to Util.contentsOfDirectory,
     * applied to this store's directory.
     */
    public List<String> objectsWithKeyPrefix(String prefix, boolean encrypted) {
        return Util.contentsOfDirectory(mFile, prefix, encrypted);
    }

    public boolean remove(String key) {
        File f = getFile(key);
        boolean result = false;
        if(f != null) {
            result = Util.remove(f);
        }
        return result;
    }
    public void remove(List<String> keys) {
        // Each key is removed on its own, and the per-key results are dropped.
        remove(keys.toArray(new String[keys.size()]));
    }
    public void remove(String... keys) {
        for(String key : keys) {
            remove(key);
        }
    }

    private File getFile(String key) {
        File result = new File(mFile, key);
        return result;
    }
}
