/*
 * Keeps the wallpaper settings in one lazily created shared instance that mirrors a private
 * SharedPreferences file. loadSettings fills every field from the file on its first call only and
 * keeps the editor. Each setter then updates its field, writes the matching key and commits at
 * once, while getters return the cached fields. The editor is assigned only in loadSettings, so
 * loadSettings must run before any setter.
 */
package com.ixvalia.wotlivewallpaper;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsStore {
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private float sparkCount;
    private float smokeCount;
    private float snowCount;
    private float rainCount;
    private int backChangeTime;
    private int lightningTime;
    private boolean scene1Enabled;
    private boolean scene2Enabled;
    private boolean scene3Enabled;
    private boolean scene4Enabled;
    private boolean randomScenes;
    private int sceneCount;
    /**
     * Created on the first getInstance call and reused afterwards; the private constructor leaves
     * every field at its default until loadSettings runs.
     */
    private static SettingsStore instance;

    public void setSparkCount(float value)
    {
        sparkCount = value;
        editor.putFloat("SPARK_COUNT", sparkCount);
        editor.commit();
    }

    public void setBackChangeTime(int value)
    {
        backChangeTime = value;
        editor.putInt("BACK_TIME", backChangeTime);
        editor.commit();
    }


    public void loadSettings(Context ctx)
    {
        // The null check makes later calls do nothing, so the fields are read from storage once
        // per instance and a context passed later is ignored.
        if (prefs == null)
        {
            prefs = ctx.getSharedPreferences("LWP_PREFS", Context.MODE_PRIVATE);
            editor = prefs.edit();
            // Defaults used when a key has never been written: 1.0 for the four counts, 45 and 8
            // for the two times, all four scenes enabled with a count of 4, and random scenes off.
            sparkCount = prefs.getFloat("SPARK_COUNT", 1.0f);
            smokeCount = prefs.getFloat("SMOKE_COUNT", 1.0f);
            snowCount = prefs.getFloat("SNOW_COUNT", 1.0f);
            // SRAIN_COUNT and LIGHNING_TIME must match the keys in their setters character for
            // character, or saved values would not be read back.
            rainCount = prefs.getFloat("SRAIN_COUNT", 1.0f);
            backChangeTime = prefs.getInt("BACK_TIME", 45);
            lightningTime = prefs.getInt("LIGHNING_TIME", 8);
            scene1Enabled = prefs.getBoolean("IS1ENABLE", true);
            scene2Enabled = prefs.getBoolean("IS2ENABLE",true);
            scene3Enabled = prefs.getBoolean("IS3ENABLE",true);
            scene4Enabled = prefs.getBoolean("IS4ENABLE",true);
            sceneCount = prefs.getInt("COUNT_OF_SCENES",4);
            randomScenes = prefs.getBoolean("IS_RAND",false);
        }
    }

    public float getSparkCount()
    {
        return sparkCount;
    }

    public void setSmokeCount(float value)
    {
        smokeCount = value;
        editor.putFloat("SMOKE_COUNT", smokeCount);
        editor.commit();
    }

    public void setLightningTime(int value)
    {
        lightningTime = value;
        editor.putInt("LIGHNING_TIME", lightningTime);
        editor.commit();
    }

    public void setScenesEnabled(boolean enabled1, boolean enabled2, boolean enabled3, boolean enabled4) {
        // The count is recomputed from the four flags rather than adjusted, so passing true,
        // false, true, true stores 3 whatever the previous count was.
        sceneCount = 0;
        if (enabled1) sceneCount++;
        if (enabled2) sceneCount++;
        if (enabled3) sceneCount++;
        if (enabled4) sceneCount++;
        scene1Enabled = enabled1;
        scene2Enabled = enabled2;
        scene3Enabled = enabled3;
        scene4Enabled = enabled4;
        editor.putBoolean("IS1ENABLE", scene1Enabled);
        editor.putBoolean("IS2ENABLE", scene2Enabled);
        editor.putBoolean("IS3ENABLE",  scene3Enabled);
        editor.putBoolean("IS4ENABLE",scene4Enabled);
        editor.putInt("COUNT_OF_SCENES", sceneCount);
        // One commit stores the four flags and the count together.
        editor.commit();
    }

    public float getSmokeCount()
    {
        return smokeCount;
    }

    public void setSnowCount(float value)
    {
        snowCount = value;
        editor.putFloat("SNOW_COUNT", snowCount);
        editor.commit();
    }

    public float getSnowCount()
    {
        return snowCount;
    }

    public void setRainCount(float value)
    {
        rainCount = value;
        editor.putFloat("SRAIN_COUNT", rainCount);
        editor.commit();
    }

    public float getRainCount()
    {
        return rainCount;
    }

    public int getBackChangeTime()
    {
        return backChangeTime;
    }

    public int getLightningTime()
    {
        return lightningTime;
    }

    public boolean isScene1Enabled()
    {
        return  scene1Enabled;
    }

    public boolean isScene2Enabled()
    {
        return  scene2Enabled;
    }

    public boolean isScene3Enabled()
    {
        return scene3Enabled;
    }

    public boolean isScene4Enabled()
    {
        return scene4Enabled;
    }

    public int getSceneCount()
    {
        return sceneCount;
    }

    private SettingsStore()
    {}

    public static SettingsStore getInstance()
    {
        if (instance == null)
            instance = new SettingsStore();

        return instance;
    }

}
