package droidninja.filepicker.fragments;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the file picker library's base fragment (droidninja FilePicker, not served): the
 * picker's screens are AndroidX fragments.
 */
public abstract class BaseFragment extends Fragment {
}
