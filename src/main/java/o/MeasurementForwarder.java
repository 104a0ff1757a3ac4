/*
 * Adapts a zzef instance to the zzhy interface by passing every call straight to the delegate
 * given to the constructor. Each method forwards its arguments unchanged to one delegate method
 * and returns that method's result, and the class keeps no state besides the delegate. Method
 * names differ between the two sides: for example, zzg passes its integer to zzi and zzr passes
 * its string to zzx. The mapping is therefore fixed method by method rather than matched by name,
 * and any new interface method needs its own explicit forwarding.
 */
package o;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzef;
import com.google.android.gms.measurement.internal.zzgr;
import com.google.android.gms.measurement.internal.zzgs;
import com.google.android.gms.measurement.internal.zzhy;

import java.util.List;
import java.util.Map;

public final class MeasurementForwarder implements zzhy {
    /**
     * Receives every forwarded call; it is final, so the same delegate serves the object's whole
     * life.
     */
    final zzef delegate;

    @Override
    public final int zza(String name) {
        return this.delegate.zza(name);
    }

    @Override
    public final long zzb() {
        return this.delegate.zzb();
    }

    /**
     * The integer goes through as is, and the delegate's Object result is returned without any
     * cast or check.
     */
    @Override
    public final Object zzg(int sdkVersion) {
        return this.delegate.zzi(sdkVersion);
    }

    @Override
    public final String zzh() {
        return this.delegate.zzm();
    }

    @Override
    public final String zzi() {
        return this.delegate.zzn();
    }

    @Override
    public final String zzj() {
        return this.delegate.zzo();
    }

    @Override
    public final String zzk() {
        return this.delegate.zzp();
    }

    @Override
    public final List zzm(String name, String info) {
        return this.delegate.zzq(name, info);
    }

    @Override
    public final Map zzo(String name, String description, boolean expires) {
        return this.delegate.zzr(name, description, expires);
    }

    @Override
    public final void zzp(String src) {
        this.delegate.zzv(src);
    }

    @Override
    public final void zzq(String info, String origin, Bundle name) {
        this.delegate.zzw(info, origin, name);
    }

    @Override
    public final void zzr(String info) {
        this.delegate.zzx(info);
    }

    @Override
    public final void zzs(String name, String info, Bundle src) {
        this.delegate.zzz(name, info, src);
    }

    @Override
    public final void zzt(String name, String description, Bundle dest, long version) {
        this.delegate.zzA(name, description, dest, version);
    }

    /**
     * zzu and zzx both take a zzgs listener but reach different delegate methods, zzC here and zzP
     * below, so the two must not be swapped.
     */
    @Override
    public final void zzu(zzgs listener) {
        this.delegate.zzC(listener);
    }

    @Override
    public final void zzv(Bundle name) {
        this.delegate.zzE(name);
    }

    @Override
    public final void zzw(zzgr listener) {
        this.delegate.zzK(listener);
    }

    @Override
    public final void zzx(zzgs info) {
        this.delegate.zzP(info);
    }

    public MeasurementForwarder(zzef delegate) {
        this.delegate = delegate;
    }
}
