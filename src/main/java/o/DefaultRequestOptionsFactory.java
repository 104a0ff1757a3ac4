package o;

import com.bumptech.glide.Glide;

/**
 * Returns a new options object on every call, so callers never share one.
 */
class DefaultRequestOptionsFactory implements Glide.Instrument {

    @Override
    public iteratorWithAdditions CampaignStorageManager$storage$2() {
        return new iteratorWithAdditions();
    }
}
