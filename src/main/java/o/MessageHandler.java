/*
 * Receives messages from a MessagePool, forwards debug output, and exposes a few device values
 * read through the data provider given to the base feature. Construction registers the handler
 * with the pool for REACT_CALLBACK notifications. Each delivered object is cast to PoolMessage and
 * passed to the static handle. Handle acts only on the nested Message type, giving its line sink
 * and formatter to DebugDispatcher.
 */
package o;

import app.BaseFeature;
import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.dream11.messagepool.NotifyType;
import com.app.dream11.model.IAppDataProvider;

public final class MessageHandler extends BaseFeature implements MessagePool.Listener
{
    @Override
    public void onMessage(final Object o) {
        // An object that is not a PoolMessage fails here with a ClassCastException before handle
        // runs.
        handle((PoolMessage)o);
    }
    
    public static void handle(final PoolMessage poolMessage) {
        Intrinsics.checkNotNullParameter(poolMessage, "message");
        // Any other PoolMessage subtype is ignored without effect.
        if (poolMessage instanceof Message) {
            final DebugDispatcher dispatcher = DebugDispatcher.INSTANCE;
            final Message message = (Message)poolMessage;
            DebugDispatcher.dispatch(message.getDebugHandle(), message.getFormatter());
        }
    }
    
    public MessageHandler(final IAppDataProvider provider, final ServiceProvider serviceProvider, final MessagePool<PoolMessage> messagePool) {
        super(provider, serviceProvider);
        Intrinsics.checkNotNullParameter(provider, "provider");
        Intrinsics.checkNotNullParameter(serviceProvider, "serviceProvider");
        Intrinsics.checkNotNullParameter(messagePool, "messagePool");
        // Registration happens inside the constructor, so the pool can deliver to this instance as
        // soon as it is built.
        messagePool.register(NotifyType.REACT_CALLBACK, this);
    }
    
    public final String getAppVersionName() {
        final String appVersionName = this.dataProvider.getDevice().getAppVersionName();
        // Fails fast with the quoted expression in the error if the device reports null.
        Intrinsics.checkNotNullExpressionValue(appVersionName, "dataProvider.device.appVersionName");
        return appVersionName;
    }
    
    public final String getPackageSha1() {
        final String packageSha1 = this.dataProvider.getDevice().getPackageSHA1();
        Intrinsics.checkNotNullExpressionValue(packageSha1, "dataProvider.device.packageSHA1");
        return packageSha1;
    }
    
    public final String getStoredValue() {
        // Reads a string from the device storage under the key
        // ActivityViewModelLazyKt$viewModels$1.ah$a, passing "1" as the default.
        return this.dataProvider.getDevice().getStorageProvider().invoke().getString(ActivityViewModelLazyKt$viewModels$1.ah$a, "1");
    }
    
    public final int getVersionCode() {
        return this.dataProvider.getDevice().getAppVersionCode();
    }
    
    public static final class Message extends PoolMessage
    {
        private DebugLineSink debugHandle;
        private DebugDispatcher.Formatter formatter;
        
        protected Message() {
            super(null);
        }
        
        public final DebugLineSink getDebugHandle() {
            return this.debugHandle;
        }
        
        public final DebugDispatcher.Formatter getFormatter() {
            return this.formatter;
        }
    }
}
