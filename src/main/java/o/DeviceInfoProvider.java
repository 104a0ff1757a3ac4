/*
 * Implements DeviceInfo by reading device and app details through DeviceUtils, holding the context
 * only weakly. Once the context has been collected, the context-based readers return an empty
 * string, getContext returns null and isSupported fails its null check. The constructor first runs
 * SdkInitializer.init with a context from ConfigFactory, then stores the reference.
 */
package o;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public final class DeviceInfoProvider implements DeviceInfo {
    private WeakReference<Context> contextRef;

    public DeviceInfoProvider(WeakReference<Context> applicationContext) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        SdkInitializer.init((CoroutineContext) ConfigFactory.create(null, 1));
        this.contextRef = applicationContext;
    }

    @Override
    public Context getContext() {
        Context context = this.contextRef.get();
        if (context == null) {
            return null;
        }
        // The application context is returned in place of the stored one.
        return context.getApplicationContext();
    }

    @Override
    public String getDeviceModel() {
        return DeviceUtils.getDeviceModel();
    }

    @Override
    public String getAppVersion() {
        Context context = this.contextRef.get();
        if (context == null) {
            return "";
        }
        return DeviceUtils.getAppVersion(context);
    }

    @Override
    public String getManufacturer() {
        return DeviceUtils.getManufacturer();
    }

    @Override
    public String getPlatform() {
        // Reports the same value as getOsVersion, since both call DeviceUtils.getOsVersion.
        return DeviceUtils.getOsVersion();
    }

    @Override
    public String getBrand() {
        return DeviceUtils.getBrand();
    }

    // Returns the name of the Build.VERSION_CODES constant matching the running SDK, else the release string.
    @Override
    public String getOsCodeName() {
        Field[] fields = Build.VERSION_CODES.class.getFields();
        Intrinsics.checkNotNullExpressionValue(fields, "fields");
        String str = Build.VERSION.RELEASE;
        int length = fields.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            Field field = fields[i];
            i++;
            String name = field.getName();
            int code = -1;
            try {
                // The VERSION_CODES fields are static, so the instance argument is ignored; an
                // exception is printed and leaves code at -1, so that field is skipped.
                code = field.getInt(new Object());
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            // The first constant whose value equals the running SDK level wins; on level 29 the
            // loop stops at the constant holding 29 and returns its name.
            if (code == Build.VERSION.SDK_INT) {
                str = name;
                break;
            }
        }
        return str;
    }

    @Override
    public String getOsVersion() {
        return DeviceUtils.getOsVersion();
    }

    @Override
    public String getAppName() {
        Context context = this.contextRef.get();
        if (context == null) {
            return "";
        }
        return DeviceUtils.getAppName(context);
    }

    @Override
    public String getInfo() {
        Context context = this.contextRef.get();
        if (context != null) {
            String info = DeviceUtils.getInfo(context);
            if (info != null) {
                return info;
            }
        }
        return "";
    }

    @Override
    public boolean isSupported() {
        Object obj = this.contextRef.get();
        Intrinsics.checkNotNull(obj);
        Intrinsics.checkNotNullExpressionValue(obj, "context.get()!!");
        return DeviceUtils.isSupported((Context) obj);
    }

    @Override
    public String getAppLabel() {
        // A fixed string; the context is not read.
        return "Sample";
    }
}
