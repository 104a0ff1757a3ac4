/*
 * Receives Glide's load result for a SideDrawerFragment. On success or failure it builds a zzn
 * record from fixed numeric fields and passes it to the zzf instance for the fragment's context.
 * On success it then shows the drawable in the image view returned by
 * SideDrawerFragment.Instrument.
 */
package o;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.internal.atv_ads_framework.zzf;
import com.google.android.gms.internal.atv_ads_framework.zzm;
import com.google.android.gms.internal.atv_ads_framework.zzn;
import com.google.android.tv.ads.controls.SideDrawerFragment;

public final class SideDrawerImageTarget extends ImageViewTarget<Drawable> {
    final SideDrawerFragment fragment;

    public SideDrawerImageTarget(SideDrawerFragment fragment, ImageView imageView) {
        super(imageView);
        this.fragment = fragment;
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        zzf logger = zzf.zza(this.fragment.requireContext());
        zzm builder = zzn.zza();
        builder.zza(2);
        builder.zzc(2);
        // The failure record differs from the success record only by this extra zzb field.
        builder.zzb(4);
        logger.zzb((zzn) builder.zzi());
        // Runs after the record is passed on and hands control back to the fragment.
        SideDrawerFragment.invoke(this.fragment);
    }

    @Override
    protected final void setResource(Drawable drawable) {
        SideDrawerFragment.Instrument(this.fragment).setImageDrawable(drawable);
    }

    @Override
    public final void onResourceReady(Drawable resource, Transition transition) {
        Drawable drawable = resource;
        zzf logger = zzf.zza(this.fragment.requireContext());
        zzm builder = zzn.zza();
        builder.zza(2);
        builder.zzc(2);
        logger.zzb((zzn) builder.zzi());
        SideDrawerFragment.Instrument(this.fragment).setImageDrawable(drawable);
    }
}
