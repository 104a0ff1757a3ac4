/*
 * A Dagger factory that supplies a String computed from a Context. Each get pulls the Context from
 * the injected provider and passes it to provide, which delegates to
 * JobIntentService$JobServiceEngineImpl.CampaignStorageManager$storage$2.
 */
package o;

import androidx.annotation.Nullable;
import android.content.Context;

import javax.inject.Provider;

public final class PackageNameFactory implements dagger.internal.Factory<String>
{
    private final Provider<Context> contextProvider;
    
    public PackageNameFactory(final Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }
    
    public static PackageNameFactory create(final Provider<Context> provider) {
        return new PackageNameFactory(provider);
    }
    
    public static String provide(final Context context) {
        // A null result is rejected with a NullPointerException carrying this message rather than
        // being injected.
        return dagger.internal.Preconditions.checkNotNull(JobIntentService$JobServiceEngineImpl.CampaignStorageManager$storage$2(context), "Cannot return null from a non-@Nullable @Provides method");
    }
    
    
    public String get() {
        return provide(this.contextProvider.get());
    }
}
