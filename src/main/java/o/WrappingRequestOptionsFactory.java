package o;

import com.bumptech.glide.Glide;

/**
 * Every call returns the same wrapped instance; a null wrapped value yields a new one per call.
 */
class WrappingRequestOptionsFactory implements Glide.Instrument {
    final iteratorWithAdditions additions;

    WrappingRequestOptionsFactory(iteratorWithAdditions additions) {
        this.additions = additions;
    }

    @Override
    public iteratorWithAdditions CampaignStorageManager$storage$2() {
        return additions != null ? additions : new iteratorWithAdditions();
    }
}
