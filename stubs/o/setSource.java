package o;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import droidninja.filepicker.utils.Orientation;

/**
 * Stand-in for the file picker library's builder (droidninja FilePicker's FilePickerBuilder, not
 * served), under the name the chat window calls it by: invoke() gives the builder, then the
 * largest count of files, the picker's theme, its orientation and camera support are set, and
 * $values picks photos for the fragment's result. There is no picker screen here: the photos are
 * picked through the system's content picker (images only, one or several as the count allows),
 * whose result reaches the fragment under the same request code.
 */
public final class setSource {
    private int maxCount = 1;
    private int theme;
    private Orientation orientation = Orientation.UNSPECIFIED;
    private boolean cameraSupport = true;

    private setSource() {
    }

    public static setSource invoke() {
        return new setSource();
    }

    /** The largest number of files the user may pick. */
    public setSource CampaignStorageManager$storage$2(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /** The picker screens' theme. */
    public setSource valueOf(int theme) {
        this.theme = theme;
        return this;
    }

    public setSource Instrument(Orientation orientation) {
        this.orientation = orientation;
        return this;
    }

    /** Whether the picker offers the camera. */
    public setSource Instrument(boolean cameraSupport) {
        this.cameraSupport = cameraSupport;
        return this;
    }

    /** Opens the photo picker; its result comes to the fragment's onActivityResult. */
    public void $values(Fragment fragment, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        fragment.startActivityForResult(Intent.createChooser(intent, null), requestCode);
    }
}
