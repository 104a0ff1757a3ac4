/*
 * Checks that once Glide has started with the app's module, GlideUrl models are served by
 * OkHttpUrlLoader.
 */
package com.app.dream11.utils;

import static org.junit.Assert.assertTrue;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlideConfigurationTest {

    @Test
    public void urlModelsAreLoadedThroughOkHttp() {
        // Glide finds the app's module as it starts, through the class Glide's processor makes.
        Registry registry = Glide.get(RuntimeEnvironment.getApplication()).getRegistry();

        // Any http image URL works here; the registry returns the loaders that accept GlideUrl
        // models.
        List<ModelLoader<GlideUrl, ?>> loaders = registry.getModelLoaders(new GlideUrl("https://example.com/a.png"));
        // Index 0 is the loader listed ahead of Glide's own ones for this model.
        assertTrue(loaders.get(0) instanceof OkHttpUrlLoader);
    }
}
